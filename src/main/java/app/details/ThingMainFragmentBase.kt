package app.details

import app.base.BaseFragment

/**
 * Base of the person's profile screen.
 */
abstract class ThingMainFragmentBase : BaseFragment()
