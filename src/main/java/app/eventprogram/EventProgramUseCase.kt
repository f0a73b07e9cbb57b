package app.eventprogram

import at.intros.api.models.EventProgramItem
import java.util.Date

/**
 * The event's agenda: loads it (by day, search text and the agenda filters), keeps it for the
 * screens, and attends or leaves sessions (EventProgramListUseCaseImpl).
 */
interface EventProgramUseCase {
    /** Refreshes the agenda from the server for the given session (-1 = the whole agenda). */
    suspend fun fetchEvents(sessionId: Int)

    fun isOffline(): Boolean

    fun clear()

    fun setSessionActive(active: Boolean)

    /** Loads the agenda, posts its days and the items of the day [pickDate] chooses. */
    suspend fun loadWithDate(
        sessionId: Int,
        publish: (List<EventProgramItem>, Date, String?) -> Unit,
        refresh: () -> Unit,
        postDates: (List<Date>) -> Unit,
        pickDate: (List<Date>) -> Date,
        query: String?,
        seed: Int?,
    )

    /** Re-publishes what is loaded (session mode on or off). */
    fun loadSessionEvents(
        sessionActive: Boolean,
        publish: (List<EventProgramItem>, Date, String?) -> Unit,
        postDates: (List<Date>) -> Unit,
        pickDate: (List<Date>) -> Date,
    )

    fun filterByDate(date: Date, update: (List<EventProgramItem>) -> Unit)

    fun eventCount(): Int

    /** Adds the session to or removes it from my schedule. */
    suspend fun toggleBookmark(
        item: EventProgramItem,
        position: Int,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
        onPermissionError: (Int) -> Unit,
    )

    /** Adds the session to my schedule, reporting the seat limit or a missing ticket. */
    suspend fun bookmark(
        item: EventProgramItem,
        position: Int,
        onSuccess: () -> Unit,
        onLimit: (Int) -> Unit,
        onPermissionMissing: () -> Unit,
        onError: (String) -> Unit,
        onPermissionError: (Int) -> Unit,
    )

    /** Starts loading the agenda in the background if nothing is loaded yet. */
    fun load()

    fun getEventProgram(id: String): EventProgramItem

    fun getById(id: String): EventProgramItem?

    fun setFeedback(sessionId: String, feedback: Int)

    fun setAttending(sessionId: String, attending: Int)
}
