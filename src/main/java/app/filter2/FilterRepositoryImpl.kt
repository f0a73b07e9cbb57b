/*
 * Fetches filter lists for the current user from RestApi and removes duplicates before returning
 * them. Every fetch runs inside withContext on ioCoroutineContext, reads the current user id
 * first, and returns null without a request when there is none. On a successful response, flat
 * FilterValue lists are deduplicated inline by case-insensitive value, while RootFilterValue lists
 * go through deduplicateFilters. Error responses and null response data both yield null, and the
 * two paged fetches also report through onLoading.
 */
package app.filter2

import app.api.RestApi
import app.login.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state, so each call stands alone; the context defaults to Dispatchers.IO, and
 * whatever context is passed here is used by all six fetches.
 */
class FilterRepositoryImpl(
        private val userRepository: UserRepository,
        private val restApi: RestApi,
        private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : FilterRepository {

    override suspend fun fetchSessionFilters(
            language: String?,
            search: String?,
            page: Int,
            pageSize: Int?,
            sortBy: String?,
            sortOrder: String?,
            onLoading: (Boolean) -> Unit
    ): List<FilterValue>? = withContext(ioCoroutineContext) {
        // A missing user id ends the call with null before onLoading is ever invoked, so the
        // caller gets no loading signal in that case.
        val userId = userRepository.getCurrentUserId()?.value?.toLong() ?: return@withContext null
        val response = restApi.getSessionFilters(
                userId, language, search, page, pageSize, sortBy, sortOrder)
        when (response) {
            is NetworkResponse.Success -> {
                // onLoading runs inside withContext, so it is called on ioCoroutineContext rather
                // than on the caller's context; it receives false on success and true on error.
                onLoading(false)
                response.data?.let { filters ->
                    // Deduplicate by value, keeping first occurrence
                    val seen = mutableSetOf<String?>()
                    val deduplicatedFilters = mutableListOf<FilterValue>()
                    filters.forEach { filter ->
                        val value = filter.value
                        // Keys are lowercased, so "Talk" and "talk" collide and only the first is
                        // kept; add(null) succeeds only once, so just the first filter with a null
                        // value survives. Example: values Talk, talk, null, Panel, null give Talk,
                        // null, Panel.
                        if (seen.add(value?.lowercase())) {
                            deduplicatedFilters.add(filter)
                        }
                    }
                    // An empty response list yields an empty list here, not null, unlike the
                    // root-filter fetches.
                    deduplicatedFilters
                }
            }

            is NetworkResponse.Error -> {
                onLoading(true)
                null
            }
        }
    }

    override suspend fun fetchFiltersById(id: String?, number: Int): List<RootFilterValue>? = withContext(ioCoroutineContext) {
        val userId = userRepository.getCurrentUserId()?.value?.toLong() ?: return@withContext null
        val response = restApi.getFiltersById(userId, id, number)
        // deduplicateFilters removes duplicate roots by lowercased name, then duplicate nested
        // values, and turns an empty response list into null, so callers see null both for errors
        // and for empty results.
        when (response) {
            is NetworkResponse.Success -> response.data?.let { filters ->
                deduplicateFilters(filters)
            }
            is NetworkResponse.Error -> null
        }
    }

    override suspend fun fetchSessionAttendeeFilters(
            query: String?,
            sortBy: String?,
            locale: String?
    ): List<FilterValue>? = withContext(ioCoroutineContext) {
        // This fetch and fetchNativeFilters take no loading callback, so nothing is signalled on
        // either outcome.
        val userId = userRepository.getCurrentUserId()?.value?.toLong() ?: return@withContext null
        val response = restApi.getAvailableSessionAttendeeListFiltersWithSearchText(
                userId, query, sortBy, locale)
        when (response) {
            is NetworkResponse.Success -> {
                response.data?.let { filters ->
                    // Deduplicate by value, keeping first occurrence
                    val seen = mutableSetOf<String?>()
                    val deduplicatedFilters = mutableListOf<FilterValue>()
                    filters.forEach { filter ->
                        val value = filter.value
                        if (seen.add(value?.lowercase())) {
                            deduplicatedFilters.add(filter)
                        }
                    }
                    deduplicatedFilters
                }
            }

            is NetworkResponse.Error -> null
        }
    }

    override suspend fun fetchNativeFilters(
            query: String?,
            sortBy: String?,
            locale: String?,
            extra: String?
    ): List<FilterValue>? = withContext(ioCoroutineContext) {
        val userId = userRepository.getCurrentUserId()?.value?.toLong() ?: return@withContext null
        // extra is passed to RestApi unchanged; the response is deduplicated exactly like the
        // session attendee list.
        val response = restApi.getAvailableNativeListFiltersWithSearchText(
                userId, query, sortBy, locale, extra)
        when (response) {
            is NetworkResponse.Success -> {
                response.data?.let { filters ->
                    // Deduplicate by value, keeping first occurrence
                    val seen = mutableSetOf<String?>()
                    val deduplicatedFilters = mutableListOf<FilterValue>()
                    filters.forEach { filter ->
                        val value = filter.value
                        if (seen.add(value?.lowercase())) {
                            deduplicatedFilters.add(filter)
                        }
                    }
                    deduplicatedFilters
                }
            }

            is NetworkResponse.Error -> null
        }
    }

    override suspend fun fetchFiltersByTypeId(
            typeId: Long,
            query: String?,
            number: Int
    ): List<RootFilterValue>? = withContext(ioCoroutineContext) {
        val userId = userRepository.getCurrentUserId()?.value?.toLong() ?: return@withContext null
        // Same flow as fetchFiltersById, with typeId and query passed through; null on empty data
        // or error behaves the same.
        val response = restApi.getFiltersByTypeId(userId, typeId, query, number)
        when (response) {
            is NetworkResponse.Success -> response.data?.let { filters ->
                deduplicateFilters(filters)
            }
            is NetworkResponse.Error -> null
        }
    }

    override suspend fun fetchFiltersWithCallback(
            language: String?,
            search: String?,
            page: Int,
            pageSize: Int?,
            sortBy: String?,
            sortOrder: String?,
            onLoading: (Boolean) -> Unit
    ): List<FilterValue>? = withContext(ioCoroutineContext) {
        val userId = userRepository.getCurrentUserId()?.value?.toLong() ?: return@withContext null
        val response = restApi.getFiltersWithCallback(
                userId, language, search, page, pageSize, sortBy, sortOrder)
        // Mirrors fetchSessionFilters against a different endpoint, with the same onLoading calls
        // and the same first-occurrence deduplication.
        when (response) {
            is NetworkResponse.Success -> {
                onLoading(false)
                response.data?.let { filters ->
                    // Deduplicate by value, keeping first occurrence
                    val seen = mutableSetOf<String?>()
                    val deduplicatedFilters = mutableListOf<FilterValue>()
                    filters.forEach { filter ->
                        val value = filter.value
                        if (seen.add(value?.lowercase())) {
                            deduplicatedFilters.add(filter)
                        }
                    }
                    deduplicatedFilters
                }
            }

            is NetworkResponse.Error -> {
                // The error is reduced to null after onLoading(true); the failure details are not
                // passed to the caller.
                onLoading(true)
                null
            }
        }
    }

}
