/*
 * Gson body holding one required integer, written under the JSON key "current_score".
 */
package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName

data class LeadScoreCurrentScoreBody(
	@SerializedName("current_score")
	val currentScore: Int
)
