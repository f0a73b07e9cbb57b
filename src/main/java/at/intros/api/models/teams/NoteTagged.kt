/*
 * Groups tagged users under the "user" key; each instance gets its own new empty list by default.
 */
package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName

data class NoteTagged(
	@SerializedName("user")
	var user: ArrayList<NoteUser> = ArrayList()
)
