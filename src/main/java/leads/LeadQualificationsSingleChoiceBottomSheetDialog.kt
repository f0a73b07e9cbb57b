/*
 * A bottom sheet fragment that reads a title from its arguments in onCreate. It then shows that
 * title in a Compose single-selection sheet, and its callback asks the hosting activity to close
 * the sheet.
 */
package leads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.zenredor.ui.main.MainFragmentActivity

class LeadQualificationsSingleChoiceBottomSheetDialog : BaseBottomSheetDialog() {

    /**
     * An empty default means the sheet still renders when no title argument was supplied.
     */
    private var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView uses title. A missing bundle or key leaves the empty
        // string.
        arguments?.let { it.getString("LEAD_QUALIFICATIONS_FRAGMENT_TITLE", "")?.let { string -> title = string } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null, so no view is created, if the fragment has no context.
        return context?.let {
            ComposeView(it).apply {
                // Disposes the composition when the view tree's lifecycle is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MaterialTheme {
                        // The sheet closes only if the host is a MainFragmentActivity. With any
                        // other host, the cast yields null and nothing happens.
                        LeadQualificationsBottomSheetDialogSingleSelection(title = title) {
                            (activity as? MainFragmentActivity)?.closeBottomSheet()
                        }
                    }
                }
            }
        }
    }
}
