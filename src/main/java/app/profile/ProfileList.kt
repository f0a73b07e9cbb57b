package app.profile

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** A page list of filter values or profiles: androidx.paging.PagingData under its decompiled name. */
typealias ProfileList<T> = PagingData<T>

/** PagingData.from under its decompiled name. */
fun <T : Any> PagingData.Companion.of(items: List<T>): PagingData<T> = PagingData.from(items)

/** cachedIn under its decompiled name: the pages are kept for the scope's lifetime. */
fun <T : Any> Flow<PagingData<T>>.shareFlow(scope: CoroutineScope): Flow<PagingData<T>> = cachedIn(scope)
