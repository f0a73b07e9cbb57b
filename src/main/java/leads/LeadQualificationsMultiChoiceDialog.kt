/*
 * Shows a bottom sheet holding a Compose multi-choice sheet. Its title is read from the arguments
 * in onCreate, before the view is built. Dismissing the sheet asks the host activity to navigate
 * back.
 */
package leads

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenredor.ui.main.MainFragmentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LeadQualificationsMultiChoiceDialog : BaseBottomSheetDialog() {
    /**
     * Kept empty when there are no arguments or the title key is missing.
     */
    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Passing "" as the default returns an empty string when the key is absent.
            it.getString("LEAD_QUALIFICATIONS_FRAGMENT_TITLE", "")?.let { value ->
                title = value
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val safeContext = this.context ?: return null

        return ComposeView(safeContext).apply {
            // Disposes the composition when the lifecycle owning this view is destroyed, so it
            // does not outlive the view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                MaterialTheme {
                    multiChoiceSheet(
                        screenTitle = title,
                        onDismissClicked = {
                            (activity as? MainFragmentActivity)?.navigateBack()
                        }
                    )
                }
            }
        }
    }

    companion object
}
