/*
 * Shows the agenda filter sheet inside a fragment as Compose content.
 * EventProgramFiltersBottomSheet looks up FilterViewModel through the view tree's
 * ViewModelStoreOwner. It turns the model's LiveData into state and its two paging flows into lazy
 * paging items, then hands them with view-model callbacks to ThemedFiltersSheet. Done first calls
 * trackAgendaFilter(null), then the fragment's sendRefreshRequest, which posts a fragment result
 * on the activity's fragment manager. Dismissing calls navigateBack when the host is a
 * MainFragmentActivity.
 */
package app.eventprogram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.paging.compose.collectAsLazyPagingItems
import app.base.BaseFragment
import app.filters2.ThemedFiltersSheet
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity

/**
 * The agenda's filter sheet (the agenda's Filter button): the event's agenda categories and their
 * values, over the agenda's FilterViewModel. Done asks the agenda to load again with the chosen
 * values (the agenda listens for EVENT_PROGRAM_FRAGMENT_REFRESH_REQUEST_KEY) and closes.
 */
class EventProgramFilterFragment : BaseFragment() {

    /**
     * The result goes to the activity's supportFragmentManager, so only a listener registered
     * there for this key receives it. The bundle holds just a true flag, not the chosen values.
     * With no activity attached, nothing is posted.
     */
    private fun sendRefreshRequest() {
        activity?.supportFragmentManager?.setFragmentResult(
            "EVENT_PROGRAM_FRAGMENT_REFRESH_REQUEST_KEY",
            bundleOf("EVENT_PROGRAM_FRAGMENT_FILTERS_BUNDLE_KEY" to true)
        )
    }

    /**
     * Returns null, and so no view, when the fragment has no context.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        context?.let {
            ComposeView(it).apply {
                // Keeps the composition across detach and reattach, and disposes it only when the
                // view tree's lifecycle owner is destroyed.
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
@Composable
fun EventProgramFiltersBottomSheet(onDismiss: () -> Unit, onApplyFilters: () -> Unit) {
    val view = LocalView.current
    // Keyed on the view, so the provider lookup runs once per view rather than on every
    // recomposition. checkNotNull throws IllegalStateException when no ViewModelStoreOwner is set
    // on the view tree.
    val viewModel = remember(view) {
        ViewModelProvider(
            checkNotNull(view.findViewTreeViewModelStoreOwner()),
            App.instance.appComponent.viewModelFactory
        )[FilterViewModel::class.java]
    }
    // States observed without an initial value are null until their LiveData first emits, so theme
    // and translation start out null.
    val container by viewModel.containerState.observeAsState()
    val theme = container?.containerConfig
    val translation by viewModel.translationsState.observeAsState()
    val online by viewModel.applicationState.observeAsState()
    val rootFilters by viewModel.filterItems.observeAsState()
    val searchTooSmall by viewModel.searchTooSmallState.observeAsState()
    // These three start at false, so before any emission the sheet shows no error, no changes and
    // no selection.
    val pageError by viewModel.loadingState.observeAsState(false)
    val hasChanges by viewModel.filtersErrorState.observeAsState(false)
    val hasSelection by viewModel.filterSelections.observeAsState(false)
    val filterList = viewModel.filterPathsState.collectAsLazyPagingItems()
    val searchFilterList = viewModel.searchPathsState.collectAsLazyPagingItems()

    // A null network state counts as available. The three flags are true only on an emitted true,
    // and null stays false.
    ThemedFiltersSheet(
        theme = theme,
        translation = translation,
        isNetworkAvailable = online != false,
        onDismiss = onDismiss,
        onDone = {
            viewModel.trackAgendaFilter(null)
            onApplyFilters()
        },
        onResetToRoot = { viewModel.resetLoading() },
        onClear = viewModel::removeFilterPath,
        subtitleOf = viewModel::getPathSuffix,
        onSearch = { path, text -> viewModel.searchFilters(path, text) },
        onCancelSearch = { viewModel.loadFilterCounts() },
        onOpenNode = { path, _ -> viewModel.loadFilter(path) },
        hasChanges = hasChanges == true,
        hasSelection = hasSelection == true,
        rootFilters = rootFilters,
        filterList = filterList,
        titleOf = viewModel::getFilterTitle,
        searchFilterList = searchFilterList,
        rootCountOf = viewModel::countRootFilter,
        countOf = viewModel::countFilterValue,
        onRootSelected = { root -> viewModel.collectValues(root) },
        onValueSelected = { path, value -> viewModel.selectFilterValue(path, value) },
        isChecked = viewModel::isFilterValueSelected,
        isError = pageError == true,
        searchTooSmall = searchTooSmall,
    )
}
