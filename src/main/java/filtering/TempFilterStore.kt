package filtering

import filter.FilterStore

/**
 * A second filter store for selections not applied yet (the event program filter screen edits
 * here and applies to the main store).
 */
class TempFilterStore : FilterStore()
