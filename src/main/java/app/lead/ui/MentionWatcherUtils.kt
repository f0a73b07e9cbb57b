package app.lead.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

fun TextView.addMentionWatcher(
    callback: (String?) -> Unit
) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val text = s.toString()
            // Null when there is no '@' at all. Empty when only blank text follows the last '@'.
            // Otherwise the text after the last '@', e.g. "hi @jo" gives "jo".
            val afterAt = if (text.contains('@')) {
                text.substringAfterLast('@').takeIf { it.isNotBlank() } ?: ""
            } else null
            callback(afterAt)
        }

        override fun afterTextChanged(s: Editable) {}
    })
}

// For replacing the partial query with member name and id tag
fun EditText.insertMention(
    tag: String
) {
    val currentText = this.text.toString()
    // Uses the last '@' (the one the mention watcher reads), so only the partial query after it is
    // replaced by the tag: "hi @Ann and @jo" with tag "Joe" gives "hi @Ann and @Joe ". Without an
    // '@' the index is -1 and the text becomes just the tag.
    val atIndex = currentText.lastIndexOf('@')
    val cleanPrefix = currentText.substring(0, atIndex + 1)
    val newText = "$cleanPrefix$tag "
    setText(newText)
    setSelection(newText.length)
}
