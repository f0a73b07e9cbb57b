/*
 * Shows the schedule filter bottom sheet inside a fragment through Compose and reports back
 * through the fragment result API. Dismissing asks the hosting MainFragmentActivity to close the
 * filter. Tapping for results posts a bundle with a true flag under a fixed request key, for a
 * listener registered under that key.
 */
package app.filters

import app.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.zenredor.ui.main.MainFragmentActivity

class MeetingListFilterFragment : BaseFragment() {

    /**
     * The result goes to the activity's fragment manager, so the listener must be registered
     * there. While the fragment is detached, activity is null and nothing is sent.
     */
    private fun setMeetingListFilterResult() =
        activity?.let {
            it.supportFragmentManager?.setFragmentResult(
                "MEETING_LIST_FRAGMENT_GET_LIST_REQUEST_KEY",
                bundleOf(
                    "MEETING_LIST_FRAGMENT_GET_LIST_BUNDLE_KEY" to true
                )
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null while unattached keeps requireContext below from throwing.
        if (context == null) return null
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // fragment itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    ScheduleFilterBottomSheet(
                        onDismiss = {
                            (activity as? MainFragmentActivity)?.run {
                                closeScheduleFilter()
                            }
                        },
                        onResultClick = ::setMeetingListFilterResult
                    )
                }
            }
        }
    }
}
