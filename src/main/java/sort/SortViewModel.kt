/*
 * Builds the sort option list for SortFragment and stores the user's choice in
 * NativeListSortRepository. Container and translations are passed through from their repositories
 * as LiveData, and the list is published through sortedFilters.
 */
package sort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import at.intros.api.models.SortOption
import app.container2.ContainerRepository
import app.filter2.DefaultSortRepository
import app.filter2.NativeListSortRepository
import translations.TranslationsRepository

class SortViewModel(
    private val listSortRepository: NativeListSortRepository,
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
) : ViewModel() {
    private val containerLiveData = containerRepository.getContainerFlow().asLiveData()
    private val translationsLiveData = translationsRepository.getTranslations()
    private val sortedFilters = MutableLiveData<ArrayList<SortOption>>()
    private val selectedFilterLive: LiveData<ArrayList<SortOption>> = sortedFilters

    fun getSelectedFilter(): LiveData<ArrayList<SortOption>> = selectedFilterLive

    fun getContainer() = containerLiveData

    fun getSelectedSortOption() = listSortRepository.selectedSortOption

    fun getTranslations() = translationsLiveData

    fun buildSortList(isGroupSorted: Boolean): MutableLiveData<ArrayList<SortOption>> {
        sortedFilters.value =
            ArrayList<SortOption>().apply {
                // A repository result that is not an ArrayList is replaced by an empty list,
                // leaving only the default options.
                addAll((listSortRepository.getSortOptions() as? ArrayList<SortOption>) ?: arrayListOf())
                // Default options go before the repository's options
                add(0, DefaultSortRepository.nameSortOption)
                // For example, repository options [A, B] give [group, name, A, B] when
                // isGroupSorted is true, and [name, A, B] when it is false.
                if (isGroupSorted) {
                    add(0, DefaultSortRepository.groupSortOption)
                }
            }

        return sortedFilters
    }

    fun selectSortOption(filter: SortOption) {
        // A keyless option becomes a null selection, which SortAdapter shows by checking the
        // keyless row.
        val option = filter.takeUnless { it.getKey() == null }
        if (option != null) {
            listSortRepository.selectSortOption(option)
        } else {
            listSortRepository.selectSortOption(null)
        }
    }
}
