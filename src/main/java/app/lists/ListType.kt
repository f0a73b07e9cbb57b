/*
 * Maps stored list-type strings to types; any value other than "scanned_you" falls back to
 * Scanned.
 */
package app.lists

sealed class ListType (val value: String) {
    object Scanned : ListType("scanned")
    object ScannedYou : ListType("scanned_you")

    companion object {
        fun fromValue(value: String): ListType {
            return when(value) {
                ScannedYou.value -> ScannedYou
                else -> Scanned
            }
        }
    }
}
