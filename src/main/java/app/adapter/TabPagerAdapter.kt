/*
 * Gives a ViewPager2 two pages for one thingId: position 0 creates UserDetailsFragment and
 * position 1 creates ProfileLeadsFragment. pageCount stays 2. Any other position would get an
 * empty Fragment.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.details.UserDetailsFragment
import app.lead.ui.ProfileLeadsFragment

class TabPagerAdapter(
    fragment: Fragment,
    private val thingId: Long
) : FragmentStateAdapter(fragment) {

    /**
     * Must match the positions createFragment maps to content.
     */
    private var pageCount = 2

    override fun getItemCount(): Int = pageCount

    override fun createFragment(i: Int): Fragment {
        return when (i) {
            0 -> UserDetailsFragment.newInstance(thingId)
            1 -> ProfileLeadsFragment.newInstance(thingId)
            else -> Fragment()
        }
    }

    companion object
}
