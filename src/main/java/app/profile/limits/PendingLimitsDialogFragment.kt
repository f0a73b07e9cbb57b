/*
 * Hosts the pending-limits bottom sheet in a fragment: onCreateView builds a ComposeView that
 * renders PendingLimitsBottomSheet with this fragment's view model, and the sheet's dismiss
 * callback is passed on to the hosting activity.
 */
package app.profile.limits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.profile.ProfileViewModel2
import com.zenredor.ui.main.MainFragmentActivity

class PendingLimitsDialogFragment : BaseLimitsDialogFragment() {
    /**
     * Scoped to this fragment, so this ProfileViewModel2 instance is separate from any held by
     * other fragments.
     */
    private val viewModel by viewModels<ProfileViewModel2>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no attached context, no view is created and the fragment shows nothing.
        val context = context ?: return null
        val composeView = ComposeView(context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.c_2.b)
            setContent {
                MaterialTheme {
                    // The dismiss lambda acts only when the host is a MainFragmentActivity; under
                    // any other activity the safe cast yields null and nothing closes.
                    PendingLimitsBottomSheet(viewModel) {
                        (activity as? MainFragmentActivity)?.closeBottomSheet()
                    }
                }
            }
        }
        return composeView
    }
}
