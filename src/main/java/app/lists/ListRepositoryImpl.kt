/*
 * Builds paging streams for list screens and passes through database observers for scanned
 * profiles. Each Pager gets a factory lambda, so a fresh paging source is created on every
 * invalidation, and all start at key 1 without placeholders. The scan list pages through
 * ThingRepository and is exposed as LiveData, while the scan and lists streams use database-backed
 * sources exposed as Flow, each told whether a lists banner ad is present.
 */
package app.lists

import app.thing.service.ThingRepository
import at.intros.api.models.AdLocation
import at.intros.api.models.User
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.zenredor.database.GripDatabase
import app.ads.AdsContainerRepository
import search.paging.SearchPagingSource
import search.paging.SyncedSearchPagingSource
import search.paging.ThingListPagingSource

class ListRepositoryImpl(
        private val thingRepository: ThingRepository,
        private val adsContainerRepository: AdsContainerRepository,
        private val syncManager: ScanProfileSyncManager,
        private val db: GripDatabase) : ListRepository {

    override fun getThingsFlow() = db.scannedProfileDao().observeActiveProfiles()

    override fun getThingsLiveData() = db.scannedProfileDao().observeUnsyncedCount()

    /**
     * Loads 80 items first, then 40 per page, asking for more once within 60 items of the end.
     */
    override fun getScanListPager(listType: String, searchText: String?): LiveData<PagingData<User>> = Pager(PagingConfig(
            pageSize = 40,
            prefetchDistance = 60,
            enablePlaceholders = false,
            initialLoadSize = 80),
            initialKey = 1,
            pagingSourceFactory = { createThingSyncWork(listType, searchText) }
    ).liveData

    /**
     * Pages of 500, fetching more once within 200 items of the loaded edge.
     */
    override fun getScanListPagingData(searchText: String?) = Pager(PagingConfig(
            pageSize = 500,
            prefetchDistance = 200,
            enablePlaceholders = false,
            initialLoadSize = 500),
            initialKey = 1,
            pagingSourceFactory = { createScanSyncWork(searchText) }
    ).flow

    override fun getListPagingData(searchText: String?) = Pager(PagingConfig(
            pageSize = 500,
            prefetchDistance = 200,
            enablePlaceholders = false,
            initialLoadSize = 500),
            initialKey = 1,
            pagingSourceFactory = { createListsSyncWork(searchText) }
    ).flow

    private fun createThingSyncWork(listType: String, searchText: String?) = ThingListPagingSource(thingRepository, listType, searchText)

    /**
     * Null search text becomes an empty string; the banner flag is read when each source is
     * created, so a change applies after the next invalidation.
     */
    private fun createListsSyncWork(searchText: String?) = SyncedSearchPagingSource(if (searchText == null) "" else searchText, adsContainerRepository.hasBanner(AdLocation.LISTS), syncManager, db)

    private fun createScanSyncWork(searchText: String?) = SearchPagingSource(if (searchText == null) "" else searchText, adsContainerRepository.hasBanner(AdLocation.LISTS), syncManager, db)
}
