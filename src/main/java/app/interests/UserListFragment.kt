/*
 * Shows a paged list of users for one list type read from the fragment arguments, with text
 * search, swipe refresh, theme colours and an empty state. onViewCreated registers a fragment
 * result listener, builds the views and the UserAdapter, starts observing the view model's
 * container and translation LiveData, and then loads users. Each load asks the view model for a
 * profiles stream for the list type and query, keeps the LiveData returned by observeInPlaceOf,
 * and submits each PagingData to the adapter in the view lifecycle scope. Two adapter load-state
 * listeners drive the progress views and choose between the empty state and the list.
 */
package app.interests

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.DataListener
import app.container.model.ContainerTheme
import translations.Translation
import app.ui.binding.FragmentUserListBinding
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.observeInPlaceOf
import app.ui.util.parseColorOrDefault
import app.ui.util.setHintColor as setHintColorOrDefault
import app.ui.util.setTintDrawablesFor
import at.intros.api.models.User
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import kotlinx.coroutines.launch

/**
 * A fragment to display a paginated list of users based on a specific category
 * (e.g., 'Interested', 'Interested In You', 'Skipped').
 * Features include real-time search, theme integration, and paging support.
 */
class UserListFragment : BaseUserListFragment(), DataListener {

    /**
     * Assigned in onCreateView; every helper below reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentUserListBinding
    private val viewModel: ListProfileViewModel by viewModels()
    /**
     * Set once in onCreate and compared against "interested", "interested_in_you" and "skipped";
     * any other value gives a blank title and makes onDataChanged do nothing.
     */
    private lateinit var listType: String
    /**
     * Holds the LiveData returned by the last observeInPlaceOf call, which is passed back in on
     * the next load.
     */
    private var searchResults: LiveData<*>? = null

    companion object {}

