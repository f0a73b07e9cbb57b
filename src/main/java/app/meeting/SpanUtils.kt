/*
 * Builds display text from a StyledTextSource. When the source reports angle or square brackets,
 * it reads parts in a fixed order and cuts a tag out of the second part. That tag is then replaced
 * in the first part with the highlighted value, coloured with the accent colour. Otherwise every
 * "<NAME>" is replaced with the container name, and no colour is applied.
 */
package app.meeting

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

/**
 * Splits part1 around the first occurrence of titleKey and puts the highlighted text between the
 * two pieces. For example, "Hi <x>!" with key "<x>" and value "Bob" gives "Hi Bob!" with only
 * "Bob" coloured.
 */
private fun buildColoredSpan(
    part1: String,
    titleKey: String,
    highlightedText: String,
    accentColor: Int
): SpannedString {

    val builder = SpannableStringBuilder().apply {
        append(part1.substringBefore(titleKey))
        val span = ForegroundColorSpan(accentColor)
        // start is taken before appending, so the span covers exactly the highlighted characters.
        val start = length
        append(highlightedText)
        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        append(part1.substringAfter(titleKey))
    }

    return SpannedString(builder)
}

fun highlightPlaceholder(
    partsIterator: StyledTextSource,
    accentColor: Int,
    containerName: String
): CharSequence {
    return buildStyledText(partsIterator, accentColor, containerName)
}

// Colours the tagged part (from the first opening to the last closing bracket) with the accent colour,
// or fills in the container name when the text has no tag.
private fun buildStyledText(
    partsIterator: StyledTextSource,
    accentColor: Int,
    containerName: String
): CharSequence {
    return when {
        // nextPart is called four times in order. startTag comes from the third part and endTag
        // from the fourth, one past its last '>', making it an exclusive end. Both indices are
        // then applied to the second part.
        partsIterator.hasAngleBrackets() -> {
            val part1 = partsIterator.nextPart()
            val part2 = partsIterator.nextPart()
            val part3 = partsIterator.nextPart()
            val startTag = part3.indexOf('<')
            val part5 = partsIterator.nextPart()
            val endTag = part5.indexOfLast { it == '>' } + 1
            val titleKey = part2.substring(startTag, endTag)
            val replaceOldTithe = partsIterator.highlightedValue().toString()

            buildColoredSpan(part1, titleKey, replaceOldTithe, accentColor)
        }
        // Same steps as the angle-bracket case, using '[' and ']' as the delimiters.
        partsIterator.hasSquareBrackets() -> {
            val part1 = partsIterator.nextPart()
            val part2 = partsIterator.nextPart()
            val part3 = partsIterator.nextPart()
            val startTag = part3.indexOf('[')
            val part5 = partsIterator.nextPart()
            val endTag = part5.indexOfLast { it == ']' } + 1
            val titleKey = part2.substring(startTag, endTag)
            val replaceOldTithe = partsIterator.highlightedValue().toString()

            buildColoredSpan(part1, titleKey, replaceOldTithe, accentColor)
        }
        else -> {
            // Only one part is read here, and the result carries no spans.
            val full = partsIterator.nextPart()
            val replaceContainer = full.replace("<NAME>", containerName)
            SpannableStringBuilder(replaceContainer)
        }
    }
}
