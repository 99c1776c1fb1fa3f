package com.android.base.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter over a fixed list of fragments. CultureAdapter, FragmentAdapter,
 * ChannelPagerAdapter and ModulePagerAdapter are this class under the names their callers use.
 */
class FragmentListPagerAdapter : FragmentStateAdapter {

    private val fragments: List<Fragment?>

    constructor(activity: FragmentActivity, fragments: List<Fragment?>) : super(activity) {
        this.fragments = fragments
    }

    constructor(fragment: Fragment, fragments: List<Fragment?>) : super(fragment) {
        this.fragments = fragments
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]!!
}
