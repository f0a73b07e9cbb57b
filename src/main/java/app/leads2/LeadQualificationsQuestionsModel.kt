/*
 * Holds one lead qualification question with its possible and already answered values, and derives
 * type checks from its question type and key.
 */
package app.leads2

data class LeadQualificationsQuestionsModel(
    val id: String,
    val questionKey: String,
    val question: String,
    val questionType: QualificationFieldType,
    val alreadyAnsweredValues: List<String>,
    val possibleAnswers: List<String>,
    val hint: String,
    val hasGotFreeForm: Boolean? = null,
    var freeFormAnswer: String? = null
){
    /**
     * A null hasGotFreeForm reads as false.
     */
    val isHasGotFreeForm
        get() = hasGotFreeForm == true
    val isMultiSelection
        get() = questionType == QualificationFieldType.MULTI_SELECTION
    /**
     * For a FREE_FORM question exactly one of the two free-form checks is true, chosen by whether
     * the key contains "/TRAILING_OTHER_PART".
     */
    val isFreeFormWithoutTrailingOther
        get() = questionType == QualificationFieldType.FREE_FORM && !questionKey.contains("/TRAILING_OTHER_PART")
    val isSingleSelection
        get() = questionType == QualificationFieldType.SINGLE_SELECTION
    val isFreeFormWithTrailingOther
        get() = questionType == QualificationFieldType.FREE_FORM && questionKey.contains("/TRAILING_OTHER_PART")
}
