package app.filter2

import androidx.lifecycle.LiveData
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import filter.FilterSource
import java.util.Collections
import java.util.WeakHashMap

/*
 * The native-list presenter's names for the chosen-filters store (filter.FilterSource). Its paths
 * are filter values; the store keys them by their text.
 */

internal val FilterSource.selectedFiltersLiveData: LiveData<Boolean> get() = anySelected
internal val FilterSource.filtersLiveData: LiveData<List<RootFilterValue>> get() = filters
internal val FilterSource.resultsLiveData: LiveData<Boolean> get() = changed
internal val FilterSource.filterCount: Int get() = countSelected()

/** Chosen values per root filter, keyed by the root's position in the list. */
internal val FilterSource.filterCounts: Map<Long, Int>
    get() = filters.value.orEmpty().withIndex()
        .associate { (index, root) -> index.toLong() to countForRoot(root) }

internal suspend fun FilterSource.applyFilter(filterPath: List<FilterValue>, newState: FilterValue) =
    toggle(filterPath.asPathKeys(), newState)

internal fun FilterSource.clearFilters() = clear()
internal fun FilterSource.clearSelection() = clear()
internal fun FilterSource.reload() = reset()
internal fun FilterSource.setFilterValues(filters: List<RootFilterValue>) = setFilters(filters)

/** The path last opened through selectPath, per store. */
private val openedPaths: MutableMap<FilterSource, List<FilterValue>> = Collections.synchronizedMap(WeakHashMap())

internal fun FilterSource.selectPath(path: List<FilterValue>) {
    openedPaths[this] = path
    refreshPath(path.asPathKeys())
}

internal fun FilterSource.getPath(): List<FilterValue> = openedPaths[this].orEmpty()

internal fun FilterSource.indexOfFilter(path: List<FilterValue>, filter: FilterValue) =
    countForPath(path.asPathKeys(), filter)

internal fun FilterSource.indexOfRootFilter(rootFilter: RootFilterValue) = countForRoot(rootFilter)

internal fun FilterSource.isFilterSelected(path: List<FilterValue>, filterValue: FilterValue) =
    isSelected(path.asPathKeys(), filterValue)

internal fun FilterSource.deselectPath(path: List<FilterValue>) = clearPath(path.asPathKeys())
