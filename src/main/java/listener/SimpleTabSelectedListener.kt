package listener

import com.google.android.material.tabs.TabLayout

/**
 * A [TabLayout.OnTabSelectedListener] with empty callbacks; subclasses override only the ones
 * they need.
 */
open class SimpleTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
