package com.talvenex.tong.modules.main.fragments.home

/**
 * MainActivityV2's home tab: the top-tab container [HomeFragment] of this package under the name
 * its caller uses.
 */
typealias HomeTabFragment = HomeFragment
