/*
 * Holds a team note as parsed by Gson, with an untyped content that is read according to what it
 * contains. getQualificationListContent expects a list of maps with question and answer keys and
 * builds one question-answer pair per map, using extractAnswers to flatten each answer.
 * getScoreMessage returns string content, with a star prefix for score notes.
 */
package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

data class DirtyNoteData(
    @SerializedName("id")
    var id: Long = 0L,
    @SerializedName("content")
    var content: Any? = null,
    @SerializedName("note_type")
    var noteType: String? = null,
    @SerializedName("created_by_event_thing_id")
    var createdByEventThingId: Long? = null,
    @SerializedName("created_by_user_name")
    var createdByUserName: String? = null,
    @SerializedName("deleted_by_user_name")
    var deletedByUserName: String? = null,
    @SerializedName("created_by_user_picture_url")
    var createdByUserPictureUrl: String? = null,
    @SerializedName("date_created")
    var dateCreated: Long? = null,
    @SerializedName("date_deleted")
    var dateDeleted: Long? = null,
    @SerializedName("tagged")
    var tagged: NoteTagged? = NoteTagged()
) {
    companion object {
        const val NOTE_TYPE_QUALIFICATION = "qualification"
        const val NOTE_TYPE_COMMENT = "regular"
        const val NOTE_TYPE_SCORE = "score"
        const val NOTE_TYPE_BUTTON = "button"

        private const val STAR_EMOJI = "⭐"

        private const val CONTENT_MAP_QUESTION = "question"
        private const val CONTENT_MAP_ANSWER = "answer"
    }

    /**
     * Отримати вміст поля "content" у вигляді списку відповідей на кваліфікаційні питання.
     */
    fun getQualificationListContent(): List<LeadQualificationQuestionAnswerModel>? = runCatching {
        @Suppress("UNCHECKED_CAST")
        val contentList = this.content as? List<LinkedTreeMap<String, Any>?>
        val mappedElements = contentList?.filterNotNull()?.mapNotNull { element ->
            val question = element[CONTENT_MAP_QUESTION] as? String
            // For example, answer [["a","b"],["c"]] gives "a, b, c".
            val answer = element[CONTENT_MAP_ANSWER]?.let { extractAnswers(it) }

            // Maps missing a string question or an answer are dropped, while an empty answer list
            // still gives an entry with an empty answer.
            if (answer != null && question != null) {
                LeadQualificationQuestionAnswerModel(question, answer.joinToString(", "))
            } else {
                null
            }
        }

        // Content that is not a list gives an empty list; null comes only from an exception.
        return@runCatching mappedElements ?: emptyList()
    }.getOrNull()

    /**
     * Non-string content gives null whatever the note type is.
     */
    fun getScoreMessage(): String? = if (this.content is String) {
        val messageContent = this.content as String
        // A null noteType compares as not equal, so content "5" gives "⭐ 5" only for score notes.
        if (this.noteType.equals(NOTE_TYPE_SCORE, ignoreCase = true)) {
            "$STAR_EMOJI $messageContent"
        } else {
            messageContent
        }
    } else {
        null
    }

    /**
     * Проаналізувати відповіді на кваліфікаційні питання.
     * [o] - це список рядків або список списків рядків.
     */
    private fun extractAnswers(o: Any): List<String> {
        return (o as? List<*>)?.let { list ->
            when {
                list.isEmpty() -> emptyList()
                // The shape is judged by the first element alone, so later elements of the other
                // kind are skipped.
                list.first() is List<*> -> list.flatMap { (it as? List<*>)?.filterIsInstance<String>() ?: emptyList() }
                else -> list.filterIsInstance<String>()
            }
        } ?: emptyList()
    }
}
