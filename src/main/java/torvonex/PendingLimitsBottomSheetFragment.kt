/*
 * Hosts the pending-limits sheet in a fragment by returning a ComposeView. Its content wires the
 * fragment's own MeetingViewModel into the dialog and routes dismissal to the host activity.
 */
package torvonex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.zenredor.ui.main.MainFragmentActivity
import app.meeting.MeetingViewModel

/**
 * Hosts [PendingLimitsBottomSheetDialog] in a ComposeView.
 */
class PendingLimitsBottomSheetFragment : BasePendingLimitsBottomSheetFragment() {

    /**
     * viewModels() scopes this instance to the fragment, so it survives configuration changes and
     * is not shared with the activity.
     */
    private val viewModel: MeetingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null, and so no view, when the fragment has no context.
        return context?.let { ctx ->
            androidx.compose.ui.platform.ComposeView(ctx).apply {
                // Ties disposal of the composition to the view tree's lifecycle owner being
                // destroyed.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    MaterialTheme {
                        // Keyed on the fragment so the same lambda survives recomposition; when
                        // the activity is not a MainFragmentActivity, the close call is skipped.
                        val onDismiss: () -> Unit = remember(this@PendingLimitsBottomSheetFragment) {
                            {
                                (activity as? MainFragmentActivity)?.closeBottomSheet()
                            }
                        }
                        PendingLimitsBottomSheetDialog(viewModel = viewModel, onDismiss = onDismiss)
                    }
                }
            }
        }
    }
}
