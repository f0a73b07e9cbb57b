package home

import app.base.BaseFragment

/**
 * A screen with tabs that handles the back button itself first.
 */
abstract class BaseTabFragment : BaseFragment() {

    /** True when the back press was used here (closing search, going back to the first tab). */
    open fun onBackPressed(): Boolean = false
}
