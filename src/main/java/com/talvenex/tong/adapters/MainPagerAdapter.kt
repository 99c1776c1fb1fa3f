package com.talvenex.tong.adapters

import com.android.base.ui.adapter.FragmentListPagerAdapter

/** The V1 main shell's pager: one page per fragment of a list. */
typealias MainPagerAdapter = FragmentListPagerAdapter
