/*
 * Base fragment for scanned-list screens whose back step works only under a MainFragmentActivity
 * host.
 */
package app.feed

import app.base.BaseFragment
import com.zenredor.ui.main.MainFragmentActivity

/**
 * Base of the scanned-list screens.
 */
abstract class BaseScanFragment : BaseFragment() {

    protected fun navigateBack() {
        (activity as? MainFragmentActivity)?.navigateBack()
    }
}
