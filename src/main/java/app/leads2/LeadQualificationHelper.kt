/*
 * Classifies a custom qualification field by its input style and multi-pick flag, then picks the
 * matching translated answer text.
 */
package app.leads2

import translations.Translation

import at.intros.api.models.teams.LeadQualificationsCustomFields

fun LeadQualificationsCustomFields.questionTypeOf(): QualificationFieldType =
    when {
        // A null inputStyle counts as free form, and a null canPickMultiple counts as single
        // selection.
        inputStyle?.contains("predefined") == true ->
            if (canPickMultiple == true)
                QualificationFieldType.MULTI_SELECTION
            else
                QualificationFieldType.SINGLE_SELECTION
        else -> QualificationFieldType.FREE_FORM
    }

/**
 * Returns an empty string when the translation or its chosen text is null.
 */
fun LeadQualificationsCustomFields.getAnswerText(translation: Translation?) =
    when (questionTypeOf()) {
        QualificationFieldType.SINGLE_SELECTION -> translation?.singleSelectionText
        QualificationFieldType.MULTI_SELECTION -> translation?.multiSelectionText
        QualificationFieldType.FREE_FORM -> translation?.freeFormText
    } ?: ""
