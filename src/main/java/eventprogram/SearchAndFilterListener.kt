/*
 * Adapts SearchAndFilterView.SearchAndFilterListener to six lambdas passed in by the caller, one
 * for each event, and discards whatever each one returns.
 */
package eventprogram

import com.zenredor.ui.main.menu.filter.SearchAndFilterView

/**
 * Hands the agenda's search bar and filter button events to the screen's functions.
 */
class SearchAndFilterListener(
    private val onFilter: () -> Any?,
    private val onOpened: () -> Any?,
    private val onReset: () -> Any?,
    private val onClosed: () -> Any?,
    private val onCleared: () -> Any?,
    private val onQuery: (String) -> Any?,
) : SearchAndFilterView.SearchAndFilterListener {
    /**
     * A null query is dropped, so onQuery only ever receives a non-null string, which may be
     * empty.
     */
    override fun onSearch(query: String?) {
        query?.let { onQuery(it) }
    }

    override fun onFilterClicked() {
        onFilter()
    }

    override fun onSearchCleared() {
        onCleared()
    }

    /**
     * No lambda is wired to this event, so it has no effect.
     */
    override fun onNoResults() {
    }

    override fun onSearchClosed() {
        onClosed()
    }

    override fun onFiltersReset() {
        onReset()
    }

    override fun onSearchOpened() {
        onOpened()
    }
}
