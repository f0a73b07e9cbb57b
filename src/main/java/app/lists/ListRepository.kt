package app.lists

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import app.model.ChatMessage
import at.intros.api.models.User
import kotlinx.coroutines.flow.Flow

/**
 * The scanned, scanned-you and interest lists.
 */
interface ListRepository {
    /** The stored scanned profiles; emits again on every change of the table. */
    fun getThingsFlow(): Flow<List<ChatMessage>>

    /** How many offline scans still wait for upload. */
    fun getThingsLiveData(): LiveData<Int?>

    /** An interest list (interested, interested_in_you, skipped), paged from the server. */
    fun getScanListPager(listType: String, searchText: String?): LiveData<PagingData<User>>

    /** People who scanned the user, matching searchText. */
    fun getScanListPagingData(searchText: String?): Flow<PagingData<FeedItem>>

    /** People the user scanned, matching searchText, offline scans first. */
    fun getListPagingData(searchText: String?): Flow<PagingData<FeedItem>>
}
