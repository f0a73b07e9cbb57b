package data.filter

import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue

/**
 * In-memory store of the schedule filter categories and their values (FilterRepositoryImpl).
 */
interface FilterRepository {
    fun setRootFilters(list: ArrayList<RootFilterValue>)
    fun getFilters(
        filterName: String,
        pageSize: Int,
        lastValue: String?,
        onFiltersError: (Exception) -> Unit
    ): ArrayList<FilterValue>?
}
