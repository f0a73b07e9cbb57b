package feedback

/**
 * A rating can be given once the session or meeting has ended.
 */
fun Long.inAllowedRatingTime(endTimeMillis: Long?): Boolean =
    endTimeMillis != null && this >= endTimeMillis

/**
 * Whether the rating card shows at [now] for an item ending at [endTimeMillis].
 */
object DateVisibility {
    fun isVisible(now: Long, endTimeMillis: Long?): Boolean = now.inAllowedRatingTime(endTimeMillis)
}
