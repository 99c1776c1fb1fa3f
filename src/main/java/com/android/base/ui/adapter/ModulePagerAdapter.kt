/*
 * Names FragmentListPagerAdapter, the fixed-list ViewPager2 adapter, as ModulePagerAdapter.
 */
package com.android.base.ui.adapter

typealias ModulePagerAdapter = FragmentListPagerAdapter
