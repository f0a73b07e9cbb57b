/*
 * Shows a paged list of filter values in a lazy column, with a divider under every row and one
 * footer row after them that shows either a loading indicator or a tappable error message.
 * FiltersContent keys each item with filterValueKey and hands drawing and selection to FilterItem
 * along with the caller's callbacks. Two flags choose the footer. The error footer's click calls
 * retry on the same paging items. ErrorState and LoadingState use the same row and label test
 * tags, and the if/else ensures at most one of them is on screen.
 */
package app.filters2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.res.DrawableIds
import app.res.StringRes
import at.intros.api.models.FilterValue
import com.zenredor.App
import widget.debounce.clickableWithDebounce

@Composable
fun FiltersContent(
    modifier: Modifier,
    stringPath: String,
    greyLight: Int,
    hairline: Int,
    textPrimary: Int,
    textSecondary: Int,
    accentPink: Int,
    iconMuted: Int,
    isAnyFilterChange: Boolean,
    showSectionHeader: Boolean,
    isFilterRemovable: Boolean,
    errorLabel: String,
    loadingLabel: String,
    filterList: LazyPagingItems<FilterValue>,
    onFilterSelected: (FilterValue) -> Unit,
    isFilterChecked: (FilterValue) -> Boolean,
    selectedChildrenCount: (FilterValue) -> String?,
    hasFiltersChange: Boolean
) {
    // The tag is read from string resources so the list can be found by its test tag.
    val filtersContentTag = stringResource(StringRes.filters_list_tag)
    LazyColumn(
        modifier = modifier.semantics { testTag = filtersContentTag },
    ) {
        // The item count follows the paging items' current itemCount. Keys join each filter's
        // value with stringPath, so the same value under a different path gets a distinct key.
        items(
            count = filterList.itemCount,
            key = filterList.itemKey { filterValueKey(stringPath, it) }
        ) { index ->
            filterList[index]?.let {
                // filterList[index] yields null for a value that has not loaded yet, and then no
                // FilterItem is drawn. Selection is forwarded to onFilterSelected through a
                // wrapping lambda.
                FilterItem(
                    it,
                    stringPath,
                    greyLight,
                    textPrimary,
                    hairline,
                    textSecondary,
                    accentPink,
                    iconMuted,
                    iconMuted,
                    isAnyFilterChange,
                    { filterValue -> onFilterSelected(filterValue) },
                    isFilterChecked,
                    selectedChildrenCount,
                    hasFiltersChange,
                )
            }
            // The divider sits outside the let block, so it is drawn even when the item at this
            // index is null.
            HorizontalDivider(color = Color(accentPink))
        }

        // This single extra item always follows the last filter row. It stays empty when neither
        // flag is set.
        item {
            // isFilterRemovable is checked first, so if both flags are true the loading row wins
            // over the error row. Both footers are tinted with hairline, not accentPink.
            if (isFilterRemovable) {
                LoadingState(
                    accentPink = hairline,
                    loadingLabel = loadingLabel,
                )
            } else if (showSectionHeader) {
                // Tapping the error row calls retry on the LazyPagingItems, which asks Paging to
                // re-run the failed load.
                ErrorState(
                    accentPink = hairline,
                    errorLabel = errorLabel,
                    loadFilters = {
                        filterList.retry()
                    },
                )
            }
        }
    }
}

// Define a custom function to generate unique keys for filter items
private fun filterValueKey(
    stringPath: String,
    filterValue: FilterValue,
): String {
    // Use the value of the filter as the key, or fall back to its hash code if the value is null
    return (filterValue.value ?: filterValue.hashCode()).toString() + stringPath
}

/**
 * Draws a bordered, full-width row with an error icon and a bold label. A debounced click on it
 * runs loadFilters, and accentPink tints the border, icon and text.
 */
@Composable
fun ErrorState(
    accentPink: Int,
    errorLabel: String,
    loadFilters: () -> Unit,
) {
    val errorStateTag = stringResource(StringRes.state_row_tag)
    val reloadLabelTag = stringResource(StringRes.state_label_tag)
    // Modifier order sets the layout: the outer padding sits outside the border and the second
    // padding inside it. Because clickable comes after both, the tappable area is the content
    // region within the inner padding.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        modifier =
            Modifier
                .fillMaxWidth() // Make the row take up the full width
                .padding(horizontal = 16.dp, vertical = 8.dp) // Add padding
                .border(
                    width = 1.dp,
                    color = Color(accentPink), // Border color
                    shape = RoundedCornerShape(8), // Rounded corners with 8 percent radius
                ).padding(
                    horizontal = 8.dp,
                    vertical = 16.dp,
                ) // Internal padding for content
                .clickableWithDebounce { loadFilters() } // Handle clicks with debounce
                .semantics { testTag = errorStateTag },
    ) {
        // The empty contentDescription leaves the icon without its own spoken text, so the label
        // beside it carries the meaning.
        Icon(
            painter = painterResource(DrawableIds.ic_error),
            contentDescription = "",
            tint = Color(accentPink), // Icon color
        )
        Text(
            modifier = Modifier.semantics { testTag = reloadLabelTag },
            text = errorLabel,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            color = Color(accentPink), // Text color
            fontFamily = FontFamily(App.instance.regularTypeface),
            letterSpacing = 0.25.sp,
        )
    }
}

/**
 * Draws a full-width row with a spinner and a bold label, tinted with accentPink but without the
 * border the error row has.
 */
@Composable
fun LoadingState(
    accentPink: Int,
    loadingLabel: String,
) {
    val loadingTag = stringResource(StringRes.state_row_tag)
    val loadingLabelTag = stringResource(StringRes.state_label_tag)
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 8.dp,
                    vertical = 16.dp,
                ).semantics { testTag = loadingTag },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
    ) {
        // No progress value is passed, so the indicator spins indeterminately.
        CircularProgressIndicator(color = Color(accentPink))
        Text(
            modifier = Modifier.semantics { testTag = loadingLabelTag },
            text = loadingLabel,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            color = Color(accentPink), // Text color
            fontFamily = FontFamily(App.instance.regularTypeface),
            letterSpacing = 0.25.sp,
        )
    }
}
