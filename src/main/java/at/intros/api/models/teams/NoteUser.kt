/*
 * One tagged user mapped from the "id" and "name" keys; id defaults to 0 when not set.
 */
package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName

data class NoteUser(
	@SerializedName("id")
	var id: Long = 0,
	@SerializedName("name")
	var name: String? = null
)
