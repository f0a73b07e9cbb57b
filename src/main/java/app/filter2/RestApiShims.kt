package app.filter2

import app.api.RestApi

/* The native-list filter searches with optional texts; a missing text is sent empty. */

internal suspend fun RestApi.getAvailableSessionAttendeeListFiltersWithSearchText(
    id: Long, searchText: String?, category: String?, type: String?
) = getAvailableSessionAttendeeListFiltersWithSearchText(id, searchText.orEmpty(), category.orEmpty(), type.orEmpty())

internal suspend fun RestApi.getAvailableNativeListFiltersWithSearchText(
    containerId: Long, searchText: String?, category: String?, type: String?, sort: String?
) = getAvailableNativeListFiltersWithSearchText(containerId, searchText.orEmpty(), category.orEmpty(), type.orEmpty(), sort.orEmpty())
