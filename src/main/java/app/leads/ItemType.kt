/*
 * Maps a raw type string to its ItemType constant by exact, case-sensitive match, giving null for
 * unknown or null input.
 */
package app.leads

internal enum class ItemType(val type: String) {
    PROFILE("profile"),
    LINK("link"),
    BANNER("banner");

    companion object {
        fun findByType(type: String?): ItemType? =
            ItemType.entries.find {
                it.type == type
            }

        fun fromType(type: String?): ItemType? = findByType(type)
    }
}
