/*
 * Shows the lead qualifications screen for one profile as a Compose view inside a fragment. The
 * profile id is read from the arguments in onCreate, before any view exists. Each time a view is
 * created, the view model starts loading leads, the user and the qualifications for that profile.
 * The screen's callbacks hand navigation to the host activity and post a refresh result when data
 * changes. Once the view model reports success, the fragment shows the saved message and navigates
 * back.
 */
package leads

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lead.ui.LeadQualificationsViewModel2
import app.ui.util.showCustomToast as showMessage
import com.zenredor.ui.main.MainFragmentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LeadQualificationsFragment: Fragment() {
    /**
     * Stays -1 when the fragment has no arguments; if arguments exist but lack the key,
     * Bundle.getLong gives 0 instead.
     */
    private var profileId: Long = -1

    private val viewModel by viewModels<LeadQualificationsViewModel2>()

    // The view models come from the app's component (Hilt would hand its factory to an entry point).
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = com.zenredor.App.instance.appComponent.viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            profileId = it.getLong("LEAD_QUALIFICATIONS_ARGS_FRAGMENT_PROFILE_ID")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A fragment not attached to a context gets no view at all, so none of the loads below
        // start.
        val safeContext = this.context ?: return null

        // This runs on every view creation, including a return from the back stack, so the data is
        // reloaded each time rather than only once per fragment.
        resetViewModelState()

        return ComposeView(safeContext).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )

            setContent {
                MaterialTheme {
                    // Each callback does nothing when the host activity is not a
                    // MainFragmentActivity, since the safe cast yields null.
                    LeadQualificationsScreen(
                        viewModel,
                        profileId,
                        openSingleChoiceLeadsQualificationBottomSheetDialog = {
                            (this@LeadQualificationsFragment.activity as? MainFragmentActivity)?.openQualificationsFragment(it)
                        },
                        openMultiChoiceLeadsQualificationBottomSheetDialog = {
                            (this@LeadQualificationsFragment.activity as? MainFragmentActivity)?.openLeadQualificationsWithTitle(it)
                        },
                        openLeadQualificationWebSettings = {
                            (this@LeadQualificationsFragment.activity as? MainFragmentActivity)?.openTeamSettings()
                        },
                        onBackClicked = {
                            (this@LeadQualificationsFragment.activity as? MainFragmentActivity)?.navigateBack()
                        },
                        onDataChanged = { setRefreshProfileLeadsFragmentResult() },
                        )
                }
            }

            // consume touches so they don't reach the view below
            isClickable = true

            isFocusable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }

    private fun resetViewModelState() {
        viewModel.refreshLeads(profileId)
        viewModel.loadUser(profileId)
        viewModel.loadLeadQualifications(profileId)
    }

    /**
     * The result goes to the activity's fragment manager, not the child manager, so only listeners
     * registered there under this key receive the empty bundle.
     */
    private fun setRefreshProfileLeadsFragmentResult() =
        activity?.supportFragmentManager?.setFragmentResult("PROFILE_LEADS_FRAGMENT_REFRESH_UI_REQUEST_KEY", bundleOf())

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume with
        // the next view.
        viewModel.getSuccessState().observe(viewLifecycleOwner) {
            onRefreshRequested(it)
        }
    }

    /**
     * A false value is ignored. On true, the message comes from the current translations and is
     * null if they have not loaded yet.
     */
    private fun onRefreshRequested(it: Boolean) {
        if (it) {
            activity?.showMessage(viewModel.translationsState.value?.leadQualificationsSavedMessage)
            (activity as? MainFragmentActivity)?.navigateBack()
        }
    }

    companion object
}
