/*
 * Renders the root filters in a lazy column on the background colour, with one FilterRootItem per
 * filter followed by a divider. Every row gets the same colours, flags and callbacks; only the
 * filter differs. stringPath is passed to each row and is also part of each row's key.
 */
package app.filters2

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.res.StringRes
import at.intros.api.models.RootFilterValue

/**
 * The root filters as rows (FilterRootItem), each followed by a divider. Colours are ARGB Ints;
 * isSelected (rows take clicks) picks the row colours, isRootFilter re-reads the rows' summaries
 * when it changes.
 */
@Composable
fun RootFiltersListContent(
    modifier: Modifier,
    stringPath: String,
    primaryColor: Int,
    backgroundColor: Int,
    textColor: Int,
    secondaryColor: Int,
    accentColor: Int,
    surfaceColor: Int,
    rootFilterEmptyLabel: String,
    selectedRootChildrenCount: (RootFilterValue) -> String?,
    filters: List<RootFilterValue>,
    onRootFilterClicked: (RootFilterValue) -> Unit,
    isSelected: Boolean,
    isRootFilter: Boolean
) {
    // The list's test tag comes from string resources.
    val filtersContentTag = stringResource(StringRes.filters_list_tag)
    LazyColumn(
        modifier = modifier
            .background(Color(backgroundColor))
            .semantics { testTag = filtersContentTag }
    ) {
        // Each key is the filter's key, or its hash code when the key is null, with stringPath
        // appended; for example, key "topic" at path "root" gives "topicroot". A new path gives
        // every row a new key, so rows are recreated instead of reused. LazyColumn rejects
        // duplicate keys, so filter keys must be unique within the list.
        items(filters, key = { (it.key ?: it.hashCode().toString()) + stringPath }) { filter ->
            FilterRootItem(
                filter,
                stringPath,
                backgroundColor,
                textColor,
                primaryColor,
                surfaceColor,
                secondaryColor,
                rootFilterEmptyLabel,
                isSelected,
                selectedRootChildrenCount,
                onRootFilterClicked,
                isRootFilter
            )
            // A divider follows every row, including the last one.
            HorizontalDivider(color = Color(accentColor))
        }
    }
}
