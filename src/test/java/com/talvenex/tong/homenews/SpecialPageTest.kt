/*
 * Opens SpecialActivity through NewsNavigator from the main shell and exercises its web page: the
 * title bar, the zgt JavaScript bridge, load errors, link routing and the authorisation dialog.
 * openSpecial is the shared path. It starts the shell, lets NewsNavigator choose the screen from a
 * type and a url, and builds the activity from the intent that follows. The type decides the title
 * bar's right view: h5 shows it and h6 hides it. Granting a token needs a signed-in user and an
 * authorize call for the page's host before the bridge returns a non-empty permission.
 */
package com.talvenex.tong.homenews

import android.content.Intent
import com.talvenex.tong.AcctTestKit
import com.talvenex.tong.homenews.HomeNewsKit.waitUntil
import com.talvenex.tong.dialogs.AuthDialog
import com.talvenex.tong.databinding.DialogAppAuthBinding
import com.talvenex.tong.homenews.HomeNewsKit.failLoad
import com.talvenex.tong.homenews.HomeNewsKit.next
import com.talvenex.tong.homenews.HomeNewsKit.open
import com.talvenex.tong.homenews.HomeNewsKit.start
import com.talvenex.tong.homenews.HomeNewsKit.web
import com.talvenex.tong.loginAs
import com.talvenex.tong.modules.main.MainActivityV2
import com.talvenex.tong.modules.special.SpecialActivity
import com.talvenex.tong.modules.special.SpecialJavaScriptInterface
import com.talvenex.tong.modules.video.VideoLiveListActivity
import com.talvenex.tong.modules.news.NewsActivity
import com.talvenex.tong.utils.NewsNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The H5 special page, its bridge, the app authorisation and the pay and applet hand-offs. */
@RunWith(RobolectricTestRunner::class)
class SpecialPageTest {

    @Before
    fun setUp() {
        AcctTestKit.freshSession()
    }

    /**
     * Returns the activity built from the intent the navigator started, so each test works on a
     * real SpecialActivity with the given url and title.
     */
    private fun openSpecial(type: String, url: String, title: String): SpecialActivity {
        val main = start(MainActivityV2::class.java)
        NewsNavigator.navigate(main, type, url, title)
        return open(next(main), SpecialActivity::class.java)
    }

    @Test
    fun specialPageGrantsTheSignedInUsersTokenToThePage() {
        loginAs()
        val page = openSpecial("h5", "https://special.example/app/apps/visa.html", "签证服务")
        // The wrapper returned by web exposes the page's registered bridges, its last loaded url
        // and its web view client to the checks below.
        val web = web(page.viewBinding.webView)
        assertEquals("签证服务", page.viewBinding.titleBar.title.toString())
        assertEquals(android.view.View.VISIBLE, page.viewBinding.titleBar.rightView.visibility)
        val bridge = web.getJavascriptInterface("zgt") as SpecialJavaScriptInterface
        // the page has no token yet; the user confirms the authorisation for the page's host
        assertEquals("", bridge.getPermission())
        // authorize is called on the view model directly in place of the user's confirmation. The
        // token arrives later, hence the wait.
        page.viewModel.authorize("special.example")
        waitUntil { bridge.getPermission().isNotEmpty() }
        // Once granted, the token is also pushed into the page by loading a javascript: url that
        // calls getPermissionSuccss with the token as its first argument.
        assertTrue(web.lastLoadedUrl.startsWith("javascript:getPermissionSuccss('" + bridge.getPermission()))
    }

