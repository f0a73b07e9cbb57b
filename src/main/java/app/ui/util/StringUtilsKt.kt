/*
 * String helpers for byte counts, Base64, HTML, link checks, whitespace, colour parsing with a
 * fallback and slash joining; each works on its own.
 */
package app.ui.util

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Base64
import androidx.core.text.HtmlCompat
import app.config.AppProperties
import java.nio.charset.Charset

fun String.utf8ByteCount(): Int {
    val bytes = this.toByteArray(Charsets.UTF_8)
    return bytes.size
}

fun String.linkifySettings(clickableSpan : ClickableSpan): SpannableStringBuilder {
    val spannableString = SpannableStringBuilder()

    // Splits on single spaces and appends a space after each piece, including the last; only a
    // piece equal to "settings", ignoring case, gets the span, so "settings," stays plain.
    for (s in this.split(" ")) {
        if (s.equals("settings", ignoreCase = true)) {
            // append returns the builder, so the span covers exactly the word just appended, from
            // the length minus the word's length up to the length.
            spannableString.append(s).setSpan(clickableSpan, spannableString.length-s.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        else {
            spannableString.append(s)
        }
        spannableString.append(" ")
    }

    return spannableString
}

fun String.base64Encode(): String {
    val charset = Charset.forName("UTF-8")
    // URL_SAFE swaps + and / for - and _, and NO_WRAP keeps the output on one line.
    return Base64.encodeToString(this.toByteArray(charset), Base64.NO_WRAP or Base64.URL_SAFE)
}

fun String?.toHtmlSpanned(): Spanned {
    // Null or blank input gives an empty Spanned; newlines become <br /> so that line breaks
    // survive HTML parsing.
    return HtmlCompat.fromHtml(this?.takeIf{it.isNotBlank()}?.replace("\n","<br />") ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun String?.isMailto(): Boolean {
    return !this.isNullOrBlank() && this.lowercase().startsWith("mailto:")
}

fun String?.isHttpUrl(): Boolean {
    return !this.isNullOrBlank() && !this.contains(" ") && (this.lowercase().startsWith("http:") || this.lowercase().startsWith("https:"))
}

fun String.removeWhitespace(): String {
    val sb = StringBuilder()

    this.forEach { char ->
        if (!char.isWhitespace()) {
            sb.append(char)
        }
    }

    return sb.toString()
}

fun String?.parseColorOrDefault(): Int {
    return this?.let {
        try {
            Color.parseColor(this)
        }
        catch (e: Exception) {
            AppProperties.getInstance().primaryColor
        }
    } ?: AppProperties.getInstance().primaryColor
}

@JvmName("parseColorOrDefaultOf")
fun parseColorOrDefault(color: String?): Int = color.parseColorOrDefault()

fun String.toEditable(): Editable {
    return Editable.Factory.getInstance().newEditable(this)
}

fun List<String>.joinWithSlash(): String {
    // An empty list gives "" and ["a", "b"] gives "a/b".
    var result = ""
    this.forEachIndexed { index, text ->
        result = result + (if (index != 0) "/" else "") + text
    }
    return result
}

fun String.isWhitespaceOnly(): Boolean {
    return length > 0 && this.all { it.isWhitespace() }
}
