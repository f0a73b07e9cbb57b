/*
 * Gson model holding a single nullable string read from the JSON key "content".
 */
package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName

data class LeadScoreUpdatedModel(
	@SerializedName("content")
	val content: String?
)
