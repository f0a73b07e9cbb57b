/*
 * Adapts a FilterSource and a FilterRepository to schedule items. setSchedule builds two
 * categories, one of meeting statuses and one of formatted start days, and installs them in both
 * stores. filterMeetings later keeps the items that match the source's current selections. Most
 * other members forward straight to the FilterSource. Until setSchedule runs, both category names
 * are null, so search only releases and filterByKey finds no selections.
 */
package data.filter

import androidx.paging.Pager
import androidx.paging.PagingConfig
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import at.intros.api.models.ScheduleItem
import at.intros.api.models.meeting.MeetingStatus.AWAITING_RESPONSE
import at.intros.api.models.meeting.MeetingStatus.MEETING_ACCEPTED
import at.intros.api.models.meeting.MeetingStatus.MEETING_PENDING
import at.intros.api.models.meeting.MeetingStatus.MEETING_SCHEDULED
import filter.FilterSource
import java.text.SimpleDateFormat
import java.util.Locale

class ScheduleFilterRepositoryImpl(
    private val scheduleFilterRepository: FilterRepository,
    private val filterUseCase: FilterSource
) : ScheduleFilterUseCase {

    companion object {
        private const val ROOT_FILTER_KEY = "schedule_filters"
    }

    private var statusFilterName: String? = null
    /**
     * Set from dayFilterCategoryName in setSchedule; that category holds the status values, so
     * search and matchesFilters look statuses up under this name.
     */
    private var dayFilterName: String? = null
    /**
     * Name of the category of formatted start days; matchesFilters looks date selections up under
     * it.
     */
    private var dateFilterName: String? = null

    override fun count() = filterUseCase.count()

    override fun clear() {
        filterUseCase.clear()
    }

    override suspend fun selectValue(path: List<String>, value: FilterValue) {
        filterUseCase.selectValue(path, value)
    }

    override fun loadingState() = filterUseCase.loadingState()

    override fun errorState() = filterUseCase.errorState()

    override fun filters() = filterUseCase.filters

    override fun openPath(path: List<String>) {
        filterUseCase.openPath(path)
    }

    override fun searchValues(path: List<String>, searchText: String): List<FilterValue>? {
        return filterUseCase.rootFilterAt(path)?.values
    }

    override fun indexOf(path: List<String>, filterValue: FilterValue): Int {
        return filterUseCase.indexOf(path, filterValue)
    }

    override fun rootIndexOf(rootFilter: RootFilterValue): Int {
        return filterUseCase.rootIndexOf(rootFilter)
    }

    override fun reset() = filterUseCase.reset()

    override fun isSelected(path: List<String>, filterValue: FilterValue): Boolean {
        return filterUseCase.isSelected(path, filterValue)
    }

    override fun removePath(path: List<String>) {
        filterUseCase.removePath(path)
    }

    override fun release() = filterUseCase.release()

    /**
     * Formats the text like a status label and selects it under the path root and then the status
     * category. release runs whether or not a value was selected.
     */
    override suspend fun search(s: String) {
        val path = arrayListOf("root")
        if (dayFilterName != null) {
            path.add(dayFilterName!!)
            val filter = s.toFilterValue()
            filterUseCase.selectValue(path, filter)
        }

        filterUseCase.release()
    }

    override fun hasFilters(): Boolean {
        return filterUseCase.hasFilters()
    }

    override fun filterMeetings(meetingList: List<ScheduleItem>): List<ScheduleItem> {
        val hasFilters = hasFilters()
        // With no selections, every item passes unchanged.
        return if (!hasFilters) meetingList else meetingList.filter { meeting ->
            matchesFilters(meeting)
        }
    }

    override fun pagingFlow(
        initialValues: List<FilterValue>,
        filterName: String,
        onFiltersError: (Exception) -> Unit
    ) = Pager(
        PagingConfig(50, 60, false, 80),
        1
    ) {
        // A fresh source is built on every invalidation, and the initial values serve only its
        // page 1.
        newFilterSource(filterName, onFiltersError, initialValues)
    }.flow

    override fun pagingFlowByName(
        filterName: String,
        onFiltersError: (Exception) -> Unit,
    ) = Pager(
        PagingConfig(50, 60, false, 80),
        1
    ) {
        // Uses the same configuration, but every page, page 1 included, is read from the
        // repository.
        newDefaultSource(filterName, onFiltersError)
    }.flow

    override fun setSchedule(
        schedule: List<ScheduleItem>,
        dayFilterCategoryName: String?,
        dateFilterCategoryName: String?
    ) {
        // Repeated values collapse as far as FilterValue's equality allows. The date set keeps
        // first-seen order, since mutableSetOf gives a LinkedHashSet, while the hash set of
        // statuses has no order.
        val days = hashSetOf<FilterValue>()
        val dates = mutableSetOf<FilterValue>()
        // Uses the device locale, so in English a date formats like "Monday 05, Jan".
        // matchesFilters builds labels with the same pattern, so both sides must change together.
        val dayFormat = SimpleDateFormat("EEEE dd, MMM", Locale.getDefault())

        dayFilterName = dayFilterCategoryName
        dateFilterName = dateFilterCategoryName

        schedule.forEach { item ->
            resolveMyStatus(item).toFilterValue().also {
                // Null or blank statuses are skipped, while every item with a start date adds its
                // day label.
                if (!it.value.isNullOrBlank()) days.add(it)
            }
            item.dateStart?.let { date ->
                dayFormat.format(date).toFilterValue()
                    .also { dates.add(it) }
            }
        }

        val categories = arrayListOf<RootFilterValue>()
        // Both categories are added even when a name is null or a set is empty.
        categories.add(dayFilterCategoryName.toRootFilter(days.toList()))
        categories.add(dateFilterCategoryName.toRootFilter(dates.toList()))

        // Both stores receive the same list, so the paged values and the selectable values come
        // from one source.
        scheduleFilterRepository.setRootFilters(categories)
        filterUseCase.setRootFilters(categories)
    }

    /**
     * A pending meeting appears as awaiting response to its requestor. Every other status, null
     * included, passes through unchanged.
     */
    private fun resolveMyStatus(item: ScheduleItem): String? {
        return when {
            item.myUserMeetingStatus == MEETING_PENDING.value ->
                if (item.isRequestor) AWAITING_RESPONSE.value else MEETING_PENDING.value
            else -> item.myUserMeetingStatus
        }
    }

    /**
     * Status and date selections combine as AND. A status selection first rejects non-meetings and
     * non-matching statuses, and then a date selection alone decides the result. The item's
     * formatted start day must equal one of the selected date labels.
     */
    private fun matchesFilters(item: ScheduleItem): Boolean {
        val dayFormat = SimpleDateFormat("EEEE dd, MMM", Locale.getDefault())
        val selectedFilters = filterUseCase.selectedFilters()
        val statusFilters = selectedFilters.filterByKey(dayFilterName)
        val dateFilters = selectedFilters.filterByKey(dateFilterName)

        if (statusFilters.isNotEmpty()) {
            if (!item.isMeeting) return false
            val statusValues = statusFilters.mapNotNull { it.value }
            if (!matchesStatus(statusValues, item)) return false
        }

        if (dateFilters.isNotEmpty()) {
            // An item without a start date fails every date selection.
            val date = item.dateStart ?: return false
            val dateValue = dayFormat.format(date)
            return dateFilters.any { it.value == dateValue }
        }

        // Without any status or date filter nothing matches
        return statusFilters.isNotEmpty()
    }

    /**
     * Compares against capitalized labels, the same form setSchedule stores. A pending item
     * matches the awaiting-response label when the user is the requestor and the pending label
     * otherwise. A non-pending item whose user status is accepted matches the scheduled label, and
     * any other item matches its own user status label.
     */
    private fun matchesStatus(
        statusValues: List<String>,
        item: ScheduleItem,
    ): Boolean {
        return if (item.status.equals(MEETING_PENDING.value, ignoreCase = true)) {
            if (item.isRequestor) {
                statusValues.any { it.equals(AWAITING_RESPONSE.value.capitalizeFirst(), ignoreCase = true) }
            } else {
                statusValues.any { it.equals(MEETING_PENDING.value.capitalizeFirst(), ignoreCase = true) }
            }
        } else {
            if (item.myUserMeetingStatus.equals(MEETING_ACCEPTED.value, ignoreCase = true)) {
                statusValues.any { it.equals(MEETING_SCHEDULED.value.capitalizeFirst(), ignoreCase = true) }
            } else {
                statusValues.any { it.equals(item.myUserMeetingStatus.capitalizeFirst(), ignoreCase = true) }
            }
        }
    }

    /**
     * Sets only the value; a null string gives a null value.
     */
    private fun String?.toFilterValue(): FilterValue {
        return FilterValue(value = this.capitalizeFirst())
    }

    /**
     * Key and both names are the category name, and a null list leaves values null.
     */
    private fun String?.toRootFilter(filters: List<FilterValue>?): RootFilterValue {
        // The category name doubles as key, display name and default name, so the key lookups in
        // filterByKey match against it.
        return RootFilterValue(
            key = this,
            name = this,
            defName = this,
            classifier = ROOT_FILTER_KEY,
            values = filters?.let { ArrayList(it) })
    }

    /**
     * Null, empty or non-letter-led strings come back unchanged. The accepted status becomes the
     * scheduled label, and otherwise the first character is uppercased and underscores become
     * spaces, so "awaiting_response" becomes "Awaiting response" (the status's label).
     */
    private fun String?.capitalizeFirst(): String? {
        return if (this != null && this.isNotEmpty() && this[0].isLetter()) {
            // Only an exact case-insensitive match with the accepted status is swapped for the
            // scheduled status before formatting.
            val newString =
                if (this.equals(MEETING_ACCEPTED.value, true)) null else this
            (newString ?: MEETING_SCHEDULED.value).replaceFirstChar { x -> x.uppercase() }.replace('_', ' ')
        } else this
    }

    /**
     * Reads from the same repository that setSchedule fills, with a page size matching the paging
     * configuration's 50.
     */
    private fun newFilterSource(
        filterName: String,
        onFiltersError: (Exception) -> Unit,
        initialValues: List<FilterValue>?,
    ) = FilterPagingSource(
        filterRepository = scheduleFilterRepository,
        filterName = filterName,
        pageSize = 50,
        onFiltersError = onFiltersError,
        lastValue = statusFilterName,
        initialList = initialValues
    )

    /**
     * Has no initial list, so every page goes to the repository.
     */
    private fun newDefaultSource(
        filterName: String,
        onFiltersError: (Exception) -> Unit,
    ) = FilterPagingSource(
        filterRepository = scheduleFilterRepository,
        filterName = filterName,
        pageSize = 50,
        onFiltersError = onFiltersError,
        lastValue = statusFilterName,
    )
}
