/*
 * Gson body holding one non-null string under the JSON key "content".
 */
package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName

data class NoteBody(
	@SerializedName("content")
	val content: String
)
