/*
 * Shows a Compose screen for picking an event container and reports a successful pick to the
 * activity. Search text goes from the screen to the view model, and the fragment then observes the
 * view model's searchText to run searchContainers. A pick needs a network connection and then
 * observes selectContainer: success posts a fragment result, and failure leads to logout. The
 * logout dialog uses the same observeNavigation path, which navigates through EventPickerRoute.
 */
package com.zenredor.ui.login.eventPicker

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import at.intros.api.commons.NetworkUtils
import app.container.model.ContainerEntity
import com.zenredor.ui.dialog.DefaultDialog
import fennotix.BaseFragment
import app.fennotix.FennoTixViewModel
import app.ui.util.navigateIfActionExists
import app.ui.util.showToast

class EventPickerFragment : BaseFragment() {

    private val viewModel: FennoTixViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a context no view is created, and null is returned.
        return context?.let {
            ComposeView(it).apply {
                // Ties disposal of the composition to the view tree's lifecycle, so it is disposed
                // each time the view is destroyed.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                )
                setContent {
                    MaterialTheme {
                        EventPickerScreen(
                            viewModel,
                            onSearchValueChange = ::onSearchValueChanged,
                            onSelectEvent = ::onEventSelected,
                            formatEventDate = viewModel::formatDate,
                            onLogoutClicked = ::onLogoutClicked,
                            isInitialNetworkStatusAvailable = { NetworkUtils.isNetworkAvailable(context) },
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSearchQuery()
        // Starts with an empty search string before the user types anything.
        viewModel.refreshContainers("")
    }

    private fun observeNavigation() {
        // Each call registers another observer on the result of logout().
        viewModel.logout().observe(viewLifecycleOwner) { navigateAway(it) }
    }

    /**
     * The emitted Unit is ignored, so any emission triggers navigation.
     */
    private fun navigateAway(unit: Unit) {
        navigateIfActionExists(
            findNavController(),
            EventPickerRoute.route(),
        )
    }

    private fun onEventSelected(container: ContainerEntity?) {
        // When offline, a toast shows the translated network error, or "Network error" if
        // translations are not loaded yet.
        if (NetworkUtils.isNetworkAvailable(context)) {
            // A null container passes a null id to selectContainer.
            viewModel.selectContainer(container?.id).observe(viewLifecycleOwner, ::onLoginResult)
        } else {
            activity?.let {
                it.showToast(viewModel.translations.value?.networkError ?: "Network error")
            }
        }
    }

    private fun onLoginResult(successful: Boolean) {
        if (successful) {
            val bundle = bundleOf("successful-login" to true)
            // The result goes to the activity's fragment manager, so a listener registered there
            // under "event-picker" receives successful-login = true.
            activity?.supportFragmentManager?.setFragmentResult("event-picker", bundle)
        } else {
            // A failed selection logs the user out and navigates away.
            observeNavigation()
        }
    }

    // Builds the logout confirmation dialog; confirming it logs out and navigates away.
    private fun onLogoutClicked(): DefaultDialog.Builder? {
        return context?.let { context ->
            DefaultDialog.Builder(context).apply {
                // If translations are not loaded, the dialog has no message or buttons but is
                // still styled and shown.
                viewModel.translations.value?.let {
                    setMessage(it.logoutMessage())
                    // The positive button cancels, and logging out sits on the negative button.
                    setPositiveButton(it.cancel())
                    setNegativeButton(it.logout(), object : DefaultDialog.OnClickListener {
                        override fun onClick() {
                            observeNavigation()
                        }
                    })
                }
                setStyle(DefaultDialog.Style.RED)
                show(Color.parseColor("#FFFFFF"), Color.parseColor("#282D30"), viewModel.versionCode)
            }
        }
    }

    companion object {}

    private fun onSearchValueChanged(search: String) {
        viewModel.onSearchTextChanged(search)
    }

    private fun observeSearchQuery() =
        viewModel.apply {
            searchText.observe(viewLifecycleOwner) { applySearchQuery(it) }
    }

    private fun applySearchQuery(search: String?) {
        // The !! throws if searchText emits null.
        viewModel.apply { searchContainers(search!!) }
    }
}
