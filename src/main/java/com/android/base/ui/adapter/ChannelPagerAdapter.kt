/*
 * Names FragmentListPagerAdapter, the fixed-list ViewPager2 adapter, as ChannelPagerAdapter.
 */
package com.android.base.ui.adapter

typealias ChannelPagerAdapter = FragmentListPagerAdapter
