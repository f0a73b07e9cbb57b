package app.interests

import app.base.BaseFragment
import com.zenredor.ui.main.MainFragmentActivity

/**
 * Base of the interest list screens.
 */
abstract class BaseUserListFragment : BaseFragment() {

    protected fun closeScreen() {
        (activity as? MainFragmentActivity)?.navigateBack()
    }
}
