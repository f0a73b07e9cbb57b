/*
 * Keeps a list's sort options in memory and publishes the selected one through LiveData, so
 * observers see each selection or clearing. The two built-in options live in the companion object
 * and are shared by every instance, so updateSortLabels renames them in place for all users at
 * once.
 */
package app.filter2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import at.intros.api.models.SortOption

class DefaultSortRepository : NativeListSortRepository {

    companion object {
        /**
         * Shared by all instances: because updateSortLabels mutates name, relabeling through one
         * repository changes the option seen by every other one.
         */
        private val nameSortOption = SortOption("id_temp_name", "name", "Name")
        private val groupSortOption = SortOption("id_temp_group", "group",  "Group")
        val defaultNameSortOption get() = nameSortOption
        val defaultGroupSortOption get() = groupSortOption
    }

    /**
     * Replaced wholesale by setSortOptions; get hands out this same list, so a caller holding it
     * sees later replacements.
     */
    private val sortOptions = mutableListOf<SortOption>()
    private val _selectedSortOption = MutableLiveData<SortOption>()
    override val selectedSortOptionLiveData: LiveData<SortOption> = _selectedSortOption

    override fun getSelectedSortOption(): SortOption? = _selectedSortOption.value

    override fun get(): List<SortOption> = sortOptions

    override fun getSelectedSortKey(): String? = _selectedSortOption.value ?.key

    override fun setSortOptions(sortOptions: List<SortOption>) {
        this.sortOptions.clear()
        this.sortOptions.addAll(sortOptions)
    }

    override fun getNameSortOption(): SortOption = nameSortOption

    override fun getGroupSortOption(): SortOption = groupSortOption

    override fun selectSortOption(option: SortOption) {
        // Assigning value on LiveData must happen on the main thread.
        _selectedSortOption.value = option
    }

    /**
     * The LiveData is typed non-null, so it is cast to nullable to store null; observers must
     * expect a null option after clearing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun clearSelectedSortOption() {
        (_selectedSortOption as MutableLiveData<SortOption?>).value = null
    }

    override fun updateSortLabels(name: String, group: String) {
        nameSortOption.name = name
        groupSortOption.name = group
    }
}
