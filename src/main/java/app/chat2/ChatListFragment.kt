/*
 * Shows a themed, searchable chat list that refreshes on swipe, on fragment results from other
 * screens and on view model state. onViewCreated registers the result listeners, wires the swipe
 * gesture, subscribes to the view model and sets up the action button and fonts. The recycler
 * adapter is created only when a container arrives that is new to this view (onChatLoaded, then
 * applyTheme, then setupRecyclerView). Chat lists that arrive earlier are replayed from chatState
 * when the adapter is built. Every request goes through fetchChats, which asks the view model only
 * when the network is available.
 */
package app.chat2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseFragment
import app.base.DataListener
import app.container.model.ContainerEntity
import app.container.model.ContainerTheme
import app.model.ConnectionInfo
import translations.Translation
import app.ui.binding.ListBinding
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.parseColorOrDefault
import app.ui.util.tintBackgroundDrawable
import app.ui.util.utf8ByteCount
import at.intros.api.commons.NetworkUtils
import chat.ChatItemEntity
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import kotlinx.coroutines.launch

/**
 * As a DataListener it reports a screen view both on data changes and whenever the fragment's menu
 * becomes visible.
 */
class ChatListFragment : BaseFragment(), DataListener {

    private lateinit var binding: ListBinding
    /** The event whose styling this view took (its first event may come by a silent update), or null. */
    private var styledEventId: Long? = null

    private val viewModel: ChatViewModel by viewModels()

    private var searchQuery: String = ""

    /**
     * Swipe-to-refresh sends no query, purge flag or reload flag; all three are forwarded as null.
     */
    private fun refreshChats() {
        fetchChats(null, null, null)
    }

    override fun onDataChanged() {
        // Tracking runs only while the fragment is attached, not being removed and has a context;
        // otherwise the call does nothing.
        if (!isDetached && !isRemoving && context != null) {
            viewModel.trackScreenView()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ListBinding.inflate(inflater, container, false)
        // Clearing the id ties styling to this view, so a recreated view is themed by the next
        // container rather than keeping the old view's state.
        styledEventId = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Result listeners and LiveData observers use viewLifecycleOwner, so they are dropped with
        // the view and re-registered for each new one.
        setupResultListeners()
        setupSwipeRefresh()
        observeViewModel()
        setupBackButton()
        loadAvatars()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) onDataChanged()
    }

    private fun setupResultListeners() {
        registerSearchListener()
        registerFetchResultListener()
    }

    private fun observeViewModel(): ChatViewModel {
        viewModel.container.observe(viewLifecycleOwner) { onChatLoaded(it) }
        viewModel.appCallbackState.observe(viewLifecycleOwner) { onRefreshing(it) }
        viewModel.translations.observe(viewLifecycleOwner) { onHeaderUpdate(it) }
        viewModel.user.observe(viewLifecycleOwner) { onNoop(it) }
        viewModel.chatState.observe(viewLifecycleOwner) { onChatsUpdated(it) }
        viewModel.progressLive.observe(viewLifecycleOwner) { onRefreshingChanged(it) }
        return viewModel
    }

    private fun onChatLoaded(container: ContainerEntity?) {
        // A null container or a silent update leaves the current theme and adapter as they are
        // (a new view takes them whatever the update).
        if (container != null && container.isNewTo(styledEventId)) applyTheme(container.containerConfig).also { styledEventId = container.id }
    }

    /**
     * Only a true appCallbackState starts a reload fetch; false or null does nothing.
     */
    private fun onRefreshing(refreshing: Boolean?) = onReloadRequested(refreshing)

    /**
     * Requires a non-null translation; the same holds for the chat list and progress values below.
     */
    private fun onHeaderUpdate(translation: Translation?) = bindHeader(translation!!)

    private fun onNoop(connectionInfo: ConnectionInfo?) {
    }

    private fun onChatsUpdated(list: List<ChatItemEntity>?) = showChats(list!!)

    private fun onRefreshingChanged(refreshing: Boolean?) = setRefreshing(refreshing!!)

