/*
 * Hosts a Compose filter sheet inside a fragment. onCreate copies three arguments into fields,
 * falling back to 0 or an empty string, and onCreateView passes them to FiltersBottomSheetDialog
 * together with three callbacks: navigating back through the host activity, posting a fragment
 * result, and checking connectivity. The fields are read during composition, so they must be set
 * before the view exists, and onCreate running first ensures that.
 */
package app.filters3

import app.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import app.filters2.FiltersBottomSheetDialog
import at.intros.api.commons.NetworkUtils
import androidx.core.os.bundleOf
import com.zenredor.ui.main.MainFragmentActivity
import androidx.compose.material3.MaterialTheme

class FilterFragment : BaseFragment() {
    private var listTypeIds = ""
    private var sessionId: String = ""
    private var filterExtensionIds: Long = 0

    companion object

    /**
     * Posts a bundle holding only a true flag under the request key, for a listener registered on
     * the parent fragment manager.
     */
    private fun setFilterNativeListFragmentResult() {
        val result = bundleOf("DO_LIST_FILTER_BUNDLE_KEY" to true)
        setFragmentResult(
            "DO_LIST_FILTER_REQUEST_KEY",
            result
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong already gives 0 for a missing key, so the elvis only covers a missing arguments
        // bundle.
        filterExtensionIds = arguments?.getLong("ARG_FILTER_EXTENSION_IDS") ?: 0
        listTypeIds = arguments?.getString("ARG_FILTER_LIST_TYPE_IDS") ?: ""
        sessionId = arguments?.getString("ARG_FILTER_LIST_SESSION_ID") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // When the fragment has no attached context, no view is created and null is returned.
        return context?.let {
            ComposeView(it).apply {
                // Disposes the composition with the fragment's view lifecycle rather than on
                // window detach.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // The sheet reads the fragment's argument values each time it is drawn.
                setContent {
                    MaterialTheme {
                        FiltersBottomSheetDialog(
                            filterExtensionIds,
                            listTypeIds,
                            sessionId,
                            { FilterContent.goBackInMain(this@FilterFragment) },
                            ::setFilterNativeListFragmentResult,
                            { FilterContent.checkNetwork(this) }
                        )
                    }
                }
            }
        }
    }

    private object FilterContent {

        fun checkNetwork(view: ComposeView): Boolean {
            return NetworkUtils.isNetworkAvailable(view.context)
        }

        fun goBackInMain(fragment: FilterFragment) {
            val parent = fragment.activity

            (parent as? MainFragmentActivity)?.navigateBack()
        }
    }
}
