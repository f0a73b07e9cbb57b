package app.adapter

import androidx.fragment.app.Fragment
import app.details.UserDetailsFragment
import app.lead.ui.ProfileLeadsFragment

class TabPagerAdapter(
    fragment: Fragment,
    private val thingId: Long
) : m3.a_2(fragment) {

    /**
     * Must match the positions M maps to content.
     */
    private var pageCount = 2

    override fun j(): Int = pageCount

    override fun M(i: Int): Fragment {
        // Any index other than 0 or 1 yields an empty Fragment.
        return when (i) {
            0 -> UserDetailsFragment.newInstance(thingId)
            1 -> ProfileLeadsFragment.newInstance(thingId)
            else -> Fragment()
        }
    }

    companion object
}
