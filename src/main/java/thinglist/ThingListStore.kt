/*
 * Holds the list screen's type id, compact flag and sort state, and builds paged LiveData of list
 * rows from them. applyUrl reads a link into the type id, a parameter map and the sort: group
 * order ids when the link has them, otherwise the default sort. The compact flag is read when
 * pagingFlow is called and picks which paging source it builds. Filter calls go straight to the
 * filter use case. pagingFlow maps each page through insertSeparators, which adds section headers
 * whose text comes from sortKeyFor and the repository's selected sort.
 */
package thinglist

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.insertSeparators
import androidx.paging.liveData
import app.ads.AdsContainerRepository
import app.filter2.NativeListFilterUseCase
import app.filter2.NativeListSortRepository
import app.thing.service.ThingRepository
import at.intros.api.models.AdLocation
import at.intros.api.models.NativeListModel
import at.intros.api.models.NativeListModel.NativeListAdd
import at.intros.api.models.NativeListModel.NativeListHeader
import at.intros.api.models.NativeListModel.NativeListUser
import at.intros.api.models.SortOption

class ThingListStore(
    private val filterUseCase: NativeListFilterUseCase,
    private val sortRepository: NativeListSortRepository,
    private val adsContainerRepository: AdsContainerRepository,
    private val thingRepository: ThingRepository
) : NativeListViewModel {

    /**
     * Set only by applyUrl; stays null until a link with type_id is applied.
     */
    private var selectedTypeId: String? = null
    private var compact: Boolean = false
    /**
     * Ids from group_id_order in link order; the same list object is assigned to the current sort
     * option in applySortFromUrl.
     */
    private val groupSortIds = mutableListOf<Long>()
    /**
     * Rebuilt on every applyUrl from all link parameters except group_id_order and page.
     */
    private val queryParams = HashMap<String, String>()

    override val filterCount: Int
        get() = filterUseCase.count()

    override val filterState: LiveData<NativeListFilterUseCase.FilterState?>
        get() = filterUseCase.filterState()

    override val filterStates: List<NativeListFilterUseCase.FilterState?>
        get() = filterUseCase.filters()

    /**
     * Falls back to an empty string when no type_id has been applied.
     */
    override val typeId: String
        get() = selectedTypeId ?: ""

    override fun applyUrl(url: String?) {
        // Any exception is dropped, so a failure stops the remaining steps and leaves their state
        // as the previous call left it.
        runCatching {
            val uri: Uri? = if (url != null) Uri.parse(url) else null
            selectedTypeId = uri?.getQueryParameter("type_id")
            parseQueryParams(url)
            applySortFromUrl(url)
        }
    }

    override fun setCompact(compact: Boolean) {
        this.compact = compact
    }

    override fun setSort(sortOption: SortOption) {
        sortRepository.setSort(sortOption)
    }

    /**
     * A plain substring test, so the name matches anywhere in the link, including inside a value.
     */
    override fun hasGroupSortParam(url: String?): Boolean {
        return url?.contains("group_id_order") == true
    }

    override fun clearFilters() {
        filterUseCase.clear()
    }

    override suspend fun updateThings(
        loca: Long?,
        query: String?,
        filter: String?
    ) {
        // Sends the type id from the last applyUrl and the current compact flag along with the
        // location and filter.
        filterUseCase.update(loca, typeId, filter, compact)
    }

    override fun pagingFlow(
        thingId: Long,
        altQuery: String?,
        query: String?,
        searchText: String?,
        groupIds: List<Long>?,
        groupKey: String?,
        sortKey: String?
    ): LiveData<PagingData<NativeListModel>> {

        // With a page size of 20, prefetch distance and first load are both 40; placeholders are
        // off, so the list holds only loaded rows.
        val pagingConfig = PagingConfig(
            pageSize = PAGING_DEFAULT_PAGE_SIZE,
            enablePlaceholders = false,
            prefetchDistance = PAGING_DEFAULT_PAGE_SIZE * 2,
            initialLoadSize = PAGING_DEFAULT_PAGE_SIZE * 2
        )

        // Compact mode builds the alternative source from altQuery; otherwise ThingPagingSource
        // uses thingId, query and groupKey. The factory runs again on each invalidation, so every
        // new source reads the sort state current at that moment.
        val pager = if (compact) {
            Pager(pagingConfig,
                initialKey = 1,
                pagingSourceFactory = {
                    createAltSource(altQuery, searchText, groupIds, sortKey)
                })
        } else {
            Pager(pagingConfig,
                initialKey = 1,
                pagingSourceFactory = {
                    createThingSource(
                        thingId,
                        query,
                        searchText,
                        groupIds,
                        sortKey,
                        groupKey
                    )
                })
        }
        // When searchText has text, takeIf yields null and the elvis returns the page unchanged,
        // so no headers appear.
        return pager.liveData.map { value: PagingData<NativeListModel> ->
            // headers are only inserted when there is no search text
            value.takeIf { searchText.isNullOrBlank() }?.insertSeparators { before: NativeListModel?, after: NativeListModel? ->
                // featured things are included in this paging source when default query
                // first regular user at the start or after the add button
                if ((before == null || before is NativeListAdd) && !(after !is NativeListUser || after.isFeaturedThing)) {
                    return@insertSeparators NativeListHeader(
                        sortKeyFor(
                            after,
                            sortRepository.selectedSort
                        )
                    )
                }
                // sort key changes between two users
                if (before is NativeListUser && after is NativeListUser && sortKeyFor(
                        before,
                        sortRepository.selectedSort
                    ) != sortKeyFor(after, sortRepository.selectedSort)
                    && !after.isFeaturedThing
                ) {
                    return@insertSeparators NativeListHeader(
                        sortKeyFor(
                            after,
                            sortRepository.selectedSort
                        )
                    )
                }

                //featured -> list
                if (before is NativeListUser && after is NativeListUser
                    && before.isFeaturedThing
                    && !after.isFeaturedThing
                ) {
                    return@insertSeparators NativeListHeader(
                        sortKeyFor(
                            after,
                            sortRepository.selectedSort
                        )
                    )
                }
                // Null means no separator between this pair.
                null
            } ?: value
        }
    }

    private fun parseQueryParams(url: String?): Map<String, String>? {
        // Cleared first, so parameters from an earlier link never linger. When a name repeats,
        // getQueryParameter keeps only its first value.
        queryParams.clear()
        val uri = if (url != null) Uri.parse(url) else null
        uri?.queryParameterNames?.forEach {
            if (it == "group_id_order" || it == "page") return@forEach
            val value = uri.getQueryParameter(it)
            if (value != null) {
                queryParams[it] = value
            }
        }
        return queryParams.ifEmpty { null }
    }

    private fun createAltSource(
        query: String?, searchText: String?, groupIds: List<Long>?, sortKey: String?
    ): PagingSource<Int, NativeListModel> {
        return AltThingPagingSource(
            thingRepository,
            query,
            50,
            searchText?.trim { it <= ' ' },
            groupIds,
            sortKey,
            null
        )
    }

    private fun createThingSource(
        thingId: Long, query: String?, searchText: String?, groupIds: List<Long>?,
        sortKey: String?, groupKey: String?
    ): PagingSource<Int, NativeListModel> {
        // The current sort's key becomes groupSortKey, and the add row is shown only when the
        // repository reports a banner for the lists location.
        return ThingPagingSource(
            thingId, thingRepository, query,
            searchText?.trim { it <= ' ' }, groupIds,
            sortKey, groupKey, sortRepository.currentSort().key, adsContainerRepository.hasBanner(
                AdLocation.LISTS
            )
        )
    }

    /**
     * A link with group_id_order keeps the current sort option but gives it the parsed ids; any
     * other link resets to the default sort.
     */
    private fun applySortFromUrl(url: String?) {
        val option = sortRepository.currentSort()
        groupSortIds.clear()
        if (url != null && url.contains("group_id_order")) {
            val uri = Uri.parse(url)
            val param = uri.getQueryParameter("group_id_order")
            val ids: MutableList<Long> = ArrayList()
            if (param != null) {
                val parts = param.split(",")
                for (part in parts) {
                    // Parts that are not whole numbers are skipped: "3,x,7" yields [3, 7].
                    part.toLongOrNull()?.let { ids.add(it) }
                }
            }
            groupSortIds.addAll(ids)
            option.groupSortIds = groupSortIds
            sortRepository.setSort(option)
        } else {
            sortRepository.setSort(sortRepository.defaultSort())
        }
    }

    /**
     * Reads the user's field named by the option's key and strips leading and trailing horizontal
     * whitespace; gives "" for a null user or a missing value.
     */
    private fun fieldSortValue(user: NativeListUser?, option: SortOption?): String {
        var sort: String? = null
        if (user != null) {
            val key = option?.key ?: ""
            sort = user.getFieldValue(key)
            sort = sort?.replace("(^\\h*)|(\\h*$)".toRegex(), "")
        }
        return sort ?: ""
    }

    /**
     * Returns the user's first non-blank group value, following the order of the option's ids.
     * With ids [3, 7], a blank group 3 and group 7 set to "Vienna", it returns "Vienna". With no
     * ids or no match, it returns "".
     */
    private fun groupSortValue(user: NativeListUser?, option: SortOption?): String {
        var sort: String?
        val ids = option?.groupSortIds?.takeIf { it.isNotEmpty() } ?: return ""
        for (id in ids) {
            val value = user?.getGroupValue(id)
            sort = if (value.isNullOrBlank()) null else value
            if (sort != null) {
                return sort
            }
        }
        return ""
    }

    /**
     * The default check runs first, so when the current sort is the default, headers use the
     * capitalized first letter of the name ("bob" gives "B"). Only a non-default current sort uses
     * group values; any other option uses its field value.
     */
    private fun sortKeyFor(user: NativeListUser?, option: SortOption?): String {
        return if (option == null || option == sortRepository.defaultSort()) {
            val name = user?.name
            val capitalized = if (name.isNullOrBlank()) null else Capitalizer.capitalize(
                name.substring(
                    0,
                    1
                )
            )
            capitalized ?: ""
        } else if (option == sortRepository.currentSort()) {
            groupSortValue(user, option)
        } else {
            fieldSortValue(user, option)
        }
    }

    companion object {
        private const val PAGING_DEFAULT_PAGE_SIZE = 20
    }
}
