package app.meeting

/**
 * A text with one tagged part ("<...>" or "[...]") and the value that replaces the tag
 * (see highlightPlaceholder).
 */
interface StyledTextSource {
    fun hasAngleBrackets(): Boolean
    fun hasSquareBrackets(): Boolean
    fun nextPart(): String
    fun highlightedValue(): CharSequence
}

/**
 * Hands out the whole text as every part, so the tag is cut from the first opening to the last
 * closing bracket of that one text.
 */
class TaggedText(private val text: String, private val value: CharSequence) : StyledTextSource {
    override fun hasAngleBrackets(): Boolean = text.contains('<') && text.contains('>')
    override fun hasSquareBrackets(): Boolean = text.contains('[') && text.contains(']')
    override fun nextPart(): String = text
    override fun highlightedValue(): CharSequence = value
}
