package app.profile

/**
 * Whether the profile-questions section shows (the event has active questions) and whether it can
 * be opened (some question is editable).
 */
data class ActiveState(
    val isVisible: Boolean,
    val isClickable: Boolean,
)
