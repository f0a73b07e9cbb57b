package filter

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.util.parseColorOrDefault
import app.filters2.FiltersBottomSheetDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.res.StringRes

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleFilterFragmentBottomSheet(
    onDismiss: () -> Unit,
    onApplyFilters: () -> Unit
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so it survives
    // recomposition.
    val viewModel: FilterViewModel = viewModel()
    // Runs on every composition of the sheet
    viewModel.loadFilters()
    val container by viewModel.container.observeAsState()
    val containerTheme = container?.containerConfig
    // Before container arrives this passes null, leaving the colour to the fallback of
    // parseColorOrDefault.
    val sheetColor = parseColorOrDefault(containerTheme?.displayName)

    // A null, not-yet-set value counts as not loading.
    val isLoading = viewModel.loading.observeAsState().value == true
    // With partial expansion skipped, show() and hide() move only between fully expanded and
    // hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // This launch sits in the composable body, so it runs on every composition where loading is
    // true. Each run waits 100 ms, then expands the sheet.
    if (isLoading) {
        scope.launch {
            delay(100)
            sheetState.show()
        }
    }
    val sheetTag = stringResource(StringRes.scheduleFilterSheet)
    // A plain .value read takes the current translations without subscribing. It refreshes only
    // when something else recomposes this function.
    val translations = viewModel.translations.value
    val title = translations?.title

    // Selection is cleared before the caller is told, as in the close callback below.
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.clearSelection()
            onDismiss()
        },
        modifier = Modifier.semantics { testTag = sheetTag },
        sheetState = sheetState,
        containerColor = Color(sheetColor),
        dragHandle = null,
        properties = ModalBottomSheetProperties(SecureFlagPolicy.SecureOff, true),
    ) {
        // Arguments are positional, so their order must match the parameter list of
        // FiltersBottomSheetDialog. Many neighbours share a type (strings, colours, lambdas), so a
        // swapped pair still compiles. The 0.9f limits the content to 90% of the available height.
        FiltersBottomSheetDialog(
            Modifier.fillMaxHeight(0.9f),
            {
                // hide() is launched and not awaited, so the selection is cleared and onDismiss
                // fires while the sheet is still animating out.
                scope.launch { sheetState.hide() }
                viewModel.clearSelection()
                onDismiss()
            },
            { onApplyFilters() },
            { viewModel.loadFilters() },
            { path -> viewModel.loadPath(path) },
            title,
            { path -> viewModel.searchText(path) },
            viewModel.translations.observeAsState().value?.filterHeader ?: "",
            viewModel.translations.observeAsState().value?.filterSubheader ?: "",
            parseColorOrDefault(viewModel.container.observeAsState().value?.containerConfig?.backgroundColor),
            parseColorOrDefault(viewModel.container.observeAsState().value?.containerConfig?.secondaryColor),
            parseColorOrDefault(viewModel.container.observeAsState().value?.containerConfig?.accentColor),
            parseColorOrDefault(viewModel.container.observeAsState().value?.containerConfig?.accentColor),
            parseColorOrDefault(viewModel.container.observeAsState().value?.containerConfig?.textColor),
            parseColorOrDefault(viewModel.container.observeAsState().value?.containerConfig?.backgroundColor),
            parseColorOrDefault(viewModel.container.observeAsState().value?.containerConfig?.borderColor),
            { path, searchText -> viewModel.updateSearchText(path, searchText) },
            { viewModel.resetSearch() },
            { path, _ -> viewModel.submitSearch(path) },
            viewModel.translations.value?.applyButtonText,
            viewModel.translations.value?.clearButtonText,
            viewModel.translations.value?.resetButtonText,
            viewModel.translations.value?.backButtonText,
            viewModel.hasFilters.observeAsState().value == true,
            viewModel.isSearchActive.observeAsState().value == true,
            { path -> viewModel.navigateTo(path) },
            { viewModel.navigateBack() },
            viewModel.filters.observeAsState().value,
            viewModel.isResultsLoading.observeAsState().value == true,
            viewModel.path,
            { path -> viewModel.pathTitle(path) },
            viewModel.searchResults.collectAsLazyPagingItems(),
            viewModel.translations.observeAsState().value?.noResultsText ?: "",
            { rootFilter -> viewModel.rootSelectionCount(rootFilter) },
            { path, value -> viewModel.selectionCount(path, value) },
            { value -> viewModel.toggleRootFilter(value) },
            { path, value -> viewModel.toggleFilter(path, value) },
            { path, filterValue -> viewModel.isSelected(path, filterValue) },
            viewModel.translations.observeAsState().value?.searchHint ?: "",
            viewModel.translations.observeAsState().value?.selectAllText ?: "",
            viewModel.translations.observeAsState().value?.deselectAllText ?: "",
            viewModel.error.observeAsState().value,
            viewModel.translations.observeAsState().value?.errorText ?: "",
            viewModel.hasFilters.observeAsState().value == false,
            viewModel.translations.observeAsState().value?.emptyFiltersText ?: "",
            viewModel.translations.observeAsState().value?.retryText ?: "",
            true,
            viewModel.translations.observeAsState().value?.doneText ?: "",
        )
    }
}
