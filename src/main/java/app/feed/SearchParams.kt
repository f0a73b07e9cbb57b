package app.feed

import app.lists.ListType

/**
 * Params object to hold search key, filter list value and search switch.
 */
data class SearchParams(
    val listType: ListType,
    val searchText: String?,
    val ignoreSearch: Boolean
)
