package leads

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenredor.App

/**
 * Base of the lead-qualification choice sheets; MainFragmentActivity shows it as a dialog and
 * closeBottomSheet dismisses it.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    /** The app component's factory builds the sheets' view models, as BaseFragment does for screens. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = App.instance.appComponent.viewModelFactory
}
