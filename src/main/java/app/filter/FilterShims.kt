package app.filter

import app.container.model.ContainerEntity
import app.container2.ContainerRepository
import at.intros.api.models.FilterValue
import filter.FilterSource

/*
 * The names FilterDelegate reads, joined to the members that hold them.
 */

internal fun FilterSource.getFilters() = filters
internal fun FilterSource.getAnySelected() = anySelected
internal fun FilterSource.getSelectedKeys() = selectedKeys
internal fun FilterSource.getValuesByRoot() = valuesByRoot

internal suspend fun ContainerRepository.getContainer() = fetchContainer()
internal fun ContainerEntity.isVirtualMeetingAllowed() = allowVirtualMeetingRoom == true

/** A page source whose failure is reported as an error; preloaded values fill the first page. */
internal fun FilterPagingSource(
    filterRepository: EventProgramFilterRepository,
    filterName: String,
    pageSize: Int,
    lastValue: String?,
    searchText: String?,
    onError: (Throwable) -> Unit,
    preloadedFilters: List<FilterValue>? = null
) = FilterPagingSource(
    filterRepository, filterName, pageSize, lastValue, searchText,
    onFiltersError = { failed: Boolean -> if (failed) onError(IllegalStateException("filter values failed to load")) },
    initialValues = preloadedFilters
)

/** FilterDelegate's interface under the name it declares. */
typealias FilterDelegateApi = EventProgramFilterUseCase

/** The agenda's filter values with a search text, as the repository asks for them. */
internal suspend fun app.api.RestApi.getAvailableEventProgramFiltersWithSearchText(containerId: Long, category: String, searchText: String?) =
    getAvailableEventProgramFiltersWithSearchText(containerId, searchText.orEmpty(), category)

/** A page of one category's values after the last value seen, narrowed by the search text. */
internal suspend fun app.api.RestApi.getEventProgramFilterValues(
    containerId: Long,
    filterName: String,
    pageSize: Int,
    lastValue: String?,
    searchText: String?
) = getEventProgramFiltersValues(containerId, filterName, pageSize, lastValue.orEmpty(), searchText.orEmpty())
