/*
 * Builds LeadEntity rows for lead comments, history changes and qualification answers, and holds
 * small string helpers. Comment notes pass their escaped text through highlightMentions. That runs
 * parseMentions to split the text into plain segments and integer user ids taken from "@[...]"
 * tags. buildMentionString then writes each id as a bold, tag-coloured "@name" looked up among the
 * note's tagged users.
 */
package app.leads

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.lead.LeadEntity
import app.leads2.LeadQualificationsQuestionsModel
import at.intros.api.models.teams.DirtyNoteData
import at.intros.api.models.teams.TeamMember

/**
 * The lookbehind and lookahead keep "@[" and "]" out of the match value. The lazy ".*?" stops at
 * the first "]", so one match never spans two tags.
 */
private val mentionPattern = "(?<=@\\[).*?(?=])".toRegex()

fun createCommentNote(
    note: DirtyNoteData,
    externalVenueId: Long,
    lang: String,
    currentUserId: Long,
    escapedComment: String,
    tagColor: Int,
    showPrivacyWarning: Boolean,
): LeadEntity {
    // A null tagged block or user list gives no members, which makes every mention in the comment
    // vanish from the output. A user with a null name renders as a bare "@".
    val taggedUsers = note.tagged?.user?.map { user -> TeamMember(user.id, user.name ?: "") } ?: emptyList()
    // Comment notes are always marked editable and deletable here. Ownership is decided by
    // comparing the creator id with currentUserId.
    return LeadEntity(
        externalVenueId = externalVenueId,
        noteId = note.id,
        lang = lang,
        createdByEventThingId = note.createdByEventThingId,
        createdByUserName = note.createdByUserName,
        createdByUserPictureUrl = note.createdByUserPictureUrl,
        dateCreated = note.dateCreated,
        comment = highlightMentions(escapedComment, taggedUsers, tagColor),
        isCreatedByCurrentUser = note.createdByEventThingId == currentUserId,
        dateDeleted = note.dateDeleted,
        isEditable = true,
        isDeletable = true,
        noteType = note.noteType,
        noteCategory = "Comments",
        showPrivacyWarning = showPrivacyWarning,
    )
}

/**
 * History rows carry the change only in oldValue and newValue and set no comment text.
 */
fun createHistoryNote(
    note: DirtyNoteData,
    externalVenueId: Long,
    lang: String,
    oldValue: String? = null,
    newValue: String? = null,
    showPrivacyWarning: Boolean = false,
) = LeadEntity(
    externalVenueId = externalVenueId,
    noteId = note.id,
    lang = lang,
    createdByEventThingId = note.createdByEventThingId,
    createdByUserName = note.createdByUserName,
    createdByUserPictureUrl = note.createdByUserPictureUrl,
    dateCreated = note.dateCreated,
    newValue = newValue,
    oldValue = oldValue,
    noteType = note.noteType,
    noteCategory = "History",
    showPrivacyWarning = showPrivacyWarning,
)

/**
 * The question text is stored in oldValue and the answer in newValue. No note id or creator fields
 * are set.
 */
fun createQualificationNote(
    it: LeadQualificationsQuestionsModel,
    externalVenueId: Long,
    lang: String,
    answer: String,
) =
    LeadEntity(
        externalVenueId = externalVenueId,
        lang = lang,
        newValue = answer,
        oldValue = it.question,
        noteType = "qualification",
        noteCategory = "Qualification",
    )

/**
 * For example, a blank name with a null email gives "". A name "x" with an empty email gives "x".
 * A blank name with email "e" gives "e". Only when both are non-blank does it give "x, e".
 */
internal fun joinNameAndEmail(name: String, email: String?): String = when {
    name.isBlank() && email.isNullOrBlank() -> ""
    name.isNotBlank() && email.isNullOrBlank() -> name
    name.isBlank() && email != null && email.isNotBlank() -> email
    else -> "$name, $email"
}

/**
 * Drops every entry equal to userId, not just the first, and keeps the order of the rest.
 */
internal fun withoutUserId(ids: List<String>, userId: String) = ids.filterNot { it == userId }

fun highlightMentions(message: String, teamMembers: List<TeamMember>, tagColor: Int): Spannable {
    return parseMentions(message).buildMentionString(teamMembers, tagColor)
}

/**
 * Returns alternating String and Int entries. The text before each valid tag is added even when it
 * is empty. For "Hi @[a:b:7] x" the match is "a:b:7" at index 5..9, so the tag spans 3..11 and the
 * result is ["Hi ", 7, " x"].
 */
private fun parseMentions(comment: String): List<Any> {
    var start = 0
    val tagDetails = mutableListOf<Any>()

    mentionPattern.findAll(input = comment)
        .forEach { mentionDetails ->
            // Widen the match to include the surrounding "@[" and "]".
            val mentionStartIndex = mentionDetails.range.first - 2
            // The range end is inclusive, so +2 steps past "]" and gives the exclusive start of
            // the next segment.
            val mentionEndIndex = mentionDetails.range.last + 2
            val mentionIds = mentionDetails.value.split(":")
            // The third ':'-separated field is the user id. Fewer fields, or a non-numeric id,
            // leaves the match as plain text.
            val userId = mentionIds.getOrNull(2)?.toIntOrNull() ?: return@forEach
            // Skipped matches leave start untouched, so their raw "@[...]" text is carried into
            // the next segment.
            tagDetails.add(comment.substring(start, mentionStartIndex))
            tagDetails.add(userId)
            start = mentionEndIndex
        }

    // A comment that ends in a tag adds no empty tail. An empty comment yields an empty list and
    // so an empty Spannable.
    if (start < comment.length) {
        tagDetails.add(comment.substring(start))
    }


    return tagDetails
}

private fun List<Any>.buildMentionString(teamMembers: List<TeamMember>, tagColor: Int): Spannable {
    return SpannableStringBuilder()
        .apply {
            for (tagDetails in this@buildMentionString) {
                if (tagDetails is String) {
                    append(tagDetails)
                } else if (tagDetails is Int) {
                    // An id with no matching team member appends nothing, so that mention
                    // disappears from the rendered text.
                    val name = teamMembers.find { user -> user.userID == tagDetails }?.name

                    if (name != null) {
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        // Both spans start at the builder's length before the append, so each
                        // covers exactly the appended "@name".
                        val boldStart = length
                        val tagColorSpan = ForegroundColorSpan(tagColor)
                        val tagColorStart = length

                        append("@$name")

                        // INCLUSIVE_EXCLUSIVE makes text typed at the span start take the style,
                        // while text typed right after the name does not.
                        setSpan(tagColorSpan, tagColorStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(boldSpan, boldStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
}
