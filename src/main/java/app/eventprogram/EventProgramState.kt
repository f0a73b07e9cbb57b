package app.eventprogram

import at.intros.api.models.EventProgramItem

/**
 * What the agenda list shows: the sessions of the chosen day (or the search/filter result),
 * whether it is a filtered/session view, and whether banner rows are mixed in.
 */
data class EventProgramState(
    val events: List<EventProgramItem>,
    val hasSession: Boolean,
    val showAds: Boolean
)
