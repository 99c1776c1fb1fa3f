package listener

import com.google.android.material.tabs.TabLayout

/**
 * A [TabLayout.OnTabSelectedListener] whose implementors supply only onTabSelected.
 */
interface OnTabSelectedAdapter : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/** The same listener under the name CultureTabsFragment uses. */
typealias TabSelectedListener = OnTabSelectedAdapter
