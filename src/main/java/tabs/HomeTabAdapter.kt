package tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of the main tabs, in the order they are added; each says whether the top search bar
 * shows above it.
 */
class HomeTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val tabs = mutableListOf<Pair<Fragment, Boolean>>()

    fun addTab(fragment: Fragment, showsSearch: Boolean) {
        tabs.add(fragment to showsSearch)
    }

    fun fragmentAt(position: Int): Fragment? = tabs.getOrNull(position)?.first

    fun isTabVisible(position: Int): Boolean = tabs.getOrNull(position)?.second == true

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = tabs[position].first
}
