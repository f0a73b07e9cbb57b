/*
 * Keeps two maps of filter selections keyed by wildcard-joined paths: a working selection that
 * toggle and clearPath edit, and an applied map that commit and rollback exchange with it through
 * MapUtils.copyInto. Each edit republishes two flags as LiveData, beside the list of available
 * root filters. One flag says whether anything is selected at or below the path. The other says
 * whether the state is more than an empty root.
 */
package filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import app.ui.util.MapUtils

open class FilterStore: FilterSource {

    private val selectedFilters = hashMapOf<String, ArrayList<FilterValue>>()

    private val appliedFilters = hashMapOf<String, ArrayList<FilterValue>>()

    private val changedLive = MutableLiveData<Boolean>()

    override fun clear() {
        selectedFilters.clear()
        appliedFilters.clear()
        anySelectedLive.value = false
        changedLive.value = false
    }

    override suspend fun toggle(path: List<String>, value: FilterValue) {
            // The list is created on first use, and removing the last value drops the key, so no
            // empty list stays in the map.
            val values = selectedFilters.getOrPut(joinPath(path)) { arrayListOf() }
            if (values.contains(value)) {
                values.remove(value)
                if (values.isEmpty()) {
                    selectedFilters.remove(joinPath(path))
                }
            } else {
                values.add(value)
            }

            // True when any selected key begins with this path's key, meaning something is
            // selected at or below it.
            anySelectedLive.value = selectedFilters.keys.find { key -> key.startsWith(joinPath(path)) } != null
            // False only when the root path is shown with nothing selected.
            changedLive.value = selectedFilters.isNotEmpty() || !isRootPath(path)
    }

    /**
     * Holds all possible filters for each path
     */
    private val filtersLive = MutableLiveData<List<RootFilterValue>>()


    override val selectedMap: HashMap<String, ArrayList<FilterValue>>
        get() = selectedFilters

    override val filters: LiveData<List<RootFilterValue>>
        get() = filtersLive

    override fun setFilters(filters: List<RootFilterValue>) {
        this.filtersLive.value = filters
    }

    /**
     * This is the raw flag behind anySelected, which wraps it in distinctUntilChanged on each
     * read. Every read therefore builds a new wrapper, so an observer should keep the instance it
     * subscribed to.
     */
    private val anySelectedLive = MutableLiveData<Boolean>()

    /**
     * Distinct contract for listening for any selection changes on sub paths
     * If we did not distinct the state, listeners would always be updated when there is a change anywhere
     */
    override val anySelected: LiveData<Boolean>
        get() = anySelectedLive.distinctUntilChanged()

    override fun refreshPath(path: List<String>) {
        val anySelected = !selectedFilters.keys.filter { key -> key.startsWith(joinPath(path)) }.isNullOrEmpty()
        anySelectedLive.value = anySelected
        changedLive.value = !(selectedFilters.isEmpty() && isRootPath(path))
    }

    /**
     * Applies the selected filters
     */
    open fun commit() {
        MapUtils.copyInto(selectedFilters, appliedFilters)
        // Re-sets the current value so that observers of changed are notified after a commit even
        // though the value is the same.
        changedLive.value = changedLive.value
    }

    /**
     * Resets the selection to the applied filters
     */
    open fun rollback() {
        MapUtils.copyInto(appliedFilters, selectedFilters)
    }

    override val selectedKeys: List<String>
        get() {
            val result = mutableListOf<String>()
            selectedFilters.forEach { (key, values) ->
                values.forEach { value ->
                    val filterKey = makeFilterKey(key, value.value)
                    result.add(filterKey)
                }
            }
            return result
        }

    /**
     * Counts the selected values below the given filter of the path
     */
    override fun countForPath(path: List<String>, filter: FilterValue): Int {
        val currentPath = filter.value ?: return 0
        val wildcard = wildcardKey
        // Example: path ["root","a"] and filter value "x" give the prefix "a", wildcard, "x",
        // which matches the entry for ["root","a","x"] and any deeper path under it.
        val skey = joinPath(path)
            .substringAfter(wildcard) +
                wildcard +
                currentPath
        return countByPrefix(selectedFilters, skey)
    }

    /**
     * Counts the selected values below the root filter
     */
    override fun countForRoot(rootFilter: RootFilterValue): Int {
        val currentPath = rootFilter.key ?: return 0
        return countByPrefix(selectedFilters, currentPath)
    }

    /**
     * Counts all applied filters
     */
    override fun countSelected(): Int = appliedFilters.values.map { it -> it.size }.sum()

    override fun apply() = commit()

    override fun isSelected(path: List<String>, filterValue: FilterValue): Boolean {
        val values = selectedFilters[joinPath(path)]
        return values != null && values.contains(filterValue)
    }

    override fun clearPath(path: List<String>) {
        if (isRootPath(path)) {
            selectedFilters.clear()
        } else {
            // filter first copies the matching keys into a new list, so removing entries from the
            // map does not alter the collection being looped over.
            selectedFilters.keys.filter {
                it.startsWith(joinPath(path))
            }.forEach {
                selectedFilters.remove(it)
            }
        }
        anySelectedLive.value = false
        changedLive.value = selectedFilters.isNotEmpty() || !isRootPath(path)
    }

    override val changed: MutableLiveData<Boolean>
        get() = changedLive


    override fun reset() {
        // Only the working selection is restored; the LiveData flags keep their values until the
        // next toggle, refreshPath or clearPath.
        rollback()
    }

    override val valuesByRoot: Map<String, List<String>>
        get() {
            val map = hashMapOf<String, ArrayList<String>>()
            selectedKeys.forEach {
                // Splits each flat key at its first colon: "a:b:x" files "b:x" under "a", and
                // "a:x" files "x" under "a".
                val origKey = it.split(":")[0]
                val key = it.substringAfter(":")
                val values = map.getOrPut(origKey) { arrayListOf() }
                values.add(key)
            }
            return map
        }

    override fun hasSelections(): Boolean = countSelected() > 0

    /**
     * Builds the key of a selected value from its path below the root
     */
    private fun makeFilterKey(path: String, value: String?): String {
        // Example: for ["root","a","b","c"] the key without its root part is "a", wildcard, "b",
        // wildcard, "c". The first wildcard becomes ":" and the rest become ">>", giving
        // "a:b>>c:<value>". A result already starting with ":" gets the value after ">>" instead.
        return path
            .substringAfter(wildcardKey)
            .replaceFirst(wildcardKey, ":")
            .replace(wildcardKey, ">>")
            .let { if (it.startsWith(":")) "$it>>$value" else "$it:$value" }
    }

    override fun findRootFilter(key: List<String>): RootFilterValue? {
        return filters.value?.let { filters ->
            filters.firstOrNull { it.key == joinPath(key) }
        }
    }

    companion object {
        val wildcardKey = encodeValue("*/*")
    }
}
