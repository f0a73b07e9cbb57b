package app.rating

/**
 * Who rates a meeting on the detail screen: the signed-in user's thing id in the event.
 */
data class FeedbackState(
    val userId: Long?,
    val eventId: Long?
)
