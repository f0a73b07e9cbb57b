package home

abstract class BadgeText {
    companion object {
        @JvmStatic
        fun formatCount(count: Int): String {
            // Counts of 100 or more display as "99+", so 150 gives "99+".
            val capped = count.takeIf { it < 100 } ?: "99+"
            return capped.toString()
        }
    }
}

/** The badge text of a count, as the tab bar sets it. */
fun formatCount(count: Int): String = BadgeText.formatCount(count)
