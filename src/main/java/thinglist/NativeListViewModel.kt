package thinglist

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import app.filter2.NativeListFilterUseCase
import at.intros.api.models.NativeListModel
import at.intros.api.models.SortOption

/**
 * The data of a native list (exhibitors, attendees, products, session attendees): its paged rows
 * with section headers, its sort and its filters.
 */
interface NativeListViewModel {
    val filterCount: Int
    val filterState: LiveData<NativeListFilterUseCase.FilterState?>
    val filterStates: List<NativeListFilterUseCase.FilterState?>
    val typeId: String

    fun applyUrl(url: String?)
    fun setCompact(compact: Boolean)
    fun setSort(sortOption: SortOption)
    fun hasGroupSortParam(url: String?): Boolean
    fun clearFilters()
    suspend fun updateThings(loca: Long?, query: String?, filter: String?)
    fun pagingFlow(
        thingId: Long,
        altQuery: String?,
        query: String?,
        searchText: String?,
        groupIds: List<Long>?,
        groupKey: String?,
        sortKey: String?
    ): LiveData<PagingData<NativeListModel>>
}
