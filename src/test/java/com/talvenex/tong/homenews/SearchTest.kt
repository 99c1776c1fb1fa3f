/*
 * Checks SearchActivity. A keyword goes through the edit box and the search button, results arrive
 * in the recycler's adapter, and AppDataStore keeps the keywords as history with the newest first.
 * Two keywords route straight to the live list and the video search screens instead of listing
 * news. An empty keyword stores no history and starts no screen. History is cleared before each
 * test, so historyKeys reflects only that test's searches.
 */
package com.talvenex.tong.homenews

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvenex.tong.AcctTestKit
import com.talvenex.tong.homenews.HomeNewsKit.waitUntil
import com.talvenex.tong.homenews.HomeNewsKit.next
import com.talvenex.tong.homenews.HomeNewsKit.start
import com.talvenex.tong.modules.news.NewsActivity
import com.talvenex.tong.modules.search.SearchActivity
import com.talvenex.tong.modules.search.SearchVideoActivity
import com.talvenex.tong.modules.video.VideoLiveListActivity
import com.talvenex.tong.utils.AppDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search with history; two keywords open their own screens. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun setUp() {
        AcctTestKit.freshSession()
        AppDataStore.clearHistory()
    }

    /**
     * Sets the text, zeroes the shared time value, then clicks search. These tests zero that value
     * before every click that must run a search or start a screen.
     */
    private fun search(screen: SearchActivity, keyword: String) {
        screen.viewBinding.etContent.setText(keyword)
        com.android.base.utils.time = 0L
        screen.viewBinding.tvSearch.performClick()
    }

    @Test
    fun searchShowsMatchingNewsKeepsHistoryAndOpensAResult() {
        val screen = start(SearchActivity::class.java)
        search(screen, "城市")
        val results = screen.viewBinding.recycler.adapter as BaseQuickAdapter<*, *>
        waitUntil { results.data.isNotEmpty() }
        // History holds only this keyword, because setUp cleared it.
        assertEquals(listOf("城市"), AppDataStore.historyKeys())
        com.android.base.utils.time = 0L
        results.getOnItemClickListener()!!.onItemClick(results, screen.viewBinding.recycler, 0)
        assertEquals(NewsActivity::class.java.name, next(screen).component?.className)
        // clearing the box brings the history back
        screen.viewBinding.etContent.setText("")
        assertEquals(android.view.View.VISIBLE, screen.viewBinding.llSection.visibility)
    }

    @Test
    fun liveAndVideoKeywordsOpenTheirLists() { // keyword routes
        val screen = start(SearchActivity::class.java)
        search(screen, "直播")
        assertEquals(VideoLiveListActivity::class.java.name, next(screen).component?.className)
        search(screen, "视频")
        assertEquals(SearchVideoActivity::class.java.name, next(screen).component?.className)
        // The later search comes first: the video keyword sits ahead of the live one.
        assertEquals(listOf("视频", "直播"), AppDataStore.historyKeys())
    }

    @Test
    fun anEmptyKeywordSearchesNothingAndKeepsNoHistory() { // empty input
        val screen = start(SearchActivity::class.java)
        search(screen, "")
        AcctTestKit.settle()
        assertTrue(AppDataStore.historyKeys().isEmpty())
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
