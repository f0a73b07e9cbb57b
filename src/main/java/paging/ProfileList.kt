package paging

import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.lists.FeedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * One page stream of a scanned list, as the list adapter takes it.
 */
typealias ProfileList = PagingData<FeedItem>

/**
 * Keeps the loaded pages in scope, so a new observer gets them without reloading.
 */
fun Flow<PagingData<FeedItem>>.asResult(scope: CoroutineScope): Flow<ProfileList> = cachedIn(scope)
