package app.leads2

/**
 * How a lead-qualification question is answered.
 */
enum class QualificationFieldType {
    SINGLE_SELECTION,
    MULTI_SELECTION,
    FREE_FORM
}
