/*
 * Opens the news detail screen, the image gallery and the event list as the app does, then checks
 * the URLs loaded, the counters shown and the statistics reported. Detail screens are reached by
 * starting MainActivityV2, letting NewsNavigator start the intent and launching NewsActivity from
 * that intent. Statistics are checked against the backend's running totals through totals: the
 * share test reads shareCount before opening the page and waits for it to rise by one after the
 * screen is destroyed. Loads and uploads off the main thread are awaited with waitUntil.
 */
package com.talvenex.tong.homenews

import android.content.Intent
import com.android.base.utils.JsonUtils
import com.talvenex.tong.AcctTestKit
import com.talvenex.tong.homenews.HomeNewsKit.waitUntil
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.NewsStatisticsBean
import com.talvenex.tong.dialogs.DialogHelper
import com.talvenex.tong.homenews.HomeNewsKit.open
import com.talvenex.tong.homenews.HomeNewsKit.start
import com.talvenex.tong.homenews.HomeNewsKit.web
import com.talvenex.tong.modules.main.MainActivityV2
import com.talvenex.tong.modules.news.HtmlImageListener
import com.talvenex.tong.modules.news.ImageActivity
import com.talvenex.tong.modules.news.ImageJsBridge
import com.talvenex.tong.modules.news.NewsActivity
import com.talvenex.tong.modules.news.NewsJavaScriptInterface
import com.talvenex.tong.modules.search.SearchColumnActivity
import com.talvenex.tong.utils.NewsNavigator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The news detail page, the image gallery and the event list. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailTest {

    /**
     * The Robolectric application, read again on each access.
     */
    private val app get() = org.robolectric.RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AcctTestKit.freshSession()
    }

    /** The backend's running totals of a news item (this call adds one view and no share). */
    private fun totals(newsId: String): Map<*, *> = runBlocking {
        // Each call here adds a view itself, so the share test compares only shareCount, which
        // this call leaves unchanged.
        ApiProvider.createMainNewsApi().addNewsStats(NewsStatisticsBean().apply { this.newsId = newsId; lang = "zh" }).responseData as Map<*, *>
    }

    /**
     * The same route the app takes: NewsNavigator builds and starts the intent from the main
     * shell, and that intent is then launched as NewsActivity.
     */
    private fun openDetail(bean: NewsBean): NewsActivity {
        val main = start(MainActivityV2::class.java)
        NewsNavigator.openNews(main, bean)
        return open(HomeNewsKit.next(main), NewsActivity::class.java)
    }

    @Test
    fun newsDetailLoadsThePageAndReportsReadAndShareStatistics() {
        val before = totals("1002")
        val bean = JsonUtils.fromJson("{\"SYS_DOCUMENTID\":\"1002\",\"SYS_TOPIC\":\"快讯二\"}", NewsBean::class.java)!!
        // The controller is built here instead of through openDetail so the test can later drive
        // pause, stop and destroy itself.
        val controller = Robolectric.buildActivity(NewsActivity::class.java, run {
            val main = start(MainActivityV2::class.java)
            NewsNavigator.openNews(main, bean)
            HomeNewsKit.next(main)
        }).setup()
        val page = controller.get()
        assertEquals("快讯二", page.viewBinding.titleBar.title.toString())
        val web = web(page.viewBinding.webView)
        // The detail URL is built from the document id 1002 with lang=zh appended.
        assertEquals("http://news.example/m/detail/index.html?id=1002&lang=zh", web.lastLoadedUrl)
        // the page finished loading: the read is counted when the screen closes
        web.webViewClient.onPageFinished(page.viewBinding.webView.view as android.webkit.WebView, web.lastLoadedUrl)
        // the page asks to share: the share dialog opens and the share is reported with the read
        (web.getJavascriptInterface("zgt") as NewsJavaScriptInterface).appShare(web.lastLoadedUrl, "快讯二", "摘要")
        AcctTestKit.settle()
        assertTrue(page.supportFragmentManager.fragments.any { it is DialogHelper })
        // Tearing the screen down sends the closing upload. It completes off the main thread, so
        // the new total is polled for.
        controller.pause().stop().destroy()
        // the closing upload carries the read and the share
        waitUntil { (totals("1002")["shareCount"] as Number).toInt() == (before["shareCount"] as Number).toInt() + 1 }
    }

    @Test
    fun anH5NewsItemShowsItsOwnUrl() { // H5 item
        val bean = JsonUtils.fromJson("{\"SYS_DOCUMENTID\":\"1003\",\"SYS_TOPIC\":\"专题\",\"isH5\":true,\"a_url\":\"https://special.example/a.html?x=1\"}", NewsBean::class.java)!!
        val page = openDetail(bean)
        // The H5 item loads its own a_url. Because that URL already has a query (?x=1), lang=zh is
        // joined with an ampersand.
        assertEquals("https://special.example/a.html?x=1&lang=zh", web(page.viewBinding.webView).lastLoadedUrl)
    }

    @Test
    fun articleLinksToOtherSitesOpenInTheBrowser() {
        val bean = JsonUtils.fromJson("{\"SYS_DOCUMENTID\":\"1003\",\"SYS_TOPIC\":\"专题\",\"isH5\":true,\"a_url\":\"https://special.example/a.html?x=1\"}", NewsBean::class.java)!!
        val page = openDetail(bean)
        val web = web(page.viewBinding.webView)
        val inner = page.viewBinding.webView.view as android.webkit.WebView
        // A link on the same site returns true and is loaded in the same view, so lastLoadedUrl
        // moves to b.html.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(inner, "https://special.example/b.html"))
        assertEquals("https://special.example/b.html", web.lastLoadedUrl)
        com.android.base.utils.time = 0L
        // A link to another site also returns true but leaves lastLoadedUrl on b.html and starts
        // ACTION_VIEW with that URL instead.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(inner, "https://outside.example/c.html"))
        assertEquals("https://special.example/b.html", web.lastLoadedUrl)
        val outside = HomeNewsKit.next(page)
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://outside.example/c.html", outside.dataString)
    }

    @Test
    fun galleryOpensOnTheTappedImageAndCountsPages() {
        // The gallery is not given these URLs to load; only their positions and count are checked.
        val images = listOf("http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png")
        val page = start(MainActivityV2::class.java)
        // the page's script reports the tapped image and the page's image list; the article
        // screen opens the gallery with them
        ImageJsBridge(object : HtmlImageListener {
            override fun showHtmlImage(index: Int, curImageUrl: String, imageList: MutableList<String>) {
                ImageActivity.start(page, index, imageList)
            }
        }).clickImage(images[1], JsonUtils.toJson(images))
        val gallery = open(HomeNewsKit.next(page), ImageActivity::class.java)
        assertEquals("2/3", gallery.viewBinding.tvPageCount.text.toString())
        assertEquals(1, gallery.viewBinding.viewPager.currentItem)
        gallery.viewBinding.viewPager.currentItem = 2
        assertEquals("3/3", gallery.viewBinding.tvPageCount.text.toString())
    }

    @Test
    fun eventListShowsOnePageOfEventsAndOpensNoneWithoutAVideo() {
        val events = start(SearchColumnActivity::class.java)
        // The event list loads asynchronously, so the test waits for its first page. Exactly ten
        // events arrive.
        waitUntil { events.mAdapter.data.isNotEmpty() }
        // a page of fewer than 15 is the last one
        assertEquals(10, events.mAdapter.data.size)
        assertTrue(events.mAdapter.data[0].getVideoUrl().isNullOrEmpty())
        com.android.base.utils.time = 0L
        // The first event has no video URL, so clicking it must start no activity.
        events.mAdapter.getOnItemClickListener()!!.onItemClick(events.mAdapter, events.viewBinding.recycler, 0)
        AcctTestKit.settle()
        assertEquals(null, shadowOf(events).nextStartedActivity)
    }
}
