package torvonex

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zenredor.App

/**
 * Base of the meeting-limit sheet: shown as a dialog, so MainFragmentActivity.closeBottomSheet
 * dismisses it. Its view model comes from the app component's factory, as the screens' do.
 */
abstract class BasePendingLimitsBottomSheetFragment : DialogFragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = App.instance.appComponent.viewModelFactory
}
