/*
 * Shows a paged, searchable list of users or things for one list id, styled from the container
 * theme, with a filter and sort bar and empty and loading states. onCreate passes the fragment
 * arguments to the view model and registers the sort and filter result listeners. onViewCreated
 * builds the views, subscribes to the view model's LiveData, wires the buttons, and then starts
 * the first search and list load. Every query goes through search(), which swaps the observed
 * LiveData and submits its PagingData to the NativeListAdapter. The adapter's load states then
 * drive the spinner, the empty state and the scroll back to the top.
 */
package app.nativelist

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.base.DataListener
import app.container.model.ContainerEntity
import app.container.model.ContainerTheme
import translations.Translation
import app.res.AnimRes
import app.res.DrawableIds
import app.ui.binding.MainScreenBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.DrawableUtils
import app.ui.util.observeInPlaceOf
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.isWhitespaceOnly
import app.ui.util.parseColorOrDefault
import app.ui.util.removeWhitespace
import app.ui.util.utf8ByteCount
import at.intros.api.commons.NetworkUtils
import at.intros.api.models.NativeListModel
import com.zenredor.App
import com.zenredor.ui.base.WrapperLinearLayoutManager
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.ui.main.menu.filter.SearchAndFilterView
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Fragment for displaying simple user lists or grids.
 * Handles search, filtering, and user profile interactions.
 */
class UserListFragment : BaseListFragment(), DataListener {

    /**
     * Scoped to this fragment. Its params are set in onCreate, before any view code reads listId,
     * listType or hasSession.
     */
    private val viewModel: NativeListViewModel by viewModels()

    /**
     * Read from the "name" argument. When null, buildEmptyMessage falls back to
     * viewModel.getListTitle().
     */
    private var listName: String? = null
    /**
     * The LiveData for the current query, kept so the next search can stop observing it. It is
     * null until the first search.
     */
    private var searchResults: LiveData<*>? = null

