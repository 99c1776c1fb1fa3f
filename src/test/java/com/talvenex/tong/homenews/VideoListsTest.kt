/*
 * Checks the two places the video list appears. The first is VideoLiveListActivity, launched from
 * the main shell, whose VideoListFragment adapter fills after the screen opens. The second is the
 * VideoTabsFragment on the main screen with its two tabs. The live list's title bar right view
 * leads to SearchActivity.
 */
package com.talvenex.tong.homenews

import com.talvenex.tong.AcctTestKit
import com.talvenex.tong.homenews.HomeNewsKit.waitUntil
import com.talvenex.tong.homenews.HomeNewsKit.find
import com.talvenex.tong.homenews.HomeNewsKit.next
import com.talvenex.tong.homenews.HomeNewsKit.open
import com.talvenex.tong.homenews.HomeNewsKit.start
import com.talvenex.tong.modules.main.MainActivity
import com.talvenex.tong.modules.main.fragments.VideoListFragment
import com.talvenex.tong.modules.search.SearchActivity
import com.talvenex.tong.modules.video.VideoLiveListActivity
import com.talvenex.tong.modules.video.VideoTabsFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The video tab and the standalone live list, fed by the mall's video list. */
@RunWith(RobolectricTestRunner::class)
class VideoListsTest {

    @Before
    fun setUp() {
        AcctTestKit.freshSession()
    }

    @Test
    fun liveListScreenShowsTheVideoListAndSearchesFromItsTitleBar() {
        val main = start(MainActivity::class.java)
        // launch only starts the screen from the shell. open builds the activity from that started
        // intent so the fragment inside it can be found.
        VideoLiveListActivity.launch(main)
        val live = open(next(main), VideoLiveListActivity::class.java)
        val list = live.find<VideoListFragment>()
        waitUntil { list.mVideoAdapter.data.isNotEmpty() }
        com.android.base.utils.time = 0L
        // The shared time value is zeroed before this click, as before every click in these tests
        // that must start a screen.
        live.viewBinding.titleBar.rightView.performClick()
        assertEquals(SearchActivity::class.java.name, next(live).component?.className)
    }

    @Test
    fun videoTabHasLiveAndVideoPages() { // V1 tab
        val main = start(MainActivity::class.java)
        val tabs = main.find<VideoTabsFragment>()
        // bind wraps the fragment's existing view, so the tabs read here are the ones already set
        // up and not a fresh inflation.
        val binding = com.talvenex.tong.databinding.FragmentVideoBinding.bind(tabs.requireView())
        assertEquals(2, binding.tabLayout.tabCount)
        // Comparing against the string resource makes the check hold in whatever locale the test
        // runs.
        assertEquals(main.getString(com.talvenex.tong.R.string.live), binding.tabLayout.getTabAt(0)!!.text)
    }
}
