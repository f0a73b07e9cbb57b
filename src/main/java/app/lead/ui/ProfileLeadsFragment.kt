/*
 * A paged list of a profile's leads, where the profile id from the fragment arguments is handed to
 * the view model in onCreate and every later load goes through it. The view model's LiveData drive
 * the screen: the container theme restyles the views and adapter, leadRemoved delivers the paging
 * flow that is fed into the adapter, and applicationState triggers refreshes and filter updates. A
 * load-state listener switches between the list and the empty screen. Row callbacks passed to the
 * adapter open a bottom sheet menu, a confirm dialog, a clipboard copy or navigation through
 * MainFragmentActivity.
 */
package app.lead.ui

import app.base.BaseFragment
import app.ui.util.TypefaceApplier
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.material3.MaterialTheme
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.lead.LeadEntity
import app.container.model.ContainerEntity
import app.container.model.ContainerTheme
import app.ui.binding.ProfileLeadsBottomSheetBinding
import app.ui.binding.ScrollableListBinding
import composables.ProfileLeadsSectionsViewPickerWrapper as ProfileLeadsViewPickerWrapper
import db.ActionDialog
import app.lead.ui.EmptyItemsContent
import app.ui.util.ViewStyler
import app.ui.util.copyToClipboard
import app.ui.util.observeOnce
import app.ui.util.parseColorOrDefault
import app.ui.util.setRightDrawable
import app.ui.util.ViewStyler.setViewsStrokeColor
import app.ui.util.showCustomToast
import translations.Translation
import at.intros.api.commons.NetworkUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class ProfileLeadsFragment : BaseFragment() {

    private lateinit var binding: ScrollableListBinding
    /**
     * Stays 0L until onCreate reads the argument, and Bundle.getLong also yields 0L when the key
     * is absent.
     */
    private var profileId: Long = 0L
    private val viewModel: LeadNotesViewModel by viewModels()
    /**
     * Created on first access and held by the fragment, not its view, so it outlives view
     * recreation; its labels are read from translationsState at that moment.
     */
    private val adapter: LeadQualificationsAdapter by lazy { createAdapter() }
    /**
     * Kept as one field instance so setupRecyclerView can remove and re-add the same listener.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { handleLoadState(it) }

    companion object {
        fun newInstance(profileId: Long) = ProfileLeadsFragment().apply {
            // The key must match the one onCreate reads.
            arguments = Bundle().apply { putLong("profile_id", profileId) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileId = requireArguments().getLong("profile_id")
        // Set before any observers are registered, so the view model's data belongs to this
        // profile.
        viewModel.setLeadId(profileId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollableListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerFragmentResultListeners()
        // Attaches the adapter and its listeners before observeViewModel can deliver paging data
        // or load states to them.
        setupRecyclerView()
        setupEmptyItemsScreens()
        setupActivityViewPickerComposable()
        observeViewModel()
    }

    private fun applyLoadingState(isLoading: Boolean?) {
        // Runs for both true and false, and is skipped only for null.
        isLoading?.let { viewModel.notifyLeadDeletedIfNeeded(profileId) }
        if (viewModel.isQualificationSection()) {
            adapter.refresh()
        }
        // The filter flag is true for true or null, and false only for false; e.g. null gives
        // updateLeadsFilter(true).
        viewModel.updateLeadsFilter(isLoading != false)
    }

    private fun applyLeadUpdate(container: ContainerEntity?) {
        // A null container still runs all three calls, each with null values.
        viewModel.setCurrentLeadsSection(profileId, container?.containerConfig?.textColor.parseColorOrDefault())
        viewModel.syncCdpTracking(profileId, container?.teamsData?.teamId)
        applyTheme(container?.containerConfig)
    }

    // ── View Initialization ───────────────────────────────────────────────────

    private fun setupActivityViewPickerComposable() = binding.activityViewPicker.apply {
        setContent {
            MaterialTheme {
                ProfileLeadsViewPickerWrapper(viewModel)
            }
        }
    }

    /**
     * The adapter takes seven parsed colors in a fixed order, and the call must keep that order.
     */
    private fun applyTheme(theme: ContainerTheme?) = binding.apply {
        root.setBackgroundColor(theme?.backgroundColor.parseColorOrDefault())
        backgroundView.setBackgroundColor(theme?.backgroundColor.parseColorOrDefault())
        emptyItemsScreen.setBackgroundColor(theme?.cardColor.parseColorOrDefault())
        adapter.updateDimensions(
            theme?.accentColor.parseColorOrDefault(),
            theme?.accentSecondaryColor.parseColorOrDefault(),
            theme?.cardColor.parseColorOrDefault(),
            theme?.cardSecondaryColor.parseColorOrDefault(),
            theme?.textColor.parseColorOrDefault(),
            theme?.highlightColor.parseColorOrDefault(),
            theme?.outlineColor.parseColorOrDefault()
        )
    }

    private fun setupEmptyItemsScreens() = binding.emptyItemsComposeView.apply {
        setContent {
            MaterialTheme {
                // The action navigates only when the host is a MainFragmentActivity; otherwise it
                // does nothing.
                EmptyItemsContent(viewModel) {
                    (activity as? MainFragmentActivity)?.navigateToLeadQualifications(profileId)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The Paging library shows the header for prepend and the footer for append load states,
        // so two instances are created.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            LoadStateFooterAdapter(adapter),
            LoadStateFooterAdapter(adapter)
        )
        // Removing first keeps one registration when the view is recreated, because the adapter
        // survives and would otherwise get a second copy.
        adapter.removeLoadStateListener(loadStateListener)
        adapter.addLoadStateListener(loadStateListener)
        // Scrolls back to the top whenever a refresh has finished
        viewLifecycleOwner.lifecycleScope.launch {
            // Emits once per finished refresh: Loading → NotLoading scrolls once, while append
            // changes with refresh still NotLoading pass no new value. The collection ends with
            // the view's lifecycle scope.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    if (adapter.itemCount > 0) binding.recyclerView.scrollToPosition(0)
                }
        }
    }

    /**
     * The three labels are fixed at creation, and a later translations value does not change them.
     * The callbacks must follow the constructor's parameter order.
     */
    private fun createAdapter() = LeadQualificationsAdapter(
        viewModel.translationsState.value?.save ?: "Save",
        viewModel.translationsState.value?.cancel ?: "Cancel",
        viewModel.translationsState.value?.editQualification ?: "Edit Qualification",
        ::onUserNameClicked,
        { openLeadsMenuBottomSheetDialog(it) },
        ::textLongPressed,
        ::formatLeadsProfileTime,
        ::editLeadNote,
        ::closeLeadNoteEditMode,
        ::openQualificationScreen,
        { viewModel.getTeams(it) },
        { NetworkUtils.isNetworkAvailable(context) }
    )

    // ── LiveData Observation ──────────────────────────────────────────────────

    private fun observeViewModel() = viewModel.apply {
        containerState.observe(viewLifecycleOwner) { applyLeadUpdate(it) }
        translationsState.observe(viewLifecycleOwner) { bindTranslation(it) }
        leadRemoved.observe(viewLifecycleOwner) { collectNoteChanges(it) }
        // An emission makes the adapter retry its failed loads.
        leadsSectionState.observeOnce(viewLifecycleOwner) { adapter.retry() }
        notesState.observe(viewLifecycleOwner) {
            // Shown on every notesState value, with an empty text when no success message is
            // loaded.
            activity?.showCustomToast(translationsState.value?.successMessage ?: "")
        }
        error.observeOnce(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        // The value, possibly null, decides the refresh and filter in applyLoadingState.
        applicationState.observe(viewLifecycleOwner) { applyLoadingState(it) }
    }

    /** Collects the section shown now; the previous section's collection ends (it would overwrite the list). */
    private var notesJob: kotlinx.coroutines.Job? = null

    private fun collectNoteChanges(flow: Flow<PagingData<LeadEntity>>?) {
        // Stops the earlier section's collection so only the newest flow feeds the adapter.
        notesJob?.cancel()
        // Uses the fragment's scope rather than the view's, so it survives view recreation.
        // repeatOnLifecycle restarts the block each time the state reaches CREATED and cancels it
        // on destroy.
        notesJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A null flow collects nothing. collectLatest cancels a pending submitData when
                // newer PagingData arrives.
                flow?.collectLatest { adapter.submitData(it) }
            }
        }
    }

    /**
     * Shows the empty screen when all loads finished without items or the refresh failed.
     */
    private fun handleLoadState(loadState: CombinedLoadStates) {
        // With all three loads idle, the empty screen depends only on the item count; e.g. 0 items
        // shows it and 3 hide it.
        if (loadState.append is LoadState.NotLoading &&
            loadState.prepend is LoadState.NotLoading &&
            loadState.refresh is LoadState.NotLoading
        ) {
            setEmptyScreenVisible(adapter.itemCount <= 0)
        } else if (loadState.refresh is LoadState.Loading) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyItemsScreen.visibility = View.GONE
        }
        // Checked separately, so a failed refresh shows the empty screen whatever the append and
        // prepend states are.
        if (loadState.refresh is LoadState.Error) {
            setEmptyScreenVisible(true)
        }
    }

    /**
     * Listens to the profile screen's refresh requests for the list and the comments.
     */
    private fun registerFragmentResultListeners() {
        // Registered on the activity's fragment manager and bound to viewLifecycleOwner, so the
        // listeners drop when the view is destroyed.
        activity?.supportFragmentManager?.apply {
            setFragmentResultListener(
                "PROFILE_LEADS_FRAGMENT_REFRESH_UI_REQUEST_KEY",
                viewLifecycleOwner
            ) { _, _ ->
                viewModel.getLeadsSection()
            }
            setFragmentResultListener(
                "PROFILE_LEADS_FRAGMENT_REFRESH_COMMENTS_REQUEST_KEY",
                viewLifecycleOwner
            ) { _, _ ->
                viewModel.showComments()
            }
        }
    }

    // ── Actions ───────────────────────────────────────────────────────────────

    private fun textLongPressed(text: String) {
        context?.copyToClipboard(text)
        // The toast text is null when translations have not arrived.
        activity?.showCustomToast(viewModel.translationsState.value?.copiedToClipboard)
    }

    /**
     * False leaves edit mode, and openLeadNoteEdit passes true to enter it.
     */
    private fun closeLeadNoteEditMode(lead: LeadEntity) = viewModel.updateLeadStatus(lead, false)

    private fun editLeadNote(lead: LeadEntity, text: String) {
        // The save closes edit mode, with the new text when it is stored.
        viewModel.addLeadNote(profileId, lead, text)
    }

    private fun confirmDeleteLead(lead: LeadEntity) {
        // Without a context the delete request is dropped.
        val ctx = context ?: return
        // No dialog is shown while translations are still missing.
        viewModel.translationsState.value?.let { ts ->
            ActionDialog.ActionDialogBuilder(ctx).apply {
                setTitle(ts.removeLead)
                setMessage(ts.removeLeadConfirmation)
                setPositiveButton(ts.confirm, object : ActionDialog.ActionDialogCallback {
                    override fun onAction() {
                        // The lead is removed only on the positive button.
                        viewModel.removeLead(profileId, lead)
                    }
                })
                // Colors are read from the container state when the dialog opens.
                show(
                    viewModel.containerState.value?.containerConfig?.cardColor.parseColorOrDefault(),
                    viewModel.containerState.value?.containerConfig?.accentColor.parseColorOrDefault(),
                    viewModel.containerState.value?.containerConfig?.textColor.parseColorOrDefault()
                )
            }
        }
    }

    // ── Binding Wrappers ──────────────────────────────────────────────────────

    private fun bindTranslation(translation: Translation) = binding.apply {
        viewModel.postTranslationTitle(translation)
    }

    // ── Navigation ────────────────────────────────────────────────────────────

    private fun openQualificationScreen() =
        (activity as? MainFragmentActivity)?.navigateToLeadQualifications(profileId)

    private fun onUserNameClicked(lead: LeadEntity) {
        // Navigates only when the lead has a profileId and the host is a MainFragmentActivity.
        lead.profileId?.let { id ->
            (activity as? MainFragmentActivity)?.navigateToProfile(id)
        }
    }

    private fun openLeadNoteEdit(lead: LeadEntity) = viewModel.updateLeadStatus(lead, true)

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun setEmptyScreenVisible(visible: Boolean) = binding.apply {
        if (!visible) {
            recyclerView.visibility = View.VISIBLE
            emptyItemsScreen.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            emptyItemsScreen.visibility = View.VISIBLE
        }
    }

    private fun formatLeadsProfileTime(millis: Long): String = viewModel.formatDate(millis)

    private fun openLeadsMenuBottomSheetDialog(lead: LeadEntity) = context?.let { ctx ->
        if (NetworkUtils.isNetworkAvailable(ctx)) {
            val dialog = BottomSheetDialog(ctx)
            val sheetBinding = ProfileLeadsBottomSheetBinding.inflate(LayoutInflater.from(ctx))
            // The sheet views are bound before they become the dialog's content.
            bindBottomSheetMenu(dialog, sheetBinding, lead)
            dialog.setContentView(sheetBinding.root)
            dialog.show()
        }
    }

    private fun bindBottomSheetMenu(
        dialog: BottomSheetDialog,
        binding: ProfileLeadsBottomSheetBinding,
        lead: LeadEntity
    ) = binding.apply {
        TypefaceApplier.applyTypeface(App.instance.regularTypeface, bZResendOverview)
        TypefaceApplier.applyTypeface(App.instance.regularTypeface, bZEditLead, bZRemoveLead)
        bZResendOverview.text = viewModel.translationsState.value?.resendOverview
        bZEditLead.text = viewModel.translationsState.value?.editLead
        bZRemoveLead.text = viewModel.translationsState.value?.removeLead
        root.setBackgroundColor(viewModel.containerState.value?.containerConfig?.sheetBackgroundColor.parseColorOrDefault())
        bZResendOverview.setTextColor(viewModel.containerState.value?.containerConfig?.textColor.parseColorOrDefault())
        bZEditLead.setTextColor(viewModel.containerState.value?.containerConfig?.secondaryTextColor.parseColorOrDefault())
        // This color comes from a fixed literal, not from the container theme.
        bZRemoveLead.setTextColor("#FF4444".parseColorOrDefault())
        setViewsStrokeColor(viewModel.containerState.value?.containerConfig?.secondaryTextColor.parseColorOrDefault(), ivClose)
        seperator.setBackgroundColor(viewModel.containerState.value?.containerConfig?.separatorColor.parseColorOrDefault())
        ivClose.setOnClickListener { dismissSheet(dialog) }
        // Each click handler closes the sheet after starting its action.
        bZEditLead.setOnClickListener { onEditClicked(lead, dialog) }
        bZRemoveLead.setOnClickListener { onDeleteClicked(lead, dialog) }
    }

    private fun dismissSheet(dialog: BottomSheetDialog) = dialog.dismiss()

    private fun onEditClicked(lead: LeadEntity, dialog: BottomSheetDialog) {
        // Edit mode is set on the lead before the sheet closes.
        openLeadNoteEdit(lead)
        dialog.dismiss()
    }

    private fun onDeleteClicked(lead: LeadEntity, dialog: BottomSheetDialog) {
        // The confirm dialog opens while the sheet closes, and the lead is removed only if the
        // user confirms.
        confirmDeleteLead(lead)
        dialog.dismiss()
    }
}
