package app.rating

import at.intros.api.models.ExtendedFeedbackItem
import at.intros.api.models.meeting.Meeting

/**
 * Rates meetings and schedule items (RatingServiceImpl): good, bad or didn't happen, and the
 * extended feedback of a meeting.
 */
interface RatingService {
    suspend fun submitRating(thingId: String?, isCompanyMeeting: Boolean, onSuccess: () -> Unit)
    suspend fun submitRatingDeferred(thingId: String?, isCompanyMeeting: Boolean, onSuccess: () -> Unit)
    suspend fun submitRatingRetry(thingId: String?, isCompanyMeeting: Boolean, onSuccess: () -> Unit)
    suspend fun updateMeetingFeedback(
        meeting: Meeting?,
        thingId: String,
        rating: Int,
        feedbackItems: List<ExtendedFeedbackItem>,
        attendeeFeedbackItems: List<ExtendedFeedbackItem>,
        onSuccess: (meeting: Meeting?) -> Unit
    )
}
