/*
 * Names FragmentListPagerAdapter, the fixed-list ViewPager2 adapter, as CultureAdapter.
 */
package com.android.base.ui.adapter

typealias CultureAdapter = FragmentListPagerAdapter
