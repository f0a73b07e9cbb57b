/*
 * Builds a header bar in code: a horizontal row holds the search field and the cancel, filter and
 * sort buttons, with a tappable summary line beneath it. Typing, focus and taps go to the one
 * registered SearchAndFilterListener. Until setSearchAndFilterListener is called that listener is
 * null, so earlier events are dropped. The screen pushes state back in through setFilterType,
 * setFilterCount, setFilterSummary and the label and colour setters. Labels should be set before
 * the count, because setLabels rewrites the filter button text and drops any count suffix.
 */
package com.zenredor.ui.main.menu.filter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The search field with its filter (and, for lists, sort) buttons above a list: what is typed is
 * searched, the buttons open the filter or sort screens, the summary line shows what is applied
 * and clears it when tapped.
 */
class SearchAndFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Selects the controls that setFilterType shows. Only LISTS shows the sort button and hides
     * the search field. SCHEDULE and EVENT_PROGRAM are handled alike.
     */
    enum class FilterType { LISTS, SCHEDULE, EVENT_PROGRAM }

    /** What happens in the bar; each screen answers the events it cares about. */
    interface SearchAndFilterListener {
        /**
         * Fires on every non-empty text change, not only on the keyboard's search action. Typing a
         * word therefore calls it once per keystroke.
         */
        fun onSearch(query: String?)
        fun onFilterClicked()
        /**
         * The empty default bodies let a screen override only the optional events it needs.
         * onSearch and onFilterClicked must be implemented.
         */
        fun onSearchOpened() {}
        fun onSearchCleared() {}
        fun onSearchClosed() {}
        fun onNoResults() {}
        fun onFiltersReset() {}
        fun onClearFiltersClicked() {}
        fun onSortClicked() {}
        fun onCloseClicked() {}
        fun onRetryClicked() {}
    }

    /**
     * IME_ACTION_SEARCH only sets the keyboard's action key. No editor action listener is
     * attached, so the text watcher alone drives searching.
     */
    private val searchInput = EditText(context).apply {
        isSingleLine = true
        imeOptions = EditorInfo.IME_ACTION_SEARCH
    }
    /**
     * Hidden until the search field gains focus. setPadding takes raw pixels, not dp.
     */
    private val cancelButton = TextView(context).apply { text = "Cancel"; visibility = View.GONE; setPadding(16, 16, 16, 16) }
    private val filterButton = TextView(context).apply { text = "Filters"; setPadding(16, 16, 16, 16) }
    private val sortButton = TextView(context).apply { text = "Sort"; visibility = View.GONE; setPadding(16, 16, 16, 16) }
    /**
     * Stays hidden until setFilterSummary has something to show.
     */
    private val summary = TextView(context).apply { visibility = View.GONE; setPadding(16, 8, 16, 8) }

    private var listener: SearchAndFilterListener? = null
    /**
     * The base text for the filter button, kept apart from the displayed text so setFilterCount
     * can rebuild it without stacking suffixes. For example, it shows "Filters (3)" after "Filters
     * (2)", not "Filters (2) (3)".
     */
    private var filterLabel = "Filters"
    private var onSortChanged: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            // A zero width with weight 1 gives the search field whatever width is left after the
            // buttons measure.
            addView(searchInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(cancelButton)
            addView(filterButton)
            addView(sortButton)
        })
        addView(summary)

        // Only gaining focus is handled. Losing focus leaves the cancel button visible until it is
        // tapped.
        searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                cancelButton.visibility = View.VISIBLE
                listener?.onSearchOpened()
            }
        }
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty and is reported as a cleared search.
                val query = s?.toString().orEmpty()
                // For example, deleting back from "ab" calls onSearch("a") and then
                // onSearchCleared().
                if (query.isEmpty()) listener?.onSearchCleared() else listener?.onSearch(query)
            }
        })
        cancelButton.setOnClickListener {
            // setText runs the text watcher synchronously, so the listener gets onSearchCleared
            // before onSearchClosed and onCloseClicked whenever the field held text.
            searchInput.setText("")
            searchInput.clearFocus()
            // The focus listener only reacts to gained focus, so clearing focus above does not
            // hide the button; it has to be hidden here.
            cancelButton.visibility = View.GONE
            listener?.onSearchClosed()
            listener?.onCloseClicked()
        }
        filterButton.setOnClickListener { listener?.onFilterClicked() }
        sortButton.setOnClickListener { listener?.onSortClicked() }
        // Tapping the summary only notifies the listener. The line stays visible until
        // setFilterSummary is called again with nothing applied.
        summary.setOnClickListener {
            listener?.onClearFiltersClicked()
            listener?.onFiltersReset()
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setSearchAndFilterListener(listener: SearchAndFilterListener) {
        this.listener = listener
    }

    /** Lists can also be sorted; they have a search field of their own above the list. */
    fun setFilterType(type: FilterType) {
        sortButton.visibility = if (type == FilterType.LISTS) View.VISIBLE else View.GONE
        searchInput.visibility = if (type == FilterType.LISTS) View.GONE else View.VISIBLE
    }

    /** The number of filters applied, shown on the filter button (none: the plain label). */
    fun setFilterCount(count: Int) {
        // For example, count 3 with the label "Filters" shows "Filters (3)". A count of zero or
        // less shows just the label.
        filterButton.text = if (count > 0) "$filterLabel ($count)" else filterLabel
    }

    /**
     * Same as setFilterCount.
     */
    fun setFilters(count: Int) = setFilterCount(count)

    /**
     * filterIconColor colours the text of both the filter and the sort buttons.
     */
    fun setColors(headerColor: Int, titleColor: Int, filterIconColor: Int) {
        setBackgroundColor(headerColor)
        searchInput.setTextColor(titleColor)
        searchInput.setHintTextColor(titleColor)
        cancelButton.setTextColor(titleColor)
        summary.setTextColor(titleColor)
        setFilterTextAndIconColor(filterIconColor)
        setSortTextAndIconColor(filterIconColor)
    }

    fun setFilterColors(headerColor: Int, titleColor: Int, filterIconColor: Int) = setColors(headerColor, titleColor, filterIconColor)

    fun setFilterTextAndIconColor(color: Int) = filterButton.setTextColor(color)

    fun setSortTextAndIconColor(color: Int) = sortButton.setTextColor(color)

    fun setIsFilterButtonEnabled(enabled: Boolean) {
        // A disabled view does not perform clicks, so onFilterClicked stops reaching the listener.
        filterButton.isEnabled = enabled
    }

    /** A sort can be chosen only while none is active; onChanged refreshes the screen's summary. */
    fun setSortEnabled(enabled: Boolean, onChanged: () -> Unit) {
        sortButton.isEnabled = enabled
        // Replaces any callback stored earlier.
        onSortChanged = onChanged
    }

    /** What is applied: the filters and the sort; nothing applied hides the line. */
    fun setFilterSummary(selectedFilters: Any?, selectedSort: Any?) {
        // A non-empty collection of filters is joined with commas, and any other non-null filter
        // value shows its toString. The sort shows a SortOption's name or its toString, and a
        // blank result is dropped. An empty collection and a null sort both add nothing.
        val parts = listOfNotNull(
            (selectedFilters as? Collection<*>)?.takeIf { it.isNotEmpty() }?.joinToString() ?: selectedFilters?.takeIf { it !is Collection<*> }?.toString(),
            ((selectedSort as? at.intros.api.models.SortOption)?.name ?: selectedSort?.toString())?.takeIf { it.isNotBlank() },
        )
        // For example, filters listOf("Music", "Art") and a sort named "Date" show "Music, Art ·
        // Date".
        summary.text = parts.joinToString(" · ")
        // An empty parts list hides the line, so an empty tappable row never appears.
        summary.visibility = if (parts.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setLabels(
        searchHint: String?,
        filterLabel: String?,
        cancelLabel: String?,
        clearLabel: String?,
        applyLabel: String?,
        resetLabel: String?,
        sortLabel: String?,
        doneLabel: String?,
    ) {
        // A null argument leaves that control's current text in place.
        searchHint?.let { searchInput.hint = it }
        // Updates the stored base and the button together. This drops any count suffix until
        // setFilterCount runs again.
        filterLabel?.let { this.filterLabel = it; filterButton.text = it }
        cancelLabel?.let { cancelButton.text = it }
        sortLabel?.let { sortButton.text = it }
    }

    /** The schedule's texts. */
    fun setTexts(
        searchHint: String?,
        filterLabel: String?,
        clearLabel: String?,
        applyLabel: String?,
        cancelLabel: String?,
        confirmLabel: String?,
        emptyTitle: String?,
        searchLabel: String?,
    ) = setLabels(searchHint, filterLabel, cancelLabel, clearLabel, applyLabel, null, null, confirmLabel)

    /** The lists' texts. */
    fun setSearchFilter(
        filterLabel: String?,
        sortLabel: String?,
        listTitle: String?,
        clearLabel: String?,
        applyLabel: String?,
        resetLabel: String?,
        sortByLabel: String?,
        filterByLabel: String?,
    ) = setLabels(listTitle, filterLabel, null, clearLabel, applyLabel, resetLabel, sortLabel, null)
}
