/*
 * Gson body mapping each custom field key to a string list, with an optional current score.
 */
package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName

data class LeadQualificationsAnswersBody(
    @SerializedName("custom_field_values")
    val customFieldValues: Map<String, List<String>> = HashMap(),
    @SerializedName("current_score")
    val currentScore: Int? = null
)
