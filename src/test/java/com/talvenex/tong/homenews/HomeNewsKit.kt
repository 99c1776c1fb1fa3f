package com.talvenex.tong.homenews

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talvenex.tong.AcctTestKit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/** Steps shared by the home-tab, news, search and special-page tests. */
internal object HomeNewsKit {

    /**
     * Runs the main looper, its clock moving on (refresh views start their loads after a delay),
     * until cond holds; requests go to the backend stand-in on other threads.
     */
    fun waitUntil(timeoutMs: Long = 8000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms")
            Thread.sleep(10)
        }
    }

    /** Every fragment under the manager, children included. */
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    inline fun <reified F : Fragment> FragmentActivity.find(): F = all(supportFragmentManager).filterIsInstance<F>().first()

    /** The system web view inside an X5 web view (no X5 core here), as Robolectric records it. */
    fun web(view: com.tencent.smtt.sdk.WebView): ShadowWebView = shadowOf(view.view as android.webkit.WebView)

    /** The web view reports that loading url failed (aborted): the page itself, or a part of it such as an image. */
    fun failLoad(view: com.tencent.smtt.sdk.WebView, url: String, mainFrame: Boolean) {
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : android.webkit.WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_UNKNOWN
            override fun getDescription(): CharSequence = "net::ERR_ABORTED"
        }
        web(view).webViewClient.onReceivedError(view.view as android.webkit.WebView, request, error)
    }

    /** The next screen the activity (or the application) started, once it has. */
    fun next(activity: Activity): Intent = AcctTestKit.nextStarted(activity)

    /** Starts the screen the intent names, as the system would, and lets it settle. */
    fun <T : Activity> open(intent: Intent, type: Class<T>): T = AcctTestKit.open(intent, type)

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        com.android.base.utils.time = 0L
        val activity = (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup().get()
        AcctTestKit.settle()
        return activity
    }
}
