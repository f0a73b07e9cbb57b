/*
 * Contract for a store of filter selections keyed by path, with LiveData for the filter tree and
 * selection state, counting helpers, and apply and reset steps. The default members at the end
 * only forward to core members, so an implementation needs to override just the core.
 */
package filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue

interface FilterSource {
    fun clear()
    val selectedMap: HashMap<String, ArrayList<FilterValue>>
    val filters: LiveData<List<RootFilterValue>>
    fun setFilters(filters: List<RootFilterValue>)
    val anySelected: LiveData<Boolean>
    fun refreshPath(path: List<String>)
    val selectedKeys: List<String>
    fun countForPath(path: List<String>, filter: FilterValue): Int
    fun countForRoot(rootFilter: RootFilterValue): Int
    fun apply()
    fun isSelected(path: List<String>, filterValue: FilterValue): Boolean
    fun clearPath(path: List<String>)
    val changed: MutableLiveData<Boolean>
    fun reset()
    fun countSelected(): Int
    val valuesByRoot: Map<String, List<String>>
    fun hasSelections(): Boolean
    fun findRootFilter(key: List<String>): RootFilterValue?
    suspend fun toggle(path: List<String>, value: FilterValue)

    // The names ScheduleFilterRepositoryImpl calls these by.
    fun count() = countSelected()
    suspend fun selectValue(path: List<String>, value: FilterValue) = toggle(path, value)
    /**
     * These forward to anySelected and changed despite their names, so callers get the
     * selection-state streams.
     */
    fun loadingState() = anySelected
    fun errorState() = changed
    fun openPath(path: List<String>) = refreshPath(path)
    fun rootFilterAt(path: List<String>) = findRootFilter(path)
    /**
     * Both return counts of selected values, not positions.
     */
    fun indexOf(path: List<String>, filterValue: FilterValue) = countForPath(path, filterValue)
    fun rootIndexOf(rootFilter: RootFilterValue) = countForRoot(rootFilter)
    fun removePath(path: List<String>) = clearPath(path)
    /**
     * Release commits the selection through apply rather than freeing anything.
     */
    fun release() = apply()
    fun hasFilters() = hasSelections()
    fun setRootFilters(filters: List<RootFilterValue>) = setFilters(filters)
    fun selectedFilters() = selectedMap
}
