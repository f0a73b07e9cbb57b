/*
 * Presents the schedule filter picker as a modal bottom sheet driven entirely by FilterViewModel.
 * The container config LiveData supplies the sheet colors, the translations LiveData supplies
 * every title and label, and two paging flows feed the value list and the search results. User
 * actions inside FiltersBottomSheetDialog are passed straight to view-model methods for
 * navigation, search, toggling and counting. Closing the sheet clears the pending selection before
 * the caller is told, while Done applies the filters first. The sheet state and coroutine scope
 * are shared by the show, hide and dismiss paths.
 */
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
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so selections
    // survive recomposition and are shared by every lambda below.
    val viewModel: FilterViewModel = viewModel()
    // Runs on every composition of the sheet
    viewModel.loadFilters()
    val container by viewModel.container.observeAsState()
    // A null container or config makes every theme field null, and each color then falls to
    // whatever parseColorOrDefault returns for null.
    val containerTheme = container?.containerConfig
    val sheetColor = parseColorOrDefault(containerTheme?.backgroundColor)

    // Comparing with true treats a not-yet-emitted (null) loading value as not loading.
    val isLoading = viewModel.loading.observeAsState().value == true
    // skipPartiallyExpanded makes show() go straight to the fully expanded state rather than
    // stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // The launch sits in the composable body, so it starts again on each recomposition in which
    // loading is true.
    if (isLoading) {
        scope.launch {
            // Showing only after the 100 ms pause gives the sheet a moment in the composition
            // before it animates open.
            delay(100)
            sheetState.show()
        }
    }
    val sheetTag = stringResource(StringRes.scheduleFilterSheet)
    // Translations are observed, so the title refreshes when they arrive.
    val translations = viewModel.translations.observeAsState().value
    val title = translations?.title

    // A tap outside or a back press lands here, which clears the selection and notifies the caller
    // without calling hide(), since the sheet is already closing itself.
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
        // The content lambda re-reads the same LiveData as the outer scope, so colors and labels
        // update within the sheet content without relying on the outer values.
        val theme = viewModel.container.observeAsState().value?.containerConfig
        val texts = viewModel.translations.observeAsState().value
        // Boolean flags compare with true, so null counts as false, except network state, where
        // only an explicit false marks the connection as missing. String labels use orEmpty(), so
        // missing translations show as blank text, while title, subtitle and button labels pass
        // null through. borderColor reuses the secondary color. In onDone the order is apply,
        // notify the caller, start hiding, then dismiss, so the caller sees applied filters before
        // the sheet goes away.
        FiltersBottomSheetDialog(
            modifier = Modifier.fillMaxHeight(0.9f),
            onDismiss = {
                scope.launch { sheetState.hide() }
                viewModel.clearSelection()
                onDismiss()
            },
            onDone = {
                viewModel.applyFilters()
                onApplyFilters()
                // The chosen values are applied: the sheet closes as on back.
                scope.launch { sheetState.hide() }
                onDismiss()
            },
            onResetToRoot = { viewModel.navigateToRoot() },
            onClear = { path -> viewModel.clearPath(path) },
            title = title,
            titleOf = { path -> viewModel.pathTitle(path) },
            subtitle = texts?.filterHeader,
            subtitleOf = { null },
            backgroundColor = parseColorOrDefault(theme?.backgroundColor),
            textColor = parseColorOrDefault(theme?.textColor),
            secondaryColor = parseColorOrDefault(theme?.secondaryColor),
            accentColor = parseColorOrDefault(theme?.accentColor),
            surfaceColor = parseColorOrDefault(theme?.listBackgroundColor),
            borderColor = parseColorOrDefault(theme?.secondaryColor),
            onSearch = { path, text -> viewModel.updateSearchText(path, text) },
            onCancelSearch = { viewModel.resetSearch() },
            onOpenNode = { path, _ -> viewModel.navigateTo(path) },
            doneLabel = texts?.applyButtonText,
            clearLabel = texts?.clearButtonText,
            clearAllLabel = texts?.resetButtonText,
            cancelLabel = texts?.backButtonText,
            hasChanges = viewModel.hasChanges.observeAsState().value == true,
            hasSelection = viewModel.hasFilters.observeAsState().value == true,
            rootFilters = viewModel.filters.observeAsState().value,
            filterList = viewModel.values.collectAsLazyPagingItems(),
            searchFilterList = viewModel.searchResults.collectAsLazyPagingItems(),
            countSuffix = texts?.filterSubheader.orEmpty(),
            rootCountOf = { rootFilter -> viewModel.rootSelectionCount(rootFilter) },
            countOf = { path, value -> viewModel.selectionCount(path, value) },
            onRootSelected = { rootFilter -> viewModel.toggleRootFilter(rootFilter) },
            onValueSelected = { path, value -> viewModel.toggleFilter(path, value) },
            isChecked = { path, value -> viewModel.isSelected(path, value) },
            searchHint = texts?.searchHint.orEmpty(),
            rootFilterEmptyLabel = texts?.selectAllText.orEmpty(),
            loadingLabel = texts?.utilLoading.orEmpty(),
            isError = viewModel.error.observeAsState().value == true,
            errorLabel = texts?.errorText.orEmpty(),
            searchTooSmall = viewModel.searchTooSmall.observeAsState().value,
            searchTooSmallLabel = texts?.listFiltersSearchTextTooSmall.orEmpty(),
            emptyTitle = texts?.emptyFiltersText.orEmpty(),
            emptyDescription = texts?.emptyFilterScreenDescriptionText.orEmpty(),
            isNetworkAvailable = viewModel.networkState.observeAsState().value != false,
            noConnectionText = texts?.errorConnectionAlert.orEmpty(),
        )
    }
}
