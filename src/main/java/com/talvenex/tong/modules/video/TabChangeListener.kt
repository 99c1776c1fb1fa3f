/*
 * Tab selection listener whose selected and unselected callbacks do nothing.
 */
package com.talvenex.tong.modules.video

import com.google.android.material.tabs.TabLayout
import listener.SimpleTabSelectedListener

class TabChangeListener : SimpleTabSelectedListener() {
    override fun onTabSelected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }
}
