package app.meeting.viewholder

/**
 * Remembers the list position of the schedule item opened last, so the list can come back to it.
 */
object OpenedMeetings {
    var lastOpenedPosition: Int = -1
        private set

    fun openedItem(position: Int) {
        lastOpenedPosition = position
    }
}
