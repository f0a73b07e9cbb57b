/*
 * Builds a schedule filter over two meetings, one accepted on one day and one pending on the next,
 * then checks the status and date categories it offers and how a selected value narrows the list.
 * setUp fixes the zone to UTC and the locale to UK so the day labels match the ones the tests
 * format, and makes LiveData run at once on the test thread; tearDown puts all three back. The
 * last test pages fifty day values through FilterPagingSource.
 */
package data.filter

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.paging.PagingSource
import at.intros.api.models.ScheduleItem
import filter.FilterStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Issue 9, my meetings list: the filter by meeting status and day narrows the list. */
class ScheduleFilterTest {
    /**
     * These are saved before setUp changes them, so tearDown can restore them for the tests that
     * run after.
     */
    private val defaultZone = TimeZone.getDefault()
    private val defaultLocale = Locale.getDefault()

    private val store = FilterStore()
    private val values = FilterRepositoryImpl()
    /**
     * The categories that setSchedule builds are read back from store.filters by the tests.
     */
    private val filters = ScheduleFilterRepositoryImpl(values, store)

    // 2026-06-01 10:00 UTC (accepted) and 2026-06-02 10:00 UTC (pending, the other side asked)
    private val accepted = meeting("1", "accepted", 1_780_308_000_000L)
    /**
     * This is 86,400,000 ms (one day) after the accepted meeting, so the two meetings give two
     * different day values.
     */
    private val pending = meeting("2", "pending", 1_780_394_400_000L)

    /**
     * Each meeting lasts 1,800,000 ms, half an hour, and the user's own status equals the
     * meeting's status.
     */
    private fun meeting(id: String, status: String, start: Long) = ScheduleItem(
        id = id, type = "meeting", status = status, myUserMeetingStatus = status,
        dateStart = Date(start), dateEnd = Date(start + 1_800_000L), timezone = "UTC",
        isOrganizerInt = null, isArrangedInt = null, trackName = null,
    )

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.UK)
        // LiveData values are set at once, on this thread.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            // Answering true lets LiveData's setValue run from the test thread without failing its
            // main-thread check.
            override fun isMainThread() = true
        })
        // Status and Date are the category keys that valueOf and the assertions look up.
        filters.setSchedule(listOf(accepted, pending), "Status", "Date")
    }

    @After
    fun tearDown() {
        // Null gives back the default executor, so later tests get normal threading.
        ArchTaskExecutor.getInstance().setDelegate(null)
        TimeZone.setDefault(defaultZone)
        Locale.setDefault(defaultLocale)
    }

    /**
     * This throws NoSuchElementException if the category or the value text is missing, so a
     * renamed label fails here.
     */
    private fun valueOf(category: String, text: String) =
        store.filters.value!!.first { it.key == category }.values!!.first { it.value == text }

    @Test
    fun withoutAFilterTheListIsUnchanged() {
        assertEquals(listOf(accepted, pending), filters.filterMeetings(listOf(accepted, pending)))
    }

    @Test
    fun theCategoriesHoldTheStatusesAndDays() {
        val statuses = store.filters.value!!.first { it.key == "Status" }.values!!.map { it.value }.toSet()
        // The accepted meeting is labelled Scheduled and the pending one Pending.
        assertEquals(setOf("Scheduled", "Pending"), statuses)
        val days = store.filters.value!!.first { it.key == "Date" }.values!!.map { it.value }.toSet()
        // For example, 2026-06-01 10:00 UTC formats as "Monday 01, Jun".
        val format = SimpleDateFormat("EEEE dd, MMM", Locale.UK)
        assertEquals(setOf(format.format(accepted.dateStart!!), format.format(pending.dateStart!!)), days)
    }

    @Test
    fun aDayFilterKeepsThatDaysMeetings() = runBlocking {
        val day = SimpleDateFormat("EEEE dd, MMM", Locale.UK).format(pending.dateStart!!)
        filters.selectValue(listOf("root", "Date"), valueOf("Date", day))
        filters.release()
        // Only the pending meeting starts on the second day, so the accepted one is dropped.
        assertEquals(listOf(pending), filters.filterMeetings(listOf(accepted, pending)))
    }

    @Test
    fun aStatusFilterKeepsTheAcceptedMeetings() = runBlocking {
        filters.selectValue(listOf("root", "Status"), valueOf("Status", "Scheduled"))
        filters.release()
        assertEquals(listOf(accepted), filters.filterMeetings(listOf(accepted, pending)))
    }

    /** Issue 77: the values of a category that fills one page exactly are loaded once, not page after page. */
    @Test
    fun aFullPageOfDaysEndsTheList() = runBlocking {
        // Fifty meetings, one per day, give fifty distinct day values.
        filters.setSchedule((0 until 50).map { meeting("$it", "accepted", 1_780_308_000_000L + it * 86_400_000L) }, "Status", "Date")
        // A page size of 50 matches the fifty days, so the first page is exactly full.
        val source = FilterPagingSource(values, "Date", 50, null, {})
        val first = source.load(PagingSource.LoadParams.Refresh(null, 80, false)) as PagingSource.LoadResult.Page
        // Without a next key from the first page, key 2 is used, so the append runs either way and
        // must come back empty.
        val next = source.load(PagingSource.LoadParams.Append(first.nextKey ?: 2, 50, false)) as PagingSource.LoadResult.Page
        assertEquals(50, first.data.size)
        assertEquals(emptyList<Any>(), next.data)
    }
}