    // region Initialization

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the argument the fragment behaves as the "interested" list.
        listType = arguments?.getString("BUNDLE_INTERESTED_TYPE") ?: "interested"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initViews must attach the UserAdapter before loadUsers submits data and
        // before the theme observer styles list.adapter, or both casts find nothing.
        initializeData()
        initViews()
        setupViewModelObservers()
        setupClickListeners()
        loadUsers()
    }

    private fun initViews() {
        setupUI()
        setupSwipeRefresh()
        setupRecyclerView()
        setupSearch()
    }

    /**
     * Each known list type triggers a different view model call; an unknown type is ignored.
     */
    override fun onDataChanged() {
        when (listType) {
            "interested" -> viewModel.refreshContainers()
            "interested_in_you" -> viewModel.trackScreenView()
            "skipped" -> viewModel.refreshTranslations()
        }
    }

    // endregion

    // region Data Loading

    /**
     * Loads user profiles for the current list type, filtered by the given search query.
     */
    private fun loadUsers(query: String? = null) {
        // A null query asks for the unfiltered list; each non-null emission launches its own
        // submit coroutine.
        searchResults = viewModel.observeProfiles(listType, query).observeInPlaceOf(searchResults, viewLifecycleOwner) { profiles ->
            profiles?.let {
                // Paging 3 requires submission within a coroutine
                viewLifecycleOwner.lifecycleScope.launch {
                    // In Paging 3, submitData suspends until newer data replaces this stream. It
                    // runs in the view's lifecycleScope, so it ends when the view is destroyed.
                    submitPagingData(it)
                }
            }
        }
    }

    /**
     * If list.adapter is not a UserAdapter, the safe cast yields null and the page data is
     * dropped.
     */
    private suspend fun submitPagingData(profiles: PagingData<User>) {
        (binding.list.adapter as? UserAdapter)?.submitData(profiles)
    }

    // endregion

    // region UI Helpers

    private fun setProgressVisible(visible: Boolean) = binding.apply {
        // Both progress views always show and hide together.
        progress.isVisible = visible
        loading.isVisible = visible
    }

    /**
     * INVISIBLE keeps the list's layout space; the title text changes only once translations have
     * arrived, and depends on whether the search box is empty.
     */
    private fun showEmptyState() = binding.apply {
        emptyTitle.visibility = View.VISIBLE
        emptySubtitle.visibility = View.VISIBLE
        list.visibility = View.INVISIBLE
        viewModel.translationsState.value?.let { translation ->
            emptyTitle.text =
                if (search.text.isEmpty()) translation.noUsersTitle else translation.noResultsTitle
        }
    }

    /**
     * GONE removes the empty-state views from layout entirely.
     */
    private fun showListContent() = binding.apply {
        emptyTitle.visibility = View.GONE
        emptySubtitle.visibility = View.GONE
        list.visibility = View.VISIBLE
    }

    // endregion

    // region Event Handlers

    /**
     * Handles a user click from the adapter by passing the user's id to the hosting activity.
     */
    private fun onUserClicked(user: User): Result<Unit>? {
        // Only the "interested_in_you" list routes to the activity's dedicated handler; every
        // other type uses onUserSelected.
        val isLikeAction = listType == "interested_in_you"
        // A user without an id is passed on as -1; the result is null when the host is not a
        // MainFragmentActivity.
        val userId = user.id ?: -1L
        return (activity as? MainFragmentActivity)?.let {
            if (isLikeAction) it.onInterestedInYouUserSelected(userId) else it.onUserSelected(userId)
        }
    }

    /**
     * For example, typing "ab" shows the clear button but loads nothing, so the previous results
     * stay; "abc" loads with "abc"; deleting back to "" reloads the unfiltered list.
     */
    private fun handleQueryChange(query: String) = binding.apply {
        if (query.isEmpty()) {
            clearButton.visibility = View.GONE
            loadUsers()
        } else {
            clearButton.visibility = View.VISIBLE
            // Search only once the query has at least three characters
            if (query.length >= 3) {
                loadUsers(query)
            }
        }
    }

    private fun clearSearchText(v: View) {
        // Emptying the text fires the TextWatcher, which hides the clear button and reloads
        // without a filter.
        binding.search.setText("")
    }

    private fun onBackClicked(v: View) {
        navigateBack()
    }

    /**
     * The screen is closed first; the keyboard is hidden only when the host is a
     * MainFragmentActivity.
     */
    private fun navigateBack() {
        closeScreen()
        (activity as? MainFragmentActivity)?.hideKeyboard()
    }

    // endregion

    // region ViewModel Observation

    private fun setupViewModelObservers() {
        // A null container passes a null theme, so every colour comes from parseColorOrDefault's
        // fallback.
        viewModel.containerState.observe(viewLifecycleOwner) { container ->
            applyTheme(container?.containerConfig)
        }
        // Title and subtitle update on every translation emission; the empty-state title is set
        // only in showEmptyState.
        viewModel.translationsState.observe(viewLifecycleOwner) { translation ->
            updateTitle(translation)
            updateEmptySubtitle(translation)
        }
    }

    private fun updateTitle(translation: Translation) = binding.apply {
        // An unrecognised list type leaves the title blank.
        title.text = when (listType) {
            "interested" -> translation.interestedTitle
            "interested_in_you" -> translation.interestedInYouTitle
            "skipped" -> translation.skippedTitle
            else -> ""
        }
    }

    private fun updateEmptySubtitle(translation: Translation) {
        binding.emptySubtitle.text = translation.noUsersSubtitle
    }

    // endregion

    // region Setup Components

    private fun setupRecyclerView() = binding.run {
        list.layoutManager = LinearLayoutManager(activity)
        val adapter = UserAdapter(
            onUserClick = { user -> onUserClicked(user) }
        )

        // Progress stays visible while either the first load or a following page is loading.
        adapter.addLoadStateListener { loadState ->
            setProgressVisible(
                (loadState.refresh is LoadState.Loading ||
                        loadState.append is LoadState.Loading)
            )
        }

        // The empty state needs the source refresh to be idle, pagination to have reached its end
        // and the adapter to hold no items. For example, a search with zero matches gives refresh
        // NotLoading, end reached and count 0, so the empty state shows; any other combination
        // shows the list.
        adapter.addLoadStateListener { loadState ->
            val isLoadFinished = loadState.source.refresh is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached
            if (isLoadFinished) {
                if ((list.adapter?.itemCount ?: 0) < 1) {
                    showEmptyState()
                } else {
                    showListContent()
                }
            } else {
                showListContent()
            }
        }

        // Attached after both listeners are registered, so they see every load-state change from
        // the start.
        list.adapter = adapter
    }

    private fun setupSearch() = binding.run {
        // The hint is read once from the current value; if translations have not arrived yet it
        // stays null and is not updated later.
        search.hint = viewModel.translationsState.value?.searchHint
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke goes through handleQueryChange, including the clearing done by
                // the clear button.
                handleQueryChange(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun initializeData() {
        // The listener is tied to the view lifecycle, so results sent while the view is gone are
        // not handled here.
        this.parentFragmentManager.setFragmentResultListener(
            "UPDATE_INTERESTED_IN_YOU_LIST_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("UPDATE_INTERESTED_IN_YOU_LIST_BUNDLE_KEY", false)) {
                // Reloads with an empty-string query rather than null, so the view model receives
                // "" as the filter.
                loadUsers("")
            }
        }
    }

    private fun setupUI() {
        applyFonts()
    }

    private fun applyFonts() {
        // The bold typeface goes to the empty title and the regular one to the subtitle.
        val initialization = App
        val typeHeader = initialization.instance.boldTypeface
        TypefaceApplier.applyTypeface(typeHeader, binding.emptyTitle)
        val typeSubHeader = initialization.instance.regularTypeface
        TypefaceApplier.applyTypeface(typeSubHeader, binding.emptySubtitle)
    }

    private fun setupSwipeRefresh() = binding.apply {
        swipeRefresh.setOnRefreshListener {
            // Refreshing with "ab" in the box reloads the unfiltered list, since queries under
            // three characters become null. The spinner is cleared at once, and the progress views
            // from the load-state listener show the loading instead.
            loadUsers(search.text.toString().takeIf { it.length >= 3 })
            swipeRefresh.isRefreshing = false
        }
    }

    private fun setupClickListeners() = binding.run {
        clearButton.setOnClickListener { clearSearchText(it) }
        backButton.setOnClickListener { onBackClicked(it) }
    }

    // endregion

    // region Theme and Styling

    private fun applyTheme(theme: ContainerTheme?) {
        binding.apply {
            // Every colour passes through parseColorOrDefault, so a missing theme field falls back
            // instead of failing.
            rootLayout.setBackgroundColor(parseColorOrDefault(theme?.backgroundColor))
            list.setBackgroundColor(parseColorOrDefault(theme?.listBackgroundColor))
            searchContainer.setBackgroundColor(parseColorOrDefault(theme?.listBackgroundColor))
            toolbar.setBackgroundColor(parseColorOrDefault(theme?.barBackgroundColor))

            // Global Accents
            swipeRefresh.setColorSchemeColors(parseColorOrDefault(theme?.accentColor))
            ViewStyler.setImageViewsDrawableTint(parseColorOrDefault(theme?.accentColor), headerIcon)

            // TOP SECTION
            ViewStyler.setTextViewsColor(parseColorOrDefault(theme?.headerColor), title)

            // SEARCH BAR
            ViewStyler.setImageViewsDrawableTint(parseColorOrDefault(theme?.headerColor), backButton)
            ViewStyler.setImageViewsDrawableTint(parseColorOrDefault(theme?.foregroundColor), clearButton)
            divider.setBackgroundColor(parseColorOrDefault(theme?.foregroundColor))
            search.apply {
                setHintColorOrDefault(parseColorOrDefault(theme?.foregroundColor))
                setTextColor(parseColorOrDefault(theme?.foregroundColor))
                setBackgroundColor(parseColorOrDefault(theme?.barBackgroundColor))
                setTintDrawablesFor(binding.search, parseColorOrDefault(theme?.foregroundColor))
            }

            // USER LIST
            val adapter = list.adapter
            // setupRecyclerView has already run in onViewCreated, so the adapter is normally
            // present when the theme arrives.
            if (adapter is UserAdapter) {
                adapter.setStyle(
                    backgroundColor = parseColorOrDefault(theme?.barBackgroundColor),
                    textColor = parseColorOrDefault(theme?.foregroundColor),
                    iconSize = parseColorOrDefault(theme?.primaryTextColor),
                    iconTint = parseColorOrDefault(theme?.secondaryTextColor)
                )
            }
            // EMPTY STATE
            ViewStyler.setTextViewsColor(
                parseColorOrDefault(theme?.foregroundColor), emptyTitle
            )
            ViewStyler.setTextViewsColor(
                parseColorOrDefault(theme?.foregroundColor), emptySubtitle
            )

        }
    }

    // endregion
}
