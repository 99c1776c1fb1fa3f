/*
 * Names FragmentListPagerAdapter, the fixed-list ViewPager2 adapter, as FragmentAdapter.
 */
package com.android.base.ui.adapter

typealias FragmentAdapter = FragmentListPagerAdapter
