/*
 * Mutable note record with no Gson key names; id defaults to 0, and tagged defaults to an empty
 * NoteTagged, so its user list starts non-null.
 */
package at.intros.api.models.teams

data class NoteData(
	var id: Long = 0,
	var content: String? = null,
	var question: String? = null,
	var noteType: String? = null,
	var createdByEventThingId: Long? = null,
	var createdByUserName: String? = null,
	var createdByUserPictureUrl: String? = null,
	var dateCreated: Long? = null,
	var dateDeleted: Long? = null,
	var tagged: NoteTagged? = NoteTagged()
)
