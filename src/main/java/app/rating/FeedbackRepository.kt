package app.rating

import at.intros.api.models.ExtendedFeedbackItem

/**
 * Sends ratings of meetings and sessions to the server (FeedbackRepositoryImpl). Rating codes:
 * good 2, bad 1, didn't happen 0.
 */
interface FeedbackRepository {
    suspend fun sendFeedback(thingId: String, rating: Int, onFailed: (String) -> Unit): Boolean
    suspend fun sendExtendedFeedback(thingId: String, rating: Int, extendedFeedback: List<ExtendedFeedbackItem>): Boolean
    suspend fun getExtendedFeedbackItems(otherPartyTypeIds: Collection<Int>): List<ExtendedFeedbackItem>
}
