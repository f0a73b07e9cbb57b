/*
 * Fetches event program filter values from RestApi on the I/O context. Each method first resolves
 * the container id from UserRepository and returns null when that id is missing. A success
 * response has its list deduplicated and returned, while an error response yields null. Only
 * loadFilterValues also reports success or failure, through the onFiltersError callback that
 * FilterPagingSource passes in.
 */
package app.filter

import app.api.RestApi
import app.filter2.FilterDeduplicator
import app.login.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.FilterValue
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterRepositoryImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : EventProgramFilterRepository {
    
    /**
     * Get available event program filters with search text
     * (each call below sends the selected event's id, which the server's paths take, in the slot held by userId)
     */
    override suspend fun searchEventProgramFilters(filterName: String, searchText: String?) = withContext(ioCoroutineContext) {
        val userId = userRepository.getIdResult()?.containerId ?: return@withContext null

        when (val response = restApi.getAvailableEventProgramFiltersWithSearchText(
            userId, filterName, searchText)
        ) {
            is NetworkResponse.Success -> {
                // A success response with no data body yields null rather than an empty list.
                response.data?.let { values ->
                    val uniqueValues = mutableListOf<FilterValue>()
                    // Keys are lower-cased values, so entries that differ only in case collapse to
                    // the first one received. All entries with a null value share the single null
                    // key, so only the first of them survives.
                    val hashset: HashSet<String?> = HashSet()
                    for(value in values) {
                        if (hashset.add(value.value?.lowercase(Locale.ROOT)))
                            uniqueValues.add(value)
                    }
                    uniqueValues
                }
            }
            is NetworkResponse.Error -> {
                null
            }
        }
    }
    
    /**
     * Load root filters for a program
     */
    override suspend fun getRootFilters(programId: Int, filterName: String) = withContext(ioCoroutineContext) {
        val userId = userRepository.getIdResult()?.containerId ?: return@withContext null

        when (val response = restApi.getEventProgramRootFilters(
            userId, programId, filterName)
        ) {
            is NetworkResponse.Success -> {
                response.data?.let { values ->
                    val uniqueValues = FilterDeduplicator.deduplicateFilters(values)
                    uniqueValues
                }
            }
            is NetworkResponse.Error -> {
                null
            }
        }
    }

    /**
     * Load filter values with pagination and search
     */
    override suspend fun loadFilterValues(
        filterName: String,
        pageSize: Int,
        lastValue: String?,
        searchText: String?,
        onFiltersError: (Boolean) -> Unit
    ) = withContext(ioCoroutineContext) {
        val userId = userRepository.getIdResult()?.containerId ?: return@withContext null

        when (val response = restApi.getEventProgramFilterValues(
            userId,
            filterName,
            pageSize,
            lastValue,
            searchText
        )) {
            is NetworkResponse.Success -> {
                // Signals success even when the body is null. When the container id is missing,
                // the callback is not called at all.
                onFiltersError(false)
                response.data?.let { values ->
                    val uniqueValues = mutableListOf<FilterValue>()
                    val hashset: HashSet<String?> = HashSet()
                    // In Kotlin, lowercase() without a locale argument uses the invariant locale,
                    // which matches the Locale.ROOT used in searchEventProgramFilters.
                    for(value in values) {
                        if (hashset.add(value.value?.lowercase())) {
                            uniqueValues.add(value)
                        }
                    }
                    uniqueValues
                }
            }
            is NetworkResponse.Error -> {
                // Reports the failure before returning null, and the paging source turns that null
                // into an empty final page.
                onFiltersError(true)
                null
            }
        }
    }
    
    /**
     * Get prefiltered root filters
     */
    override suspend fun getPrefilteredRootFilters(firstId: Int, secondId: Int, filterName: String) = withContext(ioCoroutineContext) {
        val userId = userRepository.getIdResult()?.containerId ?: return@withContext null

        // The ids go to the API as secondId then firstId, which is the reverse of this method's
        // parameter order.
        when (val response = restApi.getPrefilteredEventProgramRootFilters(
            userId, secondId, firstId, filterName)
        ) {
            is NetworkResponse.Success -> {
                response.data?.let { values ->
                    FilterDeduplicator.deduplicateFilters(values)
                }
            }
            is NetworkResponse.Error -> {
                null
            }
        }
    }
}
