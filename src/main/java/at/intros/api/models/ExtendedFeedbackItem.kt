package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A reason that can be given with a meeting rating; feedbackScore is the rating it belongs to.
 */
data class ExtendedFeedbackItem(
        @SerializedName("label") val label: String? = null,
        @SerializedName("extended_feedback_id") val extendedFeedbackId: Int = 0,
        @SerializedName("feedback_score") val feedbackScore: Int = 0,
        @SerializedName("is_active") val isActive: Boolean = true
) : Serializable
