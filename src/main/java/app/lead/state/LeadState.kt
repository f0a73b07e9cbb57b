package app.lead.state

/**
 * Where a lead note stands: kept only on this device, synced with the server, or closed. The Leads
 * table stores the ordinal (LOCAL 0, REMOTE 1, CLOSED 2); LeadDao's queries rely on these numbers.
 */
enum class LeadState {
    LOCAL,
    REMOTE,
    CLOSED
}
