/*
 * Pairs one question with its answers already joined into one string.
 */
package at.intros.api.models.teams

data class LeadQualificationQuestionAnswerModel(val question: String, val answer: String)
