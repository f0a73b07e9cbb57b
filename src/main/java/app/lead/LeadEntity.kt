/*
 * Models one lead note or activity row, with most fields nullable and defaulted so callers can
 * pass only what they have. Derived flags classify the row by case-insensitive substring checks on
 * activityType and noteType, and read-only aliases expose the same fields under other names.
 */
package app.lead

import android.text.SpannableStringBuilder
import android.text.Spanned
import app.lead.state.LeadState

data class LeadEntity(
    val databaseId: Long,
    val id: Long? = null,
    val connectionId: String,
    val userId: Long? = 0L,
    val user: String? = "",
    val userImage: String? = "",
    val dateTimestamp: Long? = 0L,
    val date: String? = "",
    val messageRaw: String? = "",
    val qualificationQuestion: String? = "",
    val message: Spanned? = SpannableStringBuilder(""),
    val isMe: Boolean? = false,
    val state: LeadState? = LeadState.REMOTE,
    val deletedTimestamp: Long? = null,
    var isInEditMode: Boolean? = false,
    var isEditEnabled: Boolean? = true,
    var isEditable: Boolean? = false,
    var noteType: String? = "regular",
    var activityType: String? = "History",
    var isDeletedNote: Boolean? = false,
) {

    /**
     * Substring match, so any activityType containing "comments" in any case counts; a null type
     * yields false.
     */
    val isComments get() = activityType?.contains("Comments", true) ?: false

    val isQualification get() = activityType?.contains("Qualification", true) ?: false

    val isButtonNote get() = noteType?.contains("button", true) ?: false

    val isRegular get() = noteType?.contains("regular", true) ?: false

    /**
     * True only for regular notes that carry a deletion timestamp; isDeletedNote is not consulted
     * here.
     */
    val isRegularDeleted get() = isRegular && deletedTimestamp != null

    // The names the Leads table columns, the lead-notes rows and the sync code read.
    val leadId: Long? get() = id
    val userName: String? get() = user
    val timestamp: Long? get() = dateTimestamp
    val me: Boolean? get() = isMe
    val editable: Boolean? get() = isEditable
    val inEditMode: Boolean? get() = isInEditMode
    val editModeEnabled: Boolean? get() = isInEditMode
    val editEnabled: Boolean? get() = isEditEnabled
    val menuEnabled: Boolean? get() = isEditEnabled
    val deletedNote: Boolean? get() = isDeletedNote
    /**
     * Unlike deletedNote, this collapses null to false, so only an explicit true counts.
     */
    val deleted: Boolean get() = isDeletedNote == true
    val profileId: Long? get() = userId

    companion object {}
}
