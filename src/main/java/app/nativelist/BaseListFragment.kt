package app.nativelist

import app.base.BaseFragment

/**
 * Base of the native list screens.
 */
abstract class BaseListFragment : BaseFragment()
