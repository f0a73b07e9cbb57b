/*
 * Shows a location opt-in screen whose texts come from translations LiveData, and leaves it for
 * the expo floor plan when the user continues. onViewCreated reads the url and title arguments,
 * subscribes to the view model and wires the button, in that order. The continue click pops this
 * fragment, records that the opt-in was shown, and asks the hosting MainFragmentActivity to open
 * the floor plan with the stored url and title.
 */
package ui.locationoptin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import databinding.FragmentLocationOptInBinding
import translations.Translation

class LocationOptInFragment : BaseFragment() {

    private lateinit var url: String
    private lateinit var title: String
    private lateinit var tagg: String

    private lateinit var binding: FragmentLocationOptInBinding

    /**
     * Scoped to the activity, so fragments of the same activity share one instance.
     */
    private val viewModel: LocationOptInViewModel by activityViewModels()

    companion object

    private fun closeAndOpenMainScreen() {
        // popBackStack only queues the removal, so activity is still reachable for the steps
        // below.
        activity?.supportFragmentManager?.popBackStack()

        App.instance
            .preferences
            .edit()
            .putBoolean("IS_FLOOR_PLAN_OPT_IN_ALREADY_SHOWN", true)
            .apply()

        // Under any other host the flag is still saved, but no floor plan opens.
        val mainFragmentActivity = (activity as? MainFragmentActivity) ?: return
        mainFragmentActivity.openExpoFloorPlan(url, title)
    }

    private fun readArguments() {
        // Without an arguments bundle nothing is assigned; a missing key yields an empty string.
        arguments?.let { args ->
            url = args.getString("ENABLE_LOCATION_OPT_IN_FRAGMENT_ARGS_URL", "")
            title = args.getString("ENABLE_LOCATION_OPT_IN_FRAGMENT_ARGS_TITLE", "")
            tagg = args.getString("ENABLE_LOCATION_OPT_IN_FRAGMENT_ARGS_TAGG", "")
        }
    }

    private fun observeState() {
        // Tied to the view lifecycle, so updates stop once the binding's views are destroyed.
        viewModel.locationState.observe(viewLifecycleOwner) {
            bindState(it)
        }
    }

    private fun bindState(state: Translation) {
        binding.titleText.text = state.locationOptInTitle
        binding.descriptionText.text = state.locationOptInDescription
        binding.continueButton.text = state.locationOptInContinue
        binding.footerText.text = state.locationOptInFooter
    }

    private fun setClickListeners() {
        binding.continueButton.setOnClickListener {
            onContinueClicked(it)
        }
    }

    private fun onContinueClicked(view: View) {
        closeAndOpenMainScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocationOptInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        observeState()
        setClickListeners()
    }

}
