package com.talvenex.tong.ui.person

import android.content.Intent
import android.webkit.WebView
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The legacy plain web view loads the page its intent names (a non-URL is not loaded). */
@RunWith(RobolectricTestRunner::class)
class TongWebViewTest {

    @Before
    fun setUp() = freshSession()

    private fun open(url: String?): WebView {
        val intent = Intent(RuntimeEnvironment.getApplication(), TongWebView::class.java).putExtra("url", url)
        return Robolectric.buildActivity(TongWebView::class.java, intent).setup().get().findViewById(R.id.webview_tong)!!
    }

    @Test
    fun loadsTheGivenPage() {
        val web = open("http://127.0.0.1/help.html")
        // the loading page first, then (after the background task) the page
        waitUntil { shadowOf(web).lastLoadedUrl == "http://127.0.0.1/help.html" }

        val other = open("not a url")
        Thread.sleep(200)
        waitUntil { true }
        assertEquals("file:///android_asset/loading.html", shadowOf(other).lastLoadedUrl)
    }
}