    @Test
    fun authDialogShortensLongTitlesAndConfirmsOnce() { // AuthDialog
        val main = start(MainActivityV2::class.java)
        var confirmed = 0
        val dialog = AuthDialog.newInstance("一个很长很长的专题页面标题")
        dialog.listener = object : AuthDialog.OnAuthConfirmListener {
            override fun onConfirm() {
                confirmed++
            }
        }
        dialog.showNow(main.supportFragmentManager, "auth")
        val binding = AcctTestKit.dialogBinding<DialogAppAuthBinding>(dialog)
        // The 13-character title keeps its first eight characters, followed by three dots.
        assertEquals("一个很长很长的专...", binding.textThree.text.toString())
        // textTwo is the confirm control. One click must call onConfirm exactly once and dismiss
        // the dialog.
        binding.textTwo.performClick()
        AcctTestKit.settle()
        assertEquals(1, confirmed)
        assertTrue(main.supportFragmentManager.fragments.none { it is AuthDialog })
    }

    @Test
    fun payLinksGoToThePayAppsAndH6HidesShare() { // pay intents
        val page = openSpecial("h6", "https://special.example/pay.html", "缴费")
        assertEquals(android.view.View.GONE, page.viewBinding.titleBar.rightView.visibility)
        val inner = page.viewBinding.webView.view as android.webkit.WebView
        // Returning true means the web view does not load the pay link itself. The activity starts
        // a VIEW intent with the same url instead.
        assertTrue(web(page.viewBinding.webView).webViewClient.shouldOverrideUrlLoading(inner, "weixin://wap/pay?prepayid=1"))
        val pay = next(page)
        assertEquals(Intent.ACTION_VIEW, pay.action)
        assertEquals("weixin://wap/pay?prepayid=1", pay.dataString)
    }

    @Test
    fun linksToOtherSitesOpenInTheBrowser() {
        val page = openSpecial("h5", "https://special.example/index.html", "专题")
        val inner = page.viewBinding.webView.view as android.webkit.WebView
        val client = web(page.viewBinding.webView).webViewClient
        // A link on the page's own host stays in the web view and returns false. A link to another
        // host is taken over and opened through a VIEW intent.
        assertFalse(client.shouldOverrideUrlLoading(inner, "https://special.example/b.html"))
        com.android.base.utils.time = 0L
        assertTrue(client.shouldOverrideUrlLoading(inner, "https://outside.example/c.html"))
        val outside = next(page)
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://outside.example/c.html", outside.dataString)
    }

    @Test
    fun pageStaysShownWhenOnlyAnImageOfItFails() {
        val page = openSpecial("h5", "https://special.example/index.html", "专题")
        // A failed subresource leaves the web view shown. Only a failure of the main frame hides
        // it.
        failLoad(page.viewBinding.webView, "https://special.example/img/a.png", mainFrame = false)
        assertEquals(android.view.View.VISIBLE, page.viewBinding.webView.visibility)
        failLoad(page.viewBinding.webView, "https://special.example/index.html", mainFrame = true)
        assertEquals(android.view.View.GONE, page.viewBinding.webView.visibility)
    }

    @Test
    fun theBridgeOpensItemsByTargetTypeAndStartsApplets() { // applet hand-off and routing
        // after the user's consent the app sets up its SDKs, the applet client among them; the
        // store refuses its licence, so the applet hand-off opens nothing
        com.android.base.utils.AppConfig.setAgreePrivacy(true)
        com.talvenex.tong.utils.SdkConfigHelper.init(org.robolectric.RuntimeEnvironment.getApplication())
        val page = openSpecial("h5", "https://special.example/index.html", "专题")
        val bridge = web(page.viewBinding.webView).getJavascriptInterface("zgt") as SpecialJavaScriptInterface
        // Arguments are the target type, the id and the title, in that order. The live and news
        // calls below have the same shape, with an empty id for the live list.
        bridge.handleClickItem("finclip", "demo-applet", "小程序")
        assertNull(org.robolectric.Shadows.shadowOf(page).nextStartedActivity)
        com.android.base.utils.time = 0L
        bridge.handleClickItem("live", "", "直播")
        assertEquals(VideoLiveListActivity::class.java.name, next(page).component?.className)
        com.android.base.utils.time = 0L
        bridge.handleClickItem("news", "1001", "新闻")
        assertEquals(NewsActivity::class.java.name, next(page).component?.className)
    }
}
