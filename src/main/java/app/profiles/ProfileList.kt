package app.profiles

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/*
 * The native-list filter screen's names for paging (the same as app.profile's, under the package
 * that screen imports).
 */

/** A page list of filter values: androidx.paging.PagingData. */
typealias ProfileList = PagingData<at.intros.api.models.FilterValue>

/** PagingData.from: a fixed list as pages. */
fun <T : Any> PagingData.Companion.of(items: List<T>): PagingData<T> = PagingData.from(items)

/** cachedIn: the pages are kept for the scope's lifetime. */
fun <T : Any> Flow<PagingData<T>>.attachTo(scope: CoroutineScope): Flow<PagingData<T>> = cachedIn(scope)
