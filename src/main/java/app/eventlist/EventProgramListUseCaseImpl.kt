/*
 * Keeps the current event's agenda in memory and turns it into day lists, handing results to
 * callbacks the caller passes in. fetch asks EventListRepository for the program with the chosen
 * filters and replaces the cached items only on success; otherwise it sets the offline flag. Days,
 * zone and per-day lists are all derived from that cache. selectedDate and sessionActive carry the
 * caller's choice between calls, so fetchEvents or load must fill the cache before the dates mean
 * anything.
 */
package app.eventlist

import app.container2.ContainerRepository
import app.dateformat.TimeZoneUseCase
import app.eventprogram.EventProgramUseCase
import app.filter.EventProgramFilterUseCase
import app.language.LanguageRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.EventProgramItem
import at.intros.api.models.FilterValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The event's agenda, kept after each load: its days (in the event's zone when the event shows item
 * zones), the sessions of one day, a search over all of them, and adding or removing a session
 * from my schedule. The server answers a full session with 409, a session needing a ticket with
 * 402 and one the user may not join with 403.
 */
class EventProgramListUseCaseImpl(
    private val containerRepository: ContainerRepository,
    private val eventProgramRepository: EventListRepository,
    private val filterUseCase: EventProgramFilterUseCase,
    private val timeZoneUseCase: TimeZoneUseCase,
    private val languageRepository: LanguageRepository,
) : EventProgramUseCase {

    /**
     * Only bookmark handles 409 apart; toggleBookmark sends 402 and 403 to onPermissionError and
     * 409 to onError.
     */
    companion object {
        private const val CODE_TICKET = 402
        private const val CODE_FORBIDDEN = 403
        private const val CODE_LIMIT = 409
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling later ones; only load uses this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The last successful load, replaced whole by fetch and read or edited by every other method.
     */
    private val items = ArrayList<EventProgramItem>()
    /**
     * Set after each fetch: true when the repository returned null, false once a load succeeds.
     */
    private var offline = false
    private var sessionActive = false
    private var selectedDate: Date? = null

    private fun zone(): TimeZone {
        // The container flag decides whether the event's own zone is used; with no cached items
        // the device zone applies.
        val useItemZone = containerRepository.container.value?.allowVirtualMeetingRoom == true
        return items.firstOrNull()?.let { timeZoneUseCase.zoneForEvent(it, useItemZone) } ?: TimeZone.getDefault()
    }

    /** The start of the item's day, in the zone the agenda is shown in. */
    private fun dayOf(seconds: Long, zone: TimeZone): Date {
        // Truncates to midnight in zone; for example, 90000 seconds (25 hours) in UTC gives
        // 1970-01-02 00:00 UTC.
        val calendar = Calendar.getInstance(zone)
        calendar.timeInMillis = seconds * 1000L
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    private fun days(): List<Date> {
        val zone = zone()
        return items.map { dayOf(it.dateStart, zone) }.distinct().sorted()
    }

    private fun itemsOf(date: Date): List<EventProgramItem> {
        val zone = zone()
        // The date holds milliseconds, so it is turned into seconds to match dayOf on the items'
        // start times.
        val day = dayOf(date.time / 1000L, zone)
        return items.filter { dayOf(it.dateStart, zone) == day }.sortedBy { it.dateStart }
    }

    /** The chosen agenda filter values, as the server takes them. */
    private fun chosenFilters(): List<FilterValue> =
        filterUseCase.getAllFilters().flatMap { (_, values) -> values.map { FilterValue(value = it, valueId = it) } }

    private suspend fun fetch(sessionId: Int, query: String?): Boolean {
        // A sessionId of -1 means no root group and a blank query means no search, so fetch(-1,
        // null) requests the whole agenda.
        val loaded = eventProgramRepository.getEventProgram(
            chosenFilters(),
            query?.takeIf { it.isNotBlank() },
            sessionId.takeIf { it != -1 }
        )
        offline = loaded == null
        // On failure the previous items stay cached, so later days and lists show the older
        // agenda.
        if (loaded != null) {
            items.clear()
            items.addAll(loaded)
            // The agenda filter sheet's categories, for this event (called on the main thread).
            filterUseCase.loadFilterList("")
        }
        return loaded != null
    }

    override suspend fun fetchEvents(sessionId: Int) {
        fetch(sessionId, null)
    }

    override fun isOffline(): Boolean = offline

    override fun clear() {
        items.clear()
        selectedDate = null
    }

    override fun setSessionActive(active: Boolean) {
        sessionActive = active
    }

    override suspend fun loadWithDate(
        sessionId: Int,
        publish: (List<EventProgramItem>, Date, String?) -> Unit,
        refresh: () -> Unit,
        postDates: (List<Date>) -> Unit,
        pickDate: (List<Date>) -> Date,
        query: String?,
        seed: Int?,
    ) {
        // The day before the fetch; afterwards selectedDate wins only if it changed meanwhile and
        // is among the new days, else pickDate chooses.
        val shown = selectedDate
        fetch(sessionId, query)
        val dates = days()
        postDates(dates)
        // A day chosen while this load ran stays chosen.
        val date = selectedDate?.takeIf { it != shown && it in dates } ?: pickDate(dates)
        selectedDate = date
        if (!query.isNullOrBlank() || sessionActive) {
            // A search or a pre-filtered agenda shows all its sessions, in time order.
            publish(items.sortedBy { it.dateStart }, date, query)
        } else {
            // With no search and no root group, only the chosen day's sessions are published, with
            // no query.
            publish(itemsOf(date), date, null)
        }
        // refresh runs after publish on every path, even when the fetch failed.
        refresh()
    }

    override fun loadSessionEvents(
        sessionActive: Boolean,
        publish: (List<EventProgramItem>, Date, String?) -> Unit,
        postDates: (List<Date>) -> Unit,
        pickDate: (List<Date>) -> Date,
    ) {
        // Builds lists from the cache without fetching; a day from pickDate is not saved into
        // selectedDate here.
        this.sessionActive = sessionActive
        val dates = days()
        postDates(dates)
        val date = selectedDate ?: pickDate(dates)
        publish(if (sessionActive) items.sortedBy { it.dateStart } else itemsOf(date), date, null)
    }

    override fun filterByDate(date: Date, update: (List<EventProgramItem>) -> Unit) {
        selectedDate = date
        update(itemsOf(date))
    }

    /** The number of agenda filter values in use. */
    override fun eventCount(): Int = filterUseCase.count

    private suspend fun refreshItem(item: EventProgramItem) {
        val id = item.id ?: return
        val fresh = eventProgramRepository.getSession(id) ?: return
        // Only attendance and the two participant counts are copied; if getSession fails the item
        // keeps its old values, and if no cached item has this id the cache is left as it was.
        item.setAttendingInt(fresh.isAttendingInt())
        item.participantsCount = fresh.participantsCount
        item.participantsAvailable = fresh.participantsAvailable
        val index = items.indexOfFirst { it.id == id }
        if (index >= 0) items[index] = item
    }

    override suspend fun toggleBookmark(
        item: EventProgramItem,
        position: Int,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
        onPermissionError: (Int) -> Unit,
    ) {
        val id = item.id ?: return
        // The current attendance picks the call: an attending item is removed, any other is added.
        val result = if (item.isAttending()) {
            eventProgramRepository.removeFromSchedule(id)
        } else {
            eventProgramRepository.addToSchedule(id)
        }
        // The item is refreshed from the server before onSuccess, so the caller sees the new
        // counts.
        when (result) {
            is NetworkResponse.Success -> {
                refreshItem(item)
                onSuccess()
            }
            is NetworkResponse.Error.HttpError ->
                if (result.code == CODE_FORBIDDEN || result.code == CODE_TICKET) onPermissionError(result.code)
                else onError(result.message.orEmpty())
            is NetworkResponse.Error -> onError(result.message.orEmpty())
        }
    }

    override suspend fun bookmark(
        item: EventProgramItem,
        position: Int,
        onSuccess: () -> Unit,
        onLimit: (Int) -> Unit,
        onPermissionMissing: () -> Unit,
        onError: (String) -> Unit,
        onPermissionError: (Int) -> Unit,
    ) {
        val id = item.id ?: return
        // Always adds; a 409 reports the item's maxParticipants, or 0 when that is null, through
        // onLimit.
        when (val result = eventProgramRepository.addToSchedule(id)) {
            is NetworkResponse.Success -> {
                refreshItem(item)
                onSuccess()
            }
            is NetworkResponse.Error.HttpError -> when (result.code) {
                CODE_LIMIT -> onLimit(item.maxParticipants ?: 0)
                CODE_TICKET -> onPermissionMissing()
                CODE_FORBIDDEN -> onPermissionError(result.code)
                else -> onError(result.message.orEmpty())
            }
            is NetworkResponse.Error -> onError(result.message.orEmpty())
        }
    }

    override fun load() {
        // Runs only while the cache is empty; the fetch starts on the main dispatcher and load
        // returns without waiting.
        if (items.isNotEmpty()) return
        scope.launch(Dispatchers.Main) { fetch(-1, null) }
    }

    /**
     * Never null: an unknown id gives a new item built from just that id, which is not added to
     * the cache.
     */
    override fun getEventProgram(id: String): EventProgramItem =
        items.firstOrNull { it.id == id } ?: EventProgramItem(id = id)

    override fun getById(id: String): EventProgramItem? = items.firstOrNull { it.id == id }

    override fun setFeedback(sessionId: String, feedback: Int) {
        items.firstOrNull { it.id == sessionId }?.feedback = feedback
    }

    /**
     * Like setFeedback, this edits the cached item in place and ignores unknown ids; the next
     * successful fetch replaces such edits.
     */
    override fun setAttending(sessionId: String, attending: Int) {
        items.firstOrNull { it.id == sessionId }?.setAttendingInt(attending)
    }
}
