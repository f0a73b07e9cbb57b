/*
 * Maps each link opening mode to a text token. toString returns that token, and fromString parses
 * it back, ignoring case.
 */
package open.mode

enum class LinkOpenMode(private val text: String) {
    IN_APP_WEBVIEW("webview"),
    BROWSER("browser"),
    REPLACE_CONTENT("replacement");

    override fun toString(): String {
        return text
    }
    companion object {

        fun fromString(s: String?): LinkOpenMode? {
            for (mode in values()) {
                if (mode.text.equals(s, ignoreCase = true))
                    return mode

            }
            // Reached when the input is null or matches no mode.
            return null
        }
    }
}
