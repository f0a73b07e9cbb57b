package app.filters3

import app.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.n1_2
import androidx.fragment.app.C_2
import app.filters2.FiltersBottomSheetDialog
import at.intros.api.commons.NetworkUtils
import c2.c_2
import com.zenredor.ui.main.MainFragmentActivity
import v0.r
import y0.m_2
import y0.p_2

class FilterFragment : BaseFragment() {
    private var listTypeIds = ""
    private var sessionId: String = ""
    private var filterExtensionIds: Long = 0

    companion object

    /**
     * Both key strings must match the ones used where this result is read; the payload only
     * carries the flag true.
     */
    private fun setFilterNativeListFragmentResult() {
        val result = c_2.b("DO_LIST_FILTER_BUNDLE_KEY" to true)
        C_2.b(
            this@FilterFragment,
            "DO_LIST_FILTER_REQUEST_KEY",
            result
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave the defaults: 0 for the extension ids and empty strings for the
        // list type ids and session id.
        filterExtensionIds = arguments?.getLong("ARG_FILTER_EXTENSION_IDS") ?: 0
        listTypeIds = arguments?.getString("ARG_FILTER_LIST_TYPE_IDS") ?: ""
        sessionId = arguments?.getString("ARG_FILTER_LIST_SESSION_ID") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Without an attached context no view is built and null is returned.
        return context?.let {
            ComposeView(it).apply {
                setViewCompositionStrategy(n1_2.c_2.b)
                // -1846679831 is also passed to p_2.S below, and both must stay equal.
                setContent(G0.c_2.c(-1846679831, true, object : Function2<m_2, Int, Unit> {
                    override fun invoke(p1: m_2, p2: Int) {
                        if ((p2 and 3) == 2 && p1.u()) {
                            p1.C()
                            return
                        }
                        if (p_2.J()) p_2.S(-1846679831, p2, -1, "com.zenredor.ui.main.filter.FilterFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (FilterFragment.kt:38)")
                        // FilterContent holds this ComposeView and the fragment, so it reads the
                        // fragment's argument values each time it runs.
                        r.a(
                            null,
                            null,
                            null,
                            G0.c_2.e(
                                565764541,
                                true,
                                FilterContent(view = this@apply, fragment = this@FilterFragment),
                                p1,
                                54
                            ),
                            p1,
                            3072,
                            7
                        )
                        if (p_2.J()) p_2.R()
                    }
                }))
            }
        }
    }

    /**
     * Builds the filter bottom sheet from the fragment's arguments and gives it three callbacks:
     * go back, publish the list filter result, and check the network.
     */
    private class FilterContent(private val view: ComposeView, private val fragment: FilterFragment) :
        Function2<m_2, Int, Unit> {

        override fun invoke(p1: m_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.u()) {
                p1.C()
                return
            }
            if (p_2.J()) p_2.S(565764541, p2, -1, "com.zenredor.ui.main.filter.FilterFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FilterFragment.kt:39)")
            val filterExtensionIds = fragment.filterExtensionIds
            val listTypeIds = fragment.listTypeIds
            val sessionId = fragment.sessionId

            // Each of the three blocks below reuses the lambda stored in p1. A new lambda is built
            // and stored with p1.K only when p1.m reports a changed input or p1.g returns the
            // m_2.a.a() marker.
            p1.T(1684478684)
            val changedFilterActivityListener = p1.m(fragment)
            val rememberedValue = p1.g()
            val rememberedListener: () -> Unit
            if (changedFilterActivityListener || rememberedValue == m_2.a.a()) {
                val value = { goBackInMain(fragment) }


                p1.K(value)
                rememberedListener = value
            } else {
                rememberedListener = rememberedValue as Function0<Unit>
            }
            val listener = rememberedListener
            p1.J()


            p1.T(1684481831)
            val changedAppViewListener = p1.m(fragment)
            val rememberedValue2 = p1.g()
            val rememberedReloadListener: () -> Unit
            if (changedAppViewListener || rememberedValue2 == m_2.a.a()) {
                val value2 = fragment::setFilterNativeListFragmentResult


                p1.K(value2)
                rememberedReloadListener = value2
            } else {
                rememberedReloadListener = rememberedValue2 as Function0<Unit>
            }
            val onAppReloadListingListener = rememberedReloadListener
            p1.J()


            p1.T(1684484464)
            val changedView = p1.m(view)
            val rememberedValue4 = p1.g()
            val rememberedNetworkCheck: () -> Boolean
            if (changedView || rememberedValue4 == m_2.a.a()) {
                val value3 = { checkNetwork(view) }


                p1.K(value3)
                rememberedNetworkCheck = value3
            } else {
                rememberedNetworkCheck = rememberedValue4 as Function0<Boolean>
            }
            val checkNetwork = rememberedNetworkCheck
            p1.J()

            FiltersBottomSheetDialog(
                filterExtensionIds,
                listTypeIds,
                sessionId,
                listener,
                onAppReloadListingListener,
                checkNetwork,
                p1,
                0
            )
            if (p_2.J()) p_2.R()
        }

        /**
         * Reads the view's context when called, so each check reflects the network state at that
         * moment.
         */
        private fun checkNetwork(view: ComposeView): Boolean {
            return NetworkUtils.isNetworkAvailable(view.context)
        }

        private fun goBackInMain(fragment: FilterFragment) {
            // Does nothing when the fragment is detached or its activity is not a
            // MainFragmentActivity.
            val parent = fragment.activity

            (parent as? MainFragmentActivity)?.navigateBack()
        }
    }
}