    /**
     * Assigned in onCreateView, so every binding access, including those in the fragment result
     * listeners, must happen after the view exists.
     */
    private lateinit var binding: MainScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews runs first so the adapter and filter view exist when observers call
        // applyColors and setFilterEnabled. observeState runs last because it submits data to that
        // adapter.
        setupViews()
        observeViewModel()
        setupClickListeners()
        observeState()
    }

    private fun setupViews() {
        applyHeaderTypefaces()
        startLoadingAnimation()
        setupRecyclerView()
        setupFilter()
        setupSearchInput()
        updateSelectedFiltersUI()
        setupComposeView()
    }

    // ---------- ViewModel ----------

    private fun observeViewModel() = viewModel.apply {
        // container restyles the whole screen, translations rewrite the texts, and appCallback can
        // force a reload with the current query.
        container.observe(viewLifecycleOwner) { applyListStyle(it) }
        translations.observe(viewLifecycleOwner) { bindHeader(it) }
        loading.observe(viewLifecycleOwner) { isLoading ->
            binding.pageProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        sortFlow.observe(viewLifecycleOwner) { updateSelectedFiltersUI() }
        searchActive.observe(viewLifecycleOwner) { updateSelectedFiltersUI() }
        sortActive.observe(viewLifecycleOwner) { active -> updateSortButton(active) }
        // A null or false value from appCallback is ignored.
        appCallback.observe(viewLifecycleOwner) { onReloadRequested(it) }
    }

    override fun onDestroy() {
        // This is the same refresh call that clearFilters makes before reloading.
        viewModel.refresh()
        super.onDestroy()
    }

    /** Refreshes the filter summary on filter changes and loads the list. */
    private fun observeState() = viewModel.apply {
        nativeList.observe(viewLifecycleOwner) { updateSelectedFiltersUI() }
        // The label is needed because inside apply a bare search call would first be resolved
        // against the view model, which has its own search. Here the query is null, so the
        // unfiltered list loads.
        this@UserListFragment.search()
        loadList(listId)
    }

    private fun onReloadRequested(reload: Boolean?) {
        if (reload == true) {
            // Only an explicit true reloads, so null and false do nothing.
            reloadSearch()
        }
    }

    private fun reloadSearch() = binding.apply {
        setFilterEnabled(true)
        // Uses the raw input text, whitespace included, not the stripped term that the text
        // watcher measures.
        search(searchInput.text.toString())
    }

    /**
     * Initializes the [NativeListAdapter] and its associated [RecyclerView].
     * Sets up the layout manager, the load state handling and scrolls back
     * to the top whenever a refresh has finished.
     * @return The initialized [RecyclerView] instance.
     */
    private fun setupRecyclerView(): RecyclerView {
        val userRecyclerView = binding.resultsList

        // 1. Configure the layout manager
        userRecyclerView.layoutManager = WrapperLinearLayoutManager(userRecyclerView.context)

        // 2. Extract initial values from ViewModel
        val initialHeader = viewModel.translations.value
        // True only when listType equals "exhibitor_list" ignoring case, so a null listType gives
        // false.
        val isExhibitorList = isExhibitorList()
        val adsEnabled = isAdsEnabled()

        // 3. Initialize Adapter
        val adapter = NativeListAdapter(
            initialHeader,
            isExhibitorList,
            adsEnabled,
            { adLocation -> viewModel.loadBannerAd(adLocation) },
            { bannerAdd -> viewModel.launchBannerAdTracking(bannerAdd) },
            ::openThingProfile,
            ::openSessionDetails,
            ::openUrl,
            ::onItemClicked
        )

        // 4. Show progress while loading and update the empty state once everything is loaded
        adapter.addLoadStateListener { loadState ->
            binding.loadingSpinner.visibility =
                if (loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading) {
                    // The spinner covers the first load and each page append, but not prepends.
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // Measured in UTF-8 bytes of the raw input, so "ab" is 2 and "é" is also 2.
            val queryLength = binding.searchInput.text.toString().utf8ByteCount()
            // While the query is 1 or 2 bytes the empty state is left alone, so the "keep typing"
            // feedback is not overwritten. A 0-byte or 3+ byte query updates it once all three
            // load states are idle.
            if (queryLength !in 1..2 &&
                loadState.append is LoadState.NotLoading &&
                loadState.prepend is LoadState.NotLoading &&
                loadState.refresh is LoadState.NotLoading
            ) {
                updateEmptyState(adapter.itemCount)
            }
        }

        // 5. Scroll back to the first item after each finished refresh
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChangedBy passes only changes of the refresh state, and filter keeps
            // the idle ones. The list therefore scrolls once per finished refresh, not on every
            // append. The collector is cancelled with the view.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect { userRecyclerView.scrollToPosition(0) }
        }

        // 6. Apply adapter to the view
        userRecyclerView.adapter = adapter

        return userRecyclerView
    }

    /**
     * Registers the fragment result listeners for sort and filter requests.
     */
    private fun setupLists() {
        // Called from onCreate with the fragment itself as owner, so the listeners outlive view
        // recreation.
        observeBackStack()
        registerFilterListener()
    }

    /**
     * Listens for the sort result and reloads the list if a sort was performed.
     */
    private fun observeBackStack() {
        // getBoolean returns false for a missing key, so only an explicit true reloads.
        parentFragmentManager.setFragmentResultListener(
            "DO_LIST_SORT_REQUEST_KEY",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("DO_LIST_SORT_BUNDLE_KEY")) {
                // Unlike the filter listener, this reloads with a null query and ignores the
                // current input text.
                lifecycleScope.launch {
                    (binding.resultsList.adapter as? NativeListAdapter)?.attachLifecycle(lifecycle)
                    search()
                }
            }
        }
    }

    /**
     * Configure all click listeners related to the toolbar and the cancel and clear buttons.
     */
    private fun setupClickListeners() = binding.apply {
        // Pops the activity's back stack rather than the fragment's own.
        toolbar.setOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        cancelButton.setOnClickListener { clearSearch() }
        clearButton.setOnClickListener { clearSearch() }
    }

    /**
     * Applies the app typefaces to the empty state texts and the typing hint.
     */
    private fun applyHeaderTypefaces() = binding.apply {
        TypefaceApplier.applyTypeface(App.instance.boldTypeface, headerInclude.filterButton)
        TypefaceApplier.applyTypeface(
            App.instance.regularTypeface,
            headerInclude.overlayLayout,
            resultCount
        )
    }

    /**
     * Sets the composable content of the empty search container.
     */
    private fun setupComposeView(): ComposeView {
        // The empty-search content is always composed. Only its visibility changes, in
        // updateEmptyState and the text watcher.
        val composeView = binding.composeHost
        composeView.setContent { EmptySearchContent() }
        return composeView
    }

    /**
     * Show clear button when user has text, hide when empty.
     * Triggers a search once the search term has at least 3 bytes or the input is empty.
     */
    private fun setupSearchInput() = binding.apply {
        // Each edit ends in one of three ways. 1 or 2 bytes: "ab" shows the feedback, hides the
        // results and searches nothing. 3 or more bytes: "abc", or "日" (3 bytes), searches when
        // online. Empty input: the else branch runs, so clearing the field reloads with "".
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is ignored.
                s ?: return
                val text = s.toString()

                // Count bytes of the actual search term excluding whitespace
                val strippedText = text.removeWhitespace()
                // Spaces don't count, so "a b" measures 2 bytes and still shows the feedback.
                val searchTermByteLength = strippedText.utf8ByteCount()

                // Update clear button visibility based on raw text
                clearButton.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE

                // Only show "Keep typing" if:
                // 1. We are between 1 and 2 characters
                // 2. OR the user is just typing spaces
                val showFeedback = searchTermByteLength in 1..2 || text.isWhitespaceOnly()
                // Whitespace-only input also shows the feedback even though its stripped length is
                // 0.
                resultCount.visibility = if (showFeedback) View.VISIBLE else View.GONE

                // Hide UI while typing to avoid stale results
                if (searchTermByteLength < 3 && s.isNotEmpty()) {
                    // The results and empty views are hidden only when the feedback is shown, so
                    // the screen is never left blank without a message.
                    if (showFeedback) {
                        resultsList.visibility = View.GONE
                        composeHost.visibility = View.GONE
                        headerInclude.root.visibility = View.GONE
                    }
                } else if (NetworkUtils.isNetworkAvailable(searchInput.context)) {
                    (resultsList.adapter as? NativeListAdapter)?.attachLifecycle(lifecycle)
                    // The raw text is sent, with its whitespace, not the stripped term.
                    search(s.toString())
                }
            }
        })

        // Show the cancel button only while the input has focus
        searchInput.setOnFocusChangeListener { _, hasFocus ->
            cancelButton.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
    }

    /** Observes the paged results for the query and submits them to the adapter. */
    private fun search(queryText: String? = null) {
        // Each call observes the LiveData returned by viewModel.search, bound to
        // viewLifecycleOwner, and stops observing the previous query's. submitData suspends,
        // hence the coroutine.
        searchResults = viewModel.search(queryText).observeInPlaceOf(searchResults, viewLifecycleOwner) { pagingData ->
            if (pagingData != null) {
                // Null PagingData is skipped. Submission runs in the view's scope, so it stops
                // when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    (binding.resultsList.adapter as? NativeListAdapter)?.submitData(pagingData)
                }
            }
        }
    }

    /** Clears the search input field text. */
    private fun clearSearch() = binding.apply { searchInput.setText("") }

    /**
     * Handle user interaction with list items.
     */
    private fun openThingProfile(thingId: Long) =
        (activity as? MainFragmentActivity)?.openThingById(thingId)

    /**
     * Opens the same screen as openThingProfile, keyed by the user's id. All four navigation
     * helpers do nothing if the host is not a MainFragmentActivity.
     */
    private fun onItemClicked(user: NativeListModel.NativeListUser) =
        (activity as? MainFragmentActivity)?.openThingById(user.id)

    private fun openSessionDetails(sessionId: String) =
        (activity as? MainFragmentActivity)?.openSession(sessionId)

    private fun openUrl(linkUrl: String, imageUrl: String) =
        (activity as? MainFragmentActivity)?.openLink(linkUrl, imageUrl)

    /**
     * Show or hide empty state view based on results.
     */
    private fun updateEmptyState(count: Int) = binding.apply {
        // Active filters keep the filter button enabled and show the empty-search content even
        // with zero results.
        val filtersActive = viewModel.searchActive.value == true

        resultsList.visibility = if (count > 0) View.VISIBLE else View.GONE

        // Example: zero results with no filters disables and greys the filter button.
        setFilterEnabled(count > 0 || filtersActive)

        if (count > 0) {
            composeHost.visibility = View.GONE
            headerInclude.root.visibility = View.GONE
            return@apply
        }

        val text = searchInput.text
        // Example: with zero results, "abc" typed shows the empty-search content. An empty field
        // with no filters shows the default header instead.
        val showEmpty = !text.isNullOrBlank() || filtersActive

        headerInclude.root.visibility = if (showEmpty) View.GONE else View.VISIBLE

        composeHost.visibility =
            if (showEmpty) View.VISIBLE else View.GONE
    }

    /** Clears active filters and reloads the list. */
    private fun clearFilters() {
        // Reloads with a null query, so text still in the input is not applied to the new load.
        viewModel.refresh()
        search()
    }

    /**
     * Shared by the filter bar's close and retry actions. Both hide the keyboard and reload with a
     * null query.
     */
    private fun onRetry() {
        hideKeyboard()
        search()
    }

    /** Refreshes the filter summary bar to reflect current filter and sort state. */
    private fun updateSelectedFiltersUI() {
        // Reads the current filters and sort option from the view model on each call. The sort,
        // search, list and sortActive observers all funnel here.
        binding.searchFilter.setFilterSummary(
            viewModel.selectedFilters,
            viewModel.getSortOption()
        )
    }

    // ---------- Loading ---------- //

    private fun startLoadingAnimation(): ImageView {
        // The cover image is made visible here, and only its animation is cleared in onStop.
        val loadingImage = binding.coverImage
        loadingImage.visibility = View.VISIBLE

        // AnimationUtils needs a context, so activity must be attached when this runs from
        // onViewCreated.
        val fadeInAnim = AnimationUtils.loadAnimation(activity, AnimRes.anim_fade_in)

        // Start the animation immediately
        loadingImage.startAnimation(fadeInAnim)

        return loadingImage
    }

    override fun onStop() {

        // Stop the loading image animation
        binding.coverImage.clearAnimation()

        // Clearing before super stops the fade-in while the screen is not visible.
        super.onStop()
    }

    // ---------- Styling ---------- //

    private fun applyListStyle(info: ContainerEntity?) {
        // A null container gives a null URL and default colors, which hides the avatar.
        showBanner(
            info?.encodedPictureUrl,
            info?.containerConfig?.accentColor.parseColorOrDefault(),
            info?.containerConfig?.secondaryColor.parseColorOrDefault()
        )
        // applyColors reads the same config. Each missing color falls back through
        // parseColorOrDefault.
        applyColors(info?.containerConfig)
    }

    private fun applyColors(theme: ContainerTheme?) = binding.apply {

        // Apply background color
        root.setBackgroundColor(theme?.backgroundColor.parseColorOrDefault())
        // The root and the list share the background color, and the header include and header
        // layout share the header color.
        resultsList.setBackgroundColor(theme?.backgroundColor.parseColorOrDefault())
        headerInclude.root.setBackgroundColor(theme?.headerColor.parseColorOrDefault())
        headerLayout.setBackgroundColor(theme?.headerColor.parseColorOrDefault())

        // Apply text color
        ViewStyler.setTextViewsColor(
            theme?.primaryColor.parseColorOrDefault(),
            cancelButton,
            headerInclude.filterButton
        )
        ViewStyler.setTextViewsColor(
            theme?.secondaryColor.parseColorOrDefault(),
            headerInclude.overlayLayout,
            resultCount
        )

        // Apply button tint color
        ViewStyler.setViewsTint(theme?.primaryColor.parseColorOrDefault(), toolbar, clearButton)
        // Tertiary is used only for the tint of the header's compose host.
        ViewStyler.setViewsTint(theme?.tertiaryColor.parseColorOrDefault(), headerInclude.composeHost)

        searchInput.setHintTextColor(theme?.secondaryColor.parseColorOrDefault())
        searchInput.setTextColor(theme?.primaryColor.parseColorOrDefault())
        val inputBackgroundColor = theme?.headerColor.parseColorOrDefault()
        val inputBorderColor = theme?.borderColor.parseColorOrDefault()
        // Tints the search field's layered background with the header color and the border color.
        // The call receives null when the background is not a LayerDrawable.
        ViewStyler.setLayerDrawableTints(
            inputBackgroundColor,
            inputBorderColor,
            searchInput.background as? LayerDrawable
        )
        // The hint embeds the search icon, so it is rebuilt with the primary color on each
        // container change.
        searchInput.hint = buildEmptyMessage(theme?.primaryColor.parseColorOrDefault())

        (resultsList.adapter as? NativeListAdapter)?.setPaddingAndStyle(
            theme?.itemBackgroundColor.parseColorOrDefault(),
            theme?.itemTextColor.parseColorOrDefault(),
            theme?.backgroundColor.parseColorOrDefault(),
            theme?.headerTextColor.parseColorOrDefault(),
            theme?.dividerColor.parseColorOrDefault(),
            theme?.itemSubtitleColor.parseColorOrDefault()
        )

        searchFilter.setFilterColors(
            theme?.headerColor.parseColorOrDefault(),
            theme?.primaryColor.parseColorOrDefault(),
            theme?.accentColor.parseColorOrDefault()
        )

        // The filter starts enabled only if the network is available at styling time.
        // updateEmptyState and reloadSearch change it later.
        setFilterEnabled(NetworkUtils.isNetworkAvailable(context))
    }

    /**
     * Opens the list filter with the current listId/query/type from the ViewModel.
     */
    private fun openListFilter() {
        val activity = activity as? MainFragmentActivity
        // Passes the view model's listId, current query and listType, the same state the next
        // search will use.
        activity?.openNativeListFilter(
            viewModel.listId,
            viewModel.getQuery(),
            viewModel.listType
        )
    }

    private fun setupFilter(): SearchAndFilterView = binding.searchFilter.apply {
        // Onto this bar the listener maps the search, clear, sort, close, retry and filter
        // actions. onSearchOpened does nothing.
        setFilterType(SearchAndFilterView.FilterType.LISTS)
        setSearchAndFilterListener(object : SearchAndFilterView.SearchAndFilterListener {
            override fun onSearchOpened() {}

            override fun onClearFiltersClicked() {
                clearFilters()
            }

            override fun onSearch(query: String?) {
                // Unlike the text watcher, this passes the query through without a byte-length
                // check.
                search(query)
            }

            override fun onSortClicked() {
                this@UserListFragment.onSortClicked()
            }

            override fun onCloseClicked() {
                onRetry()
            }

            override fun onRetryClicked() {
                onRetry()
            }

            override fun onFilterClicked() {
                openListFilter()
            }
        })
    }

    private fun registerFilterListener() {
        parentFragmentManager.setFragmentResultListener(
            "DO_LIST_FILTER_REQUEST_KEY",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("DO_LIST_FILTER_BUNDLE_KEY")) {
                (binding.resultsList.adapter as? NativeListAdapter)?.attachLifecycle(lifecycle)
                // Reloads with the current input text, unlike the sort listener, which passes
                // null.
                search(binding.searchInput.text.toString())
            }
        }
    }

    /**
     * isStored is forwarded so the sort screen can reflect the saved state.
     */
    private fun onSortClicked() {
        (activity as? MainFragmentActivity)?.openSort(viewModel.isStored())
    }

    private fun isAdsEnabled(): Boolean = viewModel.isAdsEnabled

    /**
     * Compared ignoring case, and a null listType counts as false.
     */
    private fun isExhibitorList(): Boolean =
        viewModel.listType?.equals("exhibitor_list", ignoreCase = true) == true

    /** Builds the search hint with an icon, translated text, and the list name. */
    private fun buildEmptyMessage(tintColor: Int): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            // The space reserves one character for the ImageSpan set on it below.
            append(" ") // Placeholder for image span

            // Without a context or drawable the hint stays a single space, with no text.
            context?.let { ctx ->
                AppCompatResources.getDrawable(ctx, DrawableIds.ic_search)?.let { drawable ->
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    DrawableUtils.tint(drawable, tintColor)
                    // Spans the last character, which is the placeholder space at index 0. Flags 0
                    // is the default span behavior.
                    setSpan(ImageSpan(drawable), length - 1, length, 0)

                    append(" ")
                    val translatedMsg = viewModel.translations.value?.prefix ?: ""
                    // If listName is null, try to get it from viewModel
                    val currentListName = listName ?: viewModel.getListTitle()
                    // With prefix P and name N, the hint reads: icon, space, P, space, N. Missing
                    // values become empty strings.
                    append(translatedMsg).append(" ").append(currentListName ?: "")
                }
            }
        }
    }

    /**
     * Enabled uses the primary color and disabled the secondary color. Colors change only once the
     * container has loaded, but the enabled flag is always set.
     */
    private fun setFilterEnabled(enabled: Boolean): SearchAndFilterView = binding.searchFilter.apply {
        // Apply colors
        viewModel.container.value?.containerConfig?.let { theme ->
            setFilterTextAndIconColor(
                if (enabled) theme.primaryColor.parseColorOrDefault()
                else theme.secondaryColor.parseColorOrDefault()
            )
        }
        setIsFilterButtonEnabled(enabled)
    }

    /**
     * The colors are the reverse of the filter button: an active sort gets the secondary color,
     * and the sort control is disabled.
     */
    private fun updateSortButton(sortActive: Boolean): SearchAndFilterView = binding.searchFilter.apply {
        // Apply colors
        viewModel.container.value?.containerConfig?.let { theme ->
            setSortTextAndIconColor(
                if (sortActive) theme.secondaryColor.parseColorOrDefault()
                else theme.primaryColor.parseColorOrDefault()
            )
        }
        // updateSelectedFiltersUI is passed so the sort control can refresh the filter summary.
        binding.searchFilter.setSortEnabled(!sortActive, ::updateSelectedFiltersUI)
    }

    // ---------- State ---------- //

    private fun bindHeader(header: Translation) = binding.apply {
        // hasSession switches the title and subtitle to the session-attendee empty texts.
        cancelButton.text = header.utilCancel

        headerInclude.filterButton.text =
            if (viewModel.hasSession) header.sessionScreenViewAttendeesEmptyTitle else header.defaultTitle

        headerInclude.overlayLayout.text =
            if (viewModel.hasSession) header.sessionScreenViewAttendeesEmpty else header.defaultSubtitle

        // Passes all eight labels from the translation to the search and filter bar.
        searchFilter.setSearchFilter(
            header.filterLabel,
            header.sortLabel,
            header.listTitle,
            header.clearLabel,
            header.applyLabel,
            header.resetLabel,
            header.sortByLabel,
            header.filterByLabel
        )

        resultCount.text = header.resultCountText
    }

    private fun showBanner(iconUrl: String?, accentColor: Int, secondaryColor: Int) =
        binding.avatarImage.apply {
            // A blank or null URL hides the avatar. Otherwise the image loads as a small icon with
            // both theme colors.
            if (!iconUrl.isNullOrBlank()) {
                ImageLoader.load(
                    this,
                    iconUrl,
                    ImageSize.SmallIcon,
                    secondaryColor,
                    accentColor
                )
            } else {
                visibility = View.GONE
            }
        }

    /**
     * A listId of 0 is the default when no id was given, so no screen view is tracked.
     */
    override fun onDataChanged() {
        val listId = viewModel.listId
        // Returns early so tracking never runs for the unset id.
        if (listId == 0L) return
        viewModel.trackScreenView(listId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, and null arguments also give 0L.
        listName = arguments?.getString("name")
        viewModel.setParams(
            arguments?.getString("url"),
            arguments?.getString("layout"),
            arguments?.getLong("id") ?: 0L,
            arguments?.getString("ARGS_SESSION_ID")
        )
        // The listeners are registered here, before the view exists, so results posted while this
        // fragment was covered are delivered once it is started again.
        setupLists()
    }

    companion object

}
