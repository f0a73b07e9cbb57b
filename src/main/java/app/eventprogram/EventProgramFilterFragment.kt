package app.eventprogram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.paging.compose.collectAsLazyPagingItems
import app.base.BaseFragment
import app.filters2.FiltersBottomSheetDialog
import app.ui.util.parseColorOrDefault
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import kotlinx.coroutines.launch

/**
 * The agenda's filter sheet (the agenda's Filter button): the event's agenda categories and their
 * values, over the agenda's FilterViewModel. Done asks the agenda to load again with the chosen
 * values (the agenda listens for EVENT_PROGRAM_FRAGMENT_REFRESH_REQUEST_KEY) and closes.
 */
class EventProgramFilterFragment : BaseFragment() {

    private fun sendRefreshRequest() {
        activity?.supportFragmentManager?.setFragmentResult(
            "EVENT_PROGRAM_FRAGMENT_REFRESH_REQUEST_KEY",
            bundleOf("EVENT_PROGRAM_FRAGMENT_FILTERS_BUNDLE_KEY" to true)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        context?.let {
            ComposeView(it).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MaterialTheme {
                        EventProgramFiltersBottomSheet(
                            onDismiss = { (activity as? MainFragmentActivity)?.navigateBack() },
                            onApplyFilters = ::sendRefreshRequest
                        )
                    }
                }
            }
        }
}

/** The shared filter content over the agenda's FilterViewModel (built for the hosting fragment). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventProgramFiltersBottomSheet(onDismiss: () -> Unit, onApplyFilters: () -> Unit) {
    val view = LocalView.current
    val viewModel = remember(view) {
        ViewModelProvider(
            checkNotNull(view.findViewTreeViewModelStoreOwner()),
            App.instance.appComponent.viewModelFactory
        )[FilterViewModel::class.java]
    }
    val container by viewModel.containerState.observeAsState()
    val theme = container?.containerConfig
    val translation by viewModel.translationsState.observeAsState()
    val online by viewModel.applicationState.observeAsState()
    val rootFilters by viewModel.filterItems.observeAsState()
    val searchTooSmall by viewModel.searchLoadingState.observeAsState()
    val pageError by viewModel.loadingState.observeAsState(false)
    val hasChanges by viewModel.filtersErrorState.observeAsState(false)
    val hasSelection by viewModel.filterSelections.observeAsState(false)
    val filterList = viewModel.filterPathsState.collectAsLazyPagingItems()
    val searchFilterList = viewModel.searchPathsState.collectAsLazyPagingItems()

    val backgroundColor = parseColorOrDefault(theme?.containerBackgroundColor)
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // The sheet slides out first; onDismiss runs once it is hidden.
    val close: () -> Unit = { scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() } }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color(backgroundColor),
        dragHandle = null,
    ) {
        FiltersBottomSheetDialog(
            modifier = Modifier.fillMaxHeight(0.9f),
            onDismiss = close,
            onDone = {
                viewModel.trackAgendaFilter(null)
                onApplyFilters()
                close()
            },
            onResetToRoot = { viewModel.resetLoading() },
            onClear = viewModel::removeFilterPath,
            title = translation?.globalSearchFiltersSidebarHeader ?: "Filters",
            titleOf = viewModel::getFilterTitle,
            subtitle = null,
            subtitleOf = viewModel::getPathSuffix,
            backgroundColor = backgroundColor,
            textColor = parseColorOrDefault(theme?.containerTextColor),
            secondaryColor = parseColorOrDefault(theme?.cardTextColorLow),
            accentColor = parseColorOrDefault(theme?.accentColor),
            surfaceColor = parseColorOrDefault(theme?.cardColorLow),
            borderColor = parseColorOrDefault(theme?.secondaryColor),
            onSearch = { path, text -> viewModel.searchFilters(path, text) },
            onCancelSearch = { viewModel.loadFilterCounts() },
            onOpenNode = { path, _ -> viewModel.loadFilter(path) },
            doneLabel = translation?.globalSearchFiltersSidebarApply ?: "Done",
            clearLabel = translation?.filtersClear ?: "Clear",
            clearAllLabel = translation?.scheduleClearFilters ?: "Clear all",
            cancelLabel = translation?.utilCancel ?: "Cancel",
            hasChanges = hasChanges == true,
            hasSelection = hasSelection == true,
            rootFilters = rootFilters,
            filterList = filterList,
            searchFilterList = searchFilterList,
            countSuffix = translation?.scheduleFilterScreenSelected ?: "selected",
            rootCountOf = viewModel::countRootFilter,
            countOf = viewModel::countFilterValue,
            onRootSelected = { root -> viewModel.collectValues(root) },
            onValueSelected = { path, value -> viewModel.selectFilterValue(path, value) },
            isChecked = viewModel::isFilterValueSelected,
            searchHint = translation?.listFiltersSearchHintGeneric ?: "Search",
            rootFilterEmptyLabel = translation?.searchFilterDisabledTooltipNoValues.orEmpty(),
            loadingLabel = translation?.nativeListFilterLoadingResults ?: translation?.utilLoading ?: "Loading",
            isError = pageError == true,
            errorLabel = translation?.loadMoreButtonError ?: translation?.utilRetry ?: "Retry",
            searchTooSmall = searchTooSmall,
            searchTooSmallLabel = translation?.listFiltersSearchTextTooSmall ?: "",
            emptyTitle = translation?.emptyFilterScreenTitleText.orEmpty(),
            emptyDescription = translation?.emptyFilterScreenDescriptionText.orEmpty(),
            isNetworkAvailable = online != false,
            noConnectionText = translation?.connectionError.orEmpty(),
        )
    }
}
