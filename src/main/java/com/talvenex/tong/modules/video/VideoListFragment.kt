package com.talvenex.tong.modules.video

/**
 * The video and live list page: the list fragment of modules/main/fragments under the name the
 * video tab, the home top tabs and the live list screen use.
 */
typealias VideoListFragment = com.talvenex.tong.modules.main.fragments.VideoListFragment
