package app.leads

import android.text.SpannableStringBuilder
import android.text.Spanned
import app.lead.LeadEntity

/**
 * A lead note row built by the note mappers (createCommentNote, createHistoryNote,
 * createQualificationNote) under their names: the author is the note's user, the comment (or the
 * new value) its message, the old value (or the qualification question) its question, the
 * category its activity type. A new row has database id 0; the venue is the note's connection.
 */
operator fun LeadEntity.Companion.invoke(
    externalVenueId: Long,
    noteId: Long? = null,
    lang: String,
    createdByEventThingId: Long? = null,
    createdByUserName: String? = null,
    createdByUserPictureUrl: String? = null,
    dateCreated: Long? = null,
    comment: CharSequence? = null,
    isCreatedByCurrentUser: Boolean? = false,
    dateDeleted: Long? = null,
    isEditable: Boolean? = false,
    isDeletable: Boolean? = false,
    newValue: String? = null,
    oldValue: String? = null,
    noteType: String? = "regular",
    noteCategory: String? = "History",
    showPrivacyWarning: Boolean = false,
): LeadEntity = LeadEntity(
    databaseId = 0L,
    id = noteId,
    connectionId = externalVenueId.toString(),
    userId = createdByEventThingId,
    user = createdByUserName,
    userImage = createdByUserPictureUrl,
    dateTimestamp = dateCreated,
    messageRaw = comment?.toString() ?: newValue,
    qualificationQuestion = oldValue,
    message = comment as? Spanned ?: SpannableStringBuilder(comment ?: newValue.orEmpty()),
    isMe = isCreatedByCurrentUser,
    deletedTimestamp = dateDeleted,
    isEditable = isEditable,
    noteType = noteType,
    activityType = noteCategory,
)
