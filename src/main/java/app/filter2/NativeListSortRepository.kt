package app.filter2

import androidx.lifecycle.LiveData
import at.intros.api.models.SortOption

/**
 * The sort options of a native list and the chosen one (DefaultSortRepository): the fixed Name
 * and Group options and the list's own.
 */
interface NativeListSortRepository {
    val selectedSortOptionLiveData: LiveData<SortOption>
    fun getSelectedSortOption(): SortOption?
    fun get(): List<SortOption>
    fun getSelectedSortKey(): String?
    fun setSortOptions(sortOptions: List<SortOption>)
    fun getNameSortOption(): SortOption
    fun getGroupSortOption(): SortOption
    fun selectSortOption(option: SortOption)
    fun updateSortLabels(name: String, group: String)

    // The names the list screens call these by.
    val selectedSort: SortOption? get() = getSelectedSortOption()
    fun getSortOptions(): List<SortOption> = get()
    /** The group option: its rows go under the names of their groups in the URL's group_id_order. */
    fun currentSort(): SortOption = getGroupSortOption()
    fun defaultSort(): SortOption = getNameSortOption()
    fun setSort(option: SortOption) = selectSortOption(option)
    fun save(name: String, group: String) = updateSortLabels(name, group)

    /** Leaves no option chosen; the list then counts the option without a key as chosen. */
    fun clearSelectedSortOption() {}
}