    /**
     * Each themed container builds a fresh adapter that replaces the previous one. It is then
     * given the view model's current chat list, if any, so chats delivered before theming are not
     * lost.
     */
    private fun setupRecyclerView(
        bgColor: Int,
        placeholderBgColor: Int,
        textColor: Int,
        placeholderTextColor: Int,
        primaryColor: Int,
        accentColor: Int
    ): RecyclerView {
        return binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ChatListAdapter(
                bgColor,
                placeholderBgColor,
                textColor,
                placeholderTextColor,
                primaryColor,
                accentColor,
                ::onChatItemClicked
            ) {
                // Each item's title text is a date formatted by the view model.
                getChatTitle(it)
            }
            (viewModel.chatState.value)?.let { showChats(it) }
        }
    }

    private fun getChatTitle(date: Long?): String {
        return viewModel.formatDate(date)
    }

    private fun onChatItemClicked(chat: ChatItemEntity) {
        (activity as? MainFragmentActivity)?.openChat(
            chat.thingId, false, chat.name, chat.pictureUrl
        )
    }

    /**
     * All three arguments pass unchanged to the view model. When offline the spinner is stopped
     * instead, so a swipe without network does not spin indefinitely.
     */
    private fun fetchChats(
        query: String?,
        purgeCache: Boolean?,
        reload: Boolean?
    ) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            viewModel.sendMessage(query, purgeCache, reload)
        } else {
            setRefreshing(false)
        }
    }

    private fun setupSwipeRefresh(): SwipeRefreshLayout = binding.swipeRefresh.apply {
        setOnRefreshListener { refreshChats() }
    }

    /**
     * Every colour goes through parseColorOrDefault, so a null theme or a missing field still
     * yields a colour.
     */
    private fun applyTheme(theme: ContainerTheme?): ListBinding {
        binding.root.setBackgroundColor(
            parseColorOrDefault(theme?.backgroundColor)
        )
        binding.recyclerView.tintBackgroundDrawable(
            parseColorOrDefault(theme?.backgroundColor)
        )
        binding.emptyChatContainer.setBackgroundColor(
            parseColorOrDefault(theme?.backgroundColor)
        )
        binding.swipeRefresh.setColorSchemeColors(
            parseColorOrDefault(theme?.accentColor)
        )
        ViewStyler.setImageViewsDrawableTint(
            parseColorOrDefault(theme?.iconColor),
            binding.iconView
        )
        // The adapter's primaryColor receives the theme's accentColor, and its accentColor
        // receives onAccentColor.
        setupRecyclerView(
            parseColorOrDefault(theme?.itemBackgroundColor),
            parseColorOrDefault(theme?.placeholderBackgroundColor),
            parseColorOrDefault(theme?.itemTextColor),
            parseColorOrDefault(theme?.placeholderTextColor),
            parseColorOrDefault(theme?.accentColor),
            parseColorOrDefault(theme?.onAccentColor)
        )
        binding.actionButton.also { secondaryButton ->
            ViewStyler.setViewsTint(
                parseColorOrDefault(theme?.accentColor),
                secondaryButton
            )
            secondaryButton.setTextColor(
                parseColorOrDefault(theme?.onAccentColor)
            )
        }

        return binding
    }

    private fun registerSearchListener() {
        // Listening on the activity's fragment manager lets other fragments in the activity reach
        // this one. A later registration for the same key replaces this listener.
        activity?.supportFragmentManager?.setFragmentResultListener(
            SEARCH_CHAT_REQUEST_KEY, viewLifecycleOwner
        ) { _, bundle -> onSearchResult(bundle) }
    }

    private fun onSearchResult(bundle: Bundle) {
        // A bundle without the query key is ignored. The query is run before it is stored.
        bundle.getString(SEARCH_CHAT_BUNDLE_KEY)?.let { query ->
            onSearchQuery(query)
            searchQuery = query
        }
    }

    private fun registerFetchResultListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            FETCH_CHAT_LIST_REQUEST_KEY, viewLifecycleOwner
        ) { _, bundle -> onFetchResult(bundle) }
    }

    private fun onFetchResult(bundle: Bundle) {
        // Bundle.getBoolean yields false when the key is missing, so a result without the flag
        // fetches without purging.
        fetchChats(null, bundle.getBoolean(NEW_CONNECTION_CONTENT_SHOULD_PURGE_CACHE_BUNDLE_KEY), null)
    }

    private fun setRefreshing(refresh: Boolean): ListBinding {
        binding.swipeRefresh.isRefreshing = refresh
        return binding
    }

    private fun onReloadRequested(reload: Boolean?): ListBinding {
        // A reload never purges the cache; it sends purge false and reload true.
        if (reload == true) fetchChats(null, false, true)
        return binding
    }

    /**
     * For example, "ab" counts 2 and is below MIN_ALLOWED_SEARCH (3), so both views hide and
     * nothing is fetched. "abc" shows them and fetches. An empty query also shows them and fetches
     * with "".
     */
    private fun onSearchQuery(query: String): ListBinding {
        // Queries that are too short (but not empty) hide the list and skip fetching
        val shouldClean = query.utf8ByteCount() < MIN_ALLOWED_SEARCH &&
            query.isNotEmpty()
        binding.recyclerView.visibility =
            if (shouldClean) View.GONE else View.VISIBLE
        binding.emptyChatContainer.visibility =
            if (shouldClean) View.GONE else View.VISIBLE
        if (shouldClean) return binding
        fetchChats(query, null, null)
        return binding
    }

    private fun bindHeader(translation: Translation): ListBinding {
        binding.titleText.text = translation.toolbarChats
        binding.actionButton.text = translation.buttonText
        return binding
    }

    /**
     * The action button, labelled from translation.buttonText, sends the activity to its home
     * screen.
     */
    private fun setupBackButton(): ListBinding = binding.actionButton.apply {
        setOnClickListener { onBackClicked(it) }
    }.run { binding }

    private fun onBackClicked(view: View) {
        (activity as? MainFragmentActivity)?.navigateHome()
    }

    /**
     * Applies the app's regular typeface to the title and the action button.
     */
    private fun loadAvatars(): ListBinding {
        TypefaceApplier.applyTypeface(
            App.instance.regularTypeface,
            binding.titleText
        )

        TypefaceApplier.applyTypeface(
            App.instance.regularTypeface,
            binding.actionButton
        )
        return binding
    }

    /**
     * Before any theme has created the adapter, the cast yields null and the list is skipped here;
     * setupRecyclerView replays it later. Visibility is set right away, even though the adapter
     * update runs in a coroutine on the fragment's lifecycle scope.
     */
    private fun showChats(chats: List<ChatItemEntity>): RecyclerView {
        val recyclerView = binding.recyclerView
        lifecycleScope.launch {
            (recyclerView.adapter as? ChatListAdapter)?.setChats(chats)
        }
        // An empty list hides the recycler, leaving the empty-chat container in view.
        recyclerView.visibility = if (chats.isEmpty()) View.GONE else View.VISIBLE
        return recyclerView
    }

    /**
     * The request and bundle keys must match the ones the sending fragments use, or their results
     * never arrive here.
     */
    companion object {
        private const val SEARCH_CHAT_REQUEST_KEY = "SEARCH_CHAT_REQUEST_KEY"
        private const val SEARCH_CHAT_BUNDLE_KEY = "SEARCH_CHAT_BUNDLE_KEY"
        private const val FETCH_CHAT_LIST_REQUEST_KEY = "FETCH_CHAT_LIST_REQUEST_KEY"
        private const val NEW_CONNECTION_CONTENT_SHOULD_PURGE_CACHE_BUNDLE_KEY =
            "NEW_CONNECTION_CONTENT_SHOULD_PURGE_CACHE_BUNDLE_KEY"
        private const val MIN_ALLOWED_SEARCH = 3
    }
}
