/*
 * Shows a searchable, paged list of scans for one list type, with a themed header icon, sticky
 * rows drawn by an item decoration, and empty or "keep typing" states. onCreate fixes the list
 * type; onViewCreated registers the fragment-result listener, sets fonts, attaches the
 * RecyclerView, wires input listeners, starts observing the ViewModel and requests the first load.
 * Search edits and fragment results both go through updateListType on the ViewModel. Each Success
 * state it emits rebinds the header, progress, translations and adapter sync flag, then submits
 * its paging data. The adapter's load-state listener then switches between the list and the empty
 * views.
 */
package app.feed

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.commons.NetworkUtils
import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo
import app.base.DataListener
import app.container.model.ContainerEntity
import app.interests.StickyHeaderDecoration
import app.lists.ListType
import app.lists.FeedItem
import translations.Translation
import app.ui.binding.FragmentScannedListBinding
import app.ui.binding.OfflineScanItemBinding
import app.feed.EmptySearchLabelContent
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.addTextWatcher
import app.ui.util.applyTypeface
import app.ui.util.isWhitespaceOnly
import app.ui.util.parseColorOrDefault
import app.ui.util.removeAllItemDecorations
import app.ui.util.removeWhitespace
import app.ui.util.utf8ByteCount
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScannedListProfileFragment : BaseScanFragment(), DataListener {
    private lateinit var binding: FragmentScannedListBinding
    /**
     * Set once in onCreate, before any view exists, and then used by the adapter, the decoration's
     * view holders and the search hint.
     */
    private lateinit var listType: ListType

    /**
     * Uses binding, so it must first be read after onCreateView has inflated it.
     */
    private val adapterDelegate by lazy { createAdapter() }
    /**
     * Holds the pending delayed hide of the spinner so that a later show request can cancel it
     * before it fires.
     */
    private var hideProgressJob: Job? = null

    companion object {}

    //
    // ViewModel
    //
    private val viewModel: ListProfileViewModel by viewModels()

    //
    // Lifecycle
    //
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val typeString = arguments?.getString("BUNDLE_SCANNED_TYPE")
        // A missing argument falls back to Scanned, and so does any string for which fromValue
        // yields null.
        listType = typeString?.let { ListType.fromValue(it) } ?: ListType.Scanned
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cache binding for later access
        binding = FragmentScannedListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView must run before observeState, because setLoadingEnabled reads the
        // adapter back from the RecyclerView and silently does nothing while it is unset.
        // loadScannedList runs last, so the first load starts with no query.
        registerScannedListListener()
        setupHeader()
        setupRecyclerView() // Setup RecyclerView
        setupListeners() // Setup listeners
        observeState() // Observe the ViewModel's state
        loadScannedList()
    }

    override fun onDestroyView() {
        // Cleared by key as the view goes away; the listener was also tied to viewLifecycleOwner
        // when it was registered.
        parentFragmentManager.clearFragmentResultListener("UPDATE_SCANNED_LIST_REQUEST_KEY")
        super.onDestroyView()
    }
    //
    // Listeners Setup
    //
    private fun registerScannedListListener() {
        parentFragmentManager.setFragmentResultListener(
            "UPDATE_SCANNED_LIST_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            val shouldUpdate = bundle.getBoolean("UPDATE_SCANNED_LIST_BUNDLE_KEY", false)
            if (shouldUpdate) {
                // Reloads with the defaults, a null query and loading disabled, so any text still
                // in the search field is not sent with this reload.
                loadScannedList()
            }
        }
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { goBack() }

        binding.globalSearchField.addTextWatcher {
            onSearchTextChanged(it)
        }

        // The clear-search button is visible only while the field has focus. The separate clear
        // button follows whether the field has text.
        binding.globalSearchField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.clearSearchButton.visibility = View.VISIBLE
            } else {
                binding.clearSearchButton.visibility = View.GONE
            }
        }
        binding.clearSearchButton.setOnClickListener {
            clearSearchText()
        }
        binding.clearButton.setOnClickListener {
            clearSearchText()
        }
    }

    /**
     * Two byte counts drive this. The label check strips whitespace first, so "a b" counts 2 bytes
     * and shows the label. A whitespace-only input such as "  " counts 0 bytes but still shows the
     * label. Counting is in UTF-8 bytes, not characters: "é" alone is 2 bytes and still too short,
     * while a 4-byte emoji passes.
     */
    private fun onSearchTextChanged(userInput: Editable) {
        val input = userInput.toString()
        val cleanInput = input.removeWhitespace()
        val cleanByteCount = cleanInput.utf8ByteCount()
        binding.apply {
            clearButton.visibility = if (input.isNotEmpty()) View.VISIBLE else View.GONE
            if ((cleanByteCount in 1..2) || input.isWhitespaceOnly()) {
                keepTypingLabel.visibility = View.VISIBLE
            } else {
                keepTypingLabel.visibility = View.GONE
            }
        }

        // The raw text, whitespace included, is sent. Loading is enabled for any non-empty input
        // whose cleaned form has fewer than 3 bytes, which includes whitespace-only input.
        loadScannedList(
            userInput.toString(),
            isLoadingEnabled = userInput.isNotEmpty() && cleanByteCount < 3
        )

        //Hide search results while the query is 1 or 2 bytes long
        val byteCount = input.utf8ByteCount()
        // This check counts the raw input, whitespace included, unlike the label check. For
        // example, " a" is 2 bytes here and hides every result view. "  a" is 3 bytes and hides
        // nothing, yet its cleaned form is 1 byte, so the label still shows.
        if (byteCount in 1..2) {
            binding.recyclerView.visibility = View.GONE
            binding.composeView.visibility = View.GONE
            binding.offlineEmptyState.root.visibility = View.GONE
        }
    }

    private fun clearSearchText() {
        binding.globalSearchField.setText("")
    }

    //
    // UI Setup
    //
    private fun setupHeader() = with(binding) {
        applyTypeface(App.instance.boldTypeface, offlineEmptyState.title)
        applyTypeface(App.instance.regularTypeface, offlineEmptyState.body, keepTypingLabel)
    }

    /**
     * Only sets the Compose content for the given query; whether the view is visible is decided by
     * setupViews.
     */
    private fun setupEmptySearchScreen(searchQuery: String): ComposeView {
        val composeView = binding.composeView
        composeView.setContent {
            MaterialTheme {
                EmptySearchLabelContent(searchQuery)
            }
        }
        return composeView
    }

    private fun bindTranslations(translations: Translation) = with(binding) {
        // As an expression this when must cover every ListType, so adding a list type needs a
        // branch here.
        globalSearchField.hint = when (listType) {
            ListType.Scanned -> translations.searchHint + " " + translations.scannedHint
            ListType.ScannedYou -> translations.searchHint + " " + translations.scannedByHint
        }
        offlineEmptyState.title.text = translations.emptyListTitle
        offlineEmptyState.body.text = translations.emptyListBody
        keepTypingLabel.text = translations.keepTypingText
    }

    private fun setProgressVisible(isVisible: Boolean) {
        with(binding) {
            // While offline the spinner is forced hidden, whatever is requested, and no hide job
            // is scheduled or cancelled.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                progress.visibility = View.GONE
                return
            }
            when {
                isVisible -> {
                    hideProgressJob?.cancel()
                    progress.visibility = View.VISIBLE
                }
                else -> {
                    // Hiding waits 500 ms. If a show arrives within that time, it cancels the job
                    // and the spinner stays up. Because the job runs in the view's lifecycleScope,
                    // it ends with the view.
                    hideProgressJob = viewLifecycleOwner.lifecycleScope.launch {
                        delay(500)
                        progress.visibility = View.GONE
                    }
                }
            }
        }
    }

    //
    // RecyclerView Setup
    //
    private fun setupRecyclerView() = with(binding.recyclerView) {
        layoutManager = LinearLayoutManager(activity)
        adapter = adapterDelegate
        // Existing decorations are removed first so that running the setup again does not stack a
        // second sticky decoration.
        removeAllItemDecorations()
        addItemDecoration(createAdDecoration())
    }

    private fun createAdapter(): ItemListAdapter {
        val adapter = ItemListAdapter(
            listType,
            { timestamp: Long -> viewModel.formatTimestamp(timestamp) },
            { adLocation: AdLocation -> viewModel.fetchBannerAd(adLocation) },
            { bannerAdd: BannerAdInfo -> viewModel.saveBannerAd(bannerAdd) },
            ::openThingProfile,
            ::openSessionDetails,
            ::openUrl,
            ::getTranslation
        )
        // The empty state is chosen only when the source refresh is idle, pagination has reached
        // its end and there are no items. Every other combination, including loading in progress,
        // keeps the list shown.
        adapter.addLoadStateListener { loadState ->
            // Show the empty state once everything is loaded and no items came back
            if (loadState.source.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached && adapter.itemCount < 1
            ) {
                setupViews()
            } else {
                showList()
            }
            if (loadState.refresh is LoadState.NotLoading) {
                // After each idle refresh the decorations are redrawn, so the sticky rows match
                // the new items.
                binding.recyclerView.invalidateItemDecorations()
            }
        }
        return adapter
    }

    private fun createAdDecoration(): StickyHeaderDecoration = with(binding) {
        StickyHeaderDecoration(
            recyclerView,
            { position -> isAdPosition(position) },
            { parent, position -> createViewHolder(parent, position) }
        )
    }

    /**
     * The bounds are checked before getItemViewType, so positions the decoration asks about after
     * the list shrinks return false instead of reaching the adapter. Only view type 1 counts.
     */
    private fun isAdPosition(position: Int): Boolean {
        return position != RecyclerView.NO_POSITION &&
                position >= 0 && position < adapterDelegate.itemCount &&
                adapterDelegate.getItemViewType(position) == 1
    }

    /**
     * Builds a detached view for the decoration to draw, not a recycled row. It is bound only when
     * the snapshot item at that position is a FeedItem.Title; otherwise the inflated layout is
     * returned unbound.
     */
    private fun createViewHolder(parent: ViewGroup, position: Int): View {
        val item = adapterDelegate.snapshot().items.getOrNull(position)
        val offlineScans = item as? FeedItem.Title
        val itemBinding = OfflineScanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = OfflineScanViewHolder(
            itemBinding,
            listType,
            adapterDelegate.colors,
            ::getTranslation
        )
        if (offlineScans != null) {
            viewHolder.bind(offlineScans, NetworkUtils.isNetworkAvailable(context))
        }
        return itemBinding.root
    }

    //
    // Data loading
    //
    private fun loadScannedList(
        userInput: String? = null,
        isLoadingEnabled: Boolean = false
    ) {
        // Every load path, whether initial, fragment result or search edit, goes through this
        // single ViewModel call along with the fixed list type.
        with(viewModel) {
            updateListType(listType, userInput, isLoadingEnabled)
        }
    }

    //
    // State Observation
    //
    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner, ::handleViewState)
    }

    /**
     * Empty views appear only once a Success state is cached. An empty query shows the offline
     * empty state, while a non-empty query shows the Compose label built for that query.
     */
    private fun setupViews() = with(binding) {
        recyclerView.visibility = View.GONE

        //Set hidden ComposeView
        val searchQuery = globalSearchField.text.toString()
        setupEmptySearchScreen(searchQuery)

        //Manage ComposeView state using cached view state
        val cachedState = viewModel.state.value
        if (cachedState is ContentState.Success) {
            if (globalSearchField.text.isEmpty()) {
                offlineEmptyState.root.visibility = View.VISIBLE
            } else {
                composeView.visibility = View.VISIBLE
            }
        }
    }

    private fun showList() = with(binding) {
        recyclerView.visibility = View.VISIBLE
        offlineEmptyState.root.visibility = View.GONE
        composeView.visibility = View.GONE
    }

    private fun handleViewState(viewState: ContentState) {
        when (viewState) {
            is ContentState.Empty -> setProgressVisible(true)
            is ContentState.Success -> {
                bindHeaderInfo(viewState.container)
                setProgressVisible(viewState.syncing)
                setLoadingEnabled(viewState.networkAvailable)
                bindTranslations(viewState.translations)
                viewLifecycleOwner.lifecycleScope.launch {
                    // submitData suspends, so each Success state starts its own submission in the
                    // view's lifecycleScope.
                    adapterDelegate.submitData(viewState.profileList)
                }
            }
        }
    }

    /**
     * The network-available flag from the state is passed to setSyncing. The safe cast skips the
     * call if no ItemListAdapter is attached.
     */
    private fun setLoadingEnabled(isEnabled: Boolean) {
        (binding.recyclerView.adapter as? ItemListAdapter)?.setSyncing(isEnabled)
    }

    private fun bindHeaderIcon(
        pictureUrl: String?,
        likeBg: Int,
        thumbnailBackground: Int
    ) = with(binding) {
        headerBinding.apply {
            // A null or blank URL hides the whole header icon instead of loading a default.
            val safeUrl = pictureUrl.takeIf { !it.isNullOrBlank() }
            if (safeUrl != null) {
                headerBinding.root.visibility = View.VISIBLE
                ImageLoader.loadIconWithDefaults(
                    imageHolder = this,
                    url = safeUrl,
                    size = ImageSize.SmallIcon,
                    backgroundColor = thumbnailBackground,
                    iconTint = likeBg,
                )
            } else {
                headerBinding.root.visibility = View.GONE
            }
        }
    }

    private fun bindHeaderInfo(container: ContainerEntity) = with(binding) {
        // The container's theme is applied to the binding before the header icon is bound.
        ScanListThemer.applyTheme(binding, container.containerConfig)
        val pictureUrl = container.encodedPictureUrl

        // Parse colors and set header icon
        val likeBg = container.color.parseColorOrDefault()
        val thumbnailBackground = container.thumbnailUrl.parseColorOrDefault()

        bindHeaderIcon(pictureUrl, likeBg, thumbnailBackground)
    }

    private fun goBack() {
        navigateBack()
        (activity as? MainFragmentActivity)?.onBackNavigated()
    }

    /**
     * Returns null when the host activity is not a MainFragmentActivity, and the same holds for
     * the two open methods below.
     */
    private fun openThingProfile(thingId: Long): Result<Any>? {
        return (activity as? MainFragmentActivity)?.openThingProfile(thingId)
    }

    private fun openSessionDetails(sessionId: String): Result<Any>? {
        return (activity as? MainFragmentActivity)?.openSessionDetails(sessionId)
    }

    private fun openUrl(
        urlString: String,
        title: String
    ): Any? {
        return (activity as? MainFragmentActivity)?.openUrl(urlString, title)
    }

    /**
     * Gives the adapter and view holders their strings. Until the first Success state exists,
     * every key resolves to an empty string.
     */
    private fun getTranslation(key: ScannedListTranslationKey): String {
        (viewModel.state.value as? ContentState.Success)?.let { successState ->
            val translations = successState.translations
            return when (key) {
                ScannedListTranslationKey.OfflineScansTitle -> translations.offlineScansTitle
                ScannedListTranslationKey.ScanListTitle -> translations.scanListTitle
                ScannedListTranslationKey.ScannedByListTitle -> translations.scannedByListTitle
                ScannedListTranslationKey.OfflineScansBody -> translations.offlineScansBody
                ScannedListTranslationKey.OfflineScansSyncingBody -> translations.offlineScansSyncingBody
                ScannedListTranslationKey.OfflineScansLabel -> translations.offlineScansLabel
            } ?: ""
        }
        return ""
    }

    override fun onDataChanged() {
        // An external data change re-applies the same list type through changeListType rather than
        // through loadScannedList.
        viewModel.changeListType(listType)
    }

}
