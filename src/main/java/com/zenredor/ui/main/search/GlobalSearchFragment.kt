/*
 * Shows paged search results for users and sessions, driven by query strings that arrive as
 * fragment results through the activity's fragment manager. applyQuery stores each query and
 * adjusts visibility. It starts a paged search only when the query is long enough and the network
 * is available, and observeSearch passes each PagingData to the SearchAdapter. The adapter's load
 * states scroll the list back to the top after each refresh and show a Compose empty-state message
 * once paging ends with no items. The ViewModel's LiveData supplies theme colours, toast messages
 * and a search-active flag that re-applies the stored query.
 */
package com.zenredor.ui.main.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import at.intros.api.commons.NetworkUtils
import at.intros.api.models.SessionSearchItem
import at.intros.api.models.UserSearchItem
import com.zenredor.ui.base.WrapperLinearLayoutManager
import com.zenredor.ui.main.MainFragmentActivity
import common.EmptySearchMessage
import app.container.model.ContainerTheme
import databinding.GlobalSearchBinding
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.base.BaseFragment
import ui.search.SearchAdapter
import search.SearchViewModel
import app.ui.util.observeInPlaceOf
import app.ui.util.parseColorOrDefault
import app.ui.util.removeWhitespace
import app.ui.util.showToast
import app.ui.util.utf8ByteCount

class GlobalSearchFragment : BaseFragment() {

    companion object

    private lateinit var binding: GlobalSearchBinding
    private val viewModel: SearchViewModel by viewModels()
    /**
     * The last applied query, kept so that handleSearchActive can run it again and the empty-state
     * message can show it.
     */
    private var searchQuery = ""
    /**
     * The previous search LiveData, handed to observeInPlaceOf with each new search; whatever that
     * returns is kept for the next search.
     */
    private var searchLiveData: LiveData<*>? = null

    private fun formatDate(item: SessionSearchItem): String = viewModel.formatDate(item)

    private fun formatTime(item: SessionSearchItem): String = viewModel.formatTime(item)

    private fun observeSearch(query: String) {
        searchLiveData = viewModel
            .search(query)
            .observeInPlaceOf(searchLiveData, viewLifecycleOwner) { pagingData ->
                if (pagingData != null) {
                    // submitData suspends, so it runs in a coroutine tied to the view lifecycle.
                    viewLifecycleOwner.lifecycleScope.launch {
                        (binding.recycler.adapter as? SearchAdapter)?.submitData(pagingData)
                    }
                }
            }
    }

    private fun handleSearchActive(isActive: Boolean?) {
        // A null or false flag leaves the current results untouched.
        if (isActive == true) applyQuery(searchQuery)
    }

    private fun applyQuery(query: String) = binding.apply {
        searchQuery = query
        parentContainer.isVisible = query.isNotEmpty()
        // An empty query dims the whole view to 0.2 alpha rather than hiding it.
        root.alpha = if (query.isNotEmpty()) 1f else 0.2f
        if (query.isEmpty()) {
            (binding.recycler.adapter as? SearchAdapter)?.submitWithLifecycle(lifecycle)
        }
        // The threshold counts UTF-8 bytes after whitespace is removed, so "a b" (2 bytes) hides
        // the results while "éb" (3 bytes) searches. When offline, a long enough query neither
        // searches nor changes the result views.
        if (query.removeWhitespace().utf8ByteCount() >= 3) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                observeSearch(query)
            }
        } else {
            recycler.isVisible = false
            emptySearchContainer.isVisible = false
        }
    }

    private fun onSessionClicked(item: SessionSearchItem) =
        (activity as? MainFragmentActivity)?.openSessionById(item.id)

    private fun onUserClicked(item: UserSearchItem) =
        item.id?.toLong()?.let { id -> (activity as? MainFragmentActivity)?.openThingById(id) }

    private fun showEmptyState(show: Boolean) = binding.apply {
        recycler.isVisible = !show
        emptySearchContainer.isVisible = show
        // The message is composed only when it is shown, using the query stored at that moment.
        if (show) setupEmptySearchScreen(searchQuery)
    }

    private fun setupEmptySearchScreen(query: String) = binding.emptySearchContainer.apply {
        setContent {
            MaterialTheme {
                EmptySearchMessage(query)
            }
        }
    }

    private fun observeViewModel() = viewModel.apply {
        theme.observe(viewLifecycleOwner) { applyTheme(it?.containerConfig) }
        toastMessage.observe(viewLifecycleOwner) { message -> activity?.showToast(message) }
        searchActive.observe(viewLifecycleOwner) { handleSearchActive(it) }
    }

    private fun setupRecyclerView() = binding.recycler.apply {
        adapter =
            SearchAdapter(::onUserClicked, ::onSessionClicked, ::formatTime, ::formatDate)
        // Scroll back to the top each time a refresh has finished loading
        (adapter as? SearchAdapter)?.let { searchAdapter ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Comparing only the refresh state, and keeping just NotLoading, makes the list
                // scroll once per completed refresh rather than on every append or prepend change.
                searchAdapter.loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .filter { it.refresh is LoadState.NotLoading }
                    .collect { scrollToPosition(0) }
            }
        }
        (adapter as? SearchAdapter)?.addLoadStateListener { loadState ->
            if (loadState.append.endOfPaginationReached) {
                // A missing adapter counts as empty.
                val isEmpty = (adapter?.itemCount ?: 0) < 1
                // This check uses the raw query with its whitespace, so "a b" (3 bytes) can show
                // the empty state even though applyQuery did not search for it.
                if (searchQuery.utf8ByteCount() > 2) showEmptyState(isEmpty)
            }
        }
        layoutManager = WrapperLinearLayoutManager(context)
    }

    private fun registerResultListener() {
        // The listener is on the activity's fragment manager, so a result set there under this key
        // reaches this fragment while its view lifecycle is active.
        activity?.supportFragmentManager
            ?.setFragmentResultListener("GLOBAL_SEARCH_REQUEST_KEY", viewLifecycleOwner) { _, bundle ->
                bundle.getString("GLOBAL_SEARCH_BUNDLE_KEY")?.let { applyQuery(it) }
            }
    }

    private fun setupViews() {
        setupRecyclerView()
    }

    fun applyTheme(theme: ContainerTheme?) = binding.apply {
        // parseColorOrDefault receives null for every colour when there is no theme.
        parentContainer.setBackgroundColor(parseColorOrDefault(theme?.backgroundColor))
        recycler.setBackgroundColor(parseColorOrDefault(theme?.contentBackgroundColor))
        (binding.recycler.adapter as? SearchAdapter)?.setColors(
            backgroundColor = parseColorOrDefault(theme?.contentBackgroundColor),
            contentHighContrast10BgColor = parseColorOrDefault(theme?.contentBgColorHighContrast),
            textColor = parseColorOrDefault(theme?.textColor),
            contentTextColorOpacity50 = parseColorOrDefault(theme?.contentTextColorOpacity50)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = GlobalSearchBinding.inflate(inflater, container, false)
        // The composition is disposed when the view tree's lifecycle is destroyed, which matches
        // the binding being recreated in each onCreateView.
        binding.emptySearchContainer.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler is set up before the observers start, because applyTheme and applyQuery
        // reach the SearchAdapter through the recycler.
        registerResultListener()
        setupViews()
        observeViewModel()
    }
}
