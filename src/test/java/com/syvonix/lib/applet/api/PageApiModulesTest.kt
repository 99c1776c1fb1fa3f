/*
 * The tests reach page-side modules only through callService on the service bridge. Each call
 * carries its own callback id and returns the result JSON, so errMsg and fields are read directly.
 * Setup opens "demo-applet" and loads "pages/index/index" as the first page, so getCurrentPage()
 * and its web view id exist before any call. Other effects are checked on the page, the activity,
 * alert dialogs, an input view and the container's tab bar.
 */
package com.syvonix.lib.applet.api

import android.app.Application
import com.syvonix.lib.applet.AppletTestKit
import com.syvonix.lib.applet.appservice.BaseJsEngine
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The page-side JS APIs (share menu, leave-page alert, menu button, keyboard), called as the
 * applet's service calls them: through the service's JS bridge, by event name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageApiModulesTest {

    private lateinit var activity: FinAppHomeActivity
    private lateinit var engine: BaseJsEngine

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppletTestKit.initClient(app)
        AppletTestKit.bindService(app)
        activity = AppletTestKit.open(app, AppletTestKit.infoOf("demo-applet")).get()
        engine = AppletTestKit.serviceBridge(activity)
        activity.finAppletContainer.pageManager.loadPage("pages/index/index", true)
    }

    private fun sent(event: String) = AppletTestKit.sentToService(event)

    private fun call(event: String, params: JSONObject, callbackId: String) = AppletTestKit.callService(engine, event, params, callbackId)

    /**
     * Read again on each use from the current page's web view, so it follows whichever page is
     * current.
     */
    private val webViewId get() = activity.getCurrentPage()!!.currentPageCore.pageWebView.viewId

    // share menu: the page's menu offers sharing once shown, and no more once hidden
    @Test
    fun shareMenuShowsAndHides() {
        val page = activity.getCurrentPage()!!
        assertEquals("showShareMenu:ok", call("showShareMenu", JSONObject(), "s1").getString("errMsg"))
        assertTrue(page.isShareMenuShown)
        // naming only the timeline leaves the page menu as it is
        call("hideShareMenu", JSONObject().put("menus", JSONArray().put("shareTimeline")), "s2")
        assertTrue(page.isShareMenuShown)
        // With no menus named, the call hides the page's share menu.
        assertEquals("hideShareMenu:ok", call("hideShareMenu", JSONObject(), "s3").getString("errMsg"))
        assertFalse(page.isShareMenuShown)
    }

    // leave-page alert: while enabled, a back press asks with the applet's message first
    @Test
    fun alertBeforeUnloadAsksOnBack() {
        // An id 100 past the current page's matches no page here, so enabling fails.
        assertEquals("enableAlertBeforeUnload:fail", call("enableAlertBeforeUnload",
            JSONObject().put("webviewId", webViewId + 100).put("message", "x"), "a0").getString("errMsg"))
        assertEquals("enableAlertBeforeUnload:ok", call("enableAlertBeforeUnload",
            JSONObject().put("webviewId", webViewId).put("message", "Leave unsaved?"), "a1").getString("errMsg"))
        activity.onBackPressed()
        // While the alert is enabled, the back press shows the dialog instead of finishing the
        // screen.
        assertFalse(activity.isFinishing)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Leave unsaved?", shadowOf(dialog).message.toString())
        // The negative button keeps the user on the page.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        assertFalse(activity.isFinishing)

        assertEquals("disableAlertBeforeUnload:ok", call("disableAlertBeforeUnload",
            JSONObject().put("webviewId", webViewId), "a2").getString("errMsg"))
        activity.onBackPressed()
        // Once disabled, the back press finishes the screen directly.
        assertTrue(activity.isFinishing)
    }

    // menu button: the capsule's button row, measured in dp
    @Test
    fun menuButtonRectIsTheCapsule() {
        // The main looper is run until idle so the capsule has been laid out before it is
        // measured.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val rect = call("getMenuButtonBoundingClientRect", JSONObject(), "m1")
        assertEquals("getMenuButtonBoundingClientRect:ok", rect.getString("errMsg"))
        val vertical = rect.getJSONObject("vertical")
        assertEquals(87, vertical.getInt("width"))
        assertEquals(32, vertical.getInt("height"))
        // The right edge must be the left edge plus the 87 dp width.
        assertEquals(vertical.getInt("left") + 87, vertical.getInt("right"))
    }

    // keyboard: the page's input whose keyboard is up gives its selection, takes updates
    // and closes its keyboard on the applet's calls
    @Test
    fun keyboardCallsReachTheShownInput() {
        // Before any input shows its keyboard there is no selection, so the call fails.
        assertEquals("getSelectedTextRange:fail", call("getSelectedTextRange", JSONObject(), "k0").getString("errMsg"))
        val layer = android.widget.FrameLayout(activity)
        // The input needs a layer attached to the screen to live in.
        activity.addContentView(layer, android.widget.FrameLayout.LayoutParams(-1, -1))
        val input = com.syvonix.lib.applet.input.Input(activity, activity.getCurrentPage()!!.currentPageCore, layer)
        // Input 3 starts with "abc", so its selection is expected at the end, from 3 to 3.
        input.showKeyboard("""{"inputId":3,"defaultValue":"abc"}""", "1")

        val range = call("getSelectedTextRange", JSONObject(), "k1")
        assertEquals(3 to 3, range.getInt("start") to range.getInt("end"))
        assertEquals("updateInput:ok", call("updateInput", JSONObject().put("webviewId", webViewId)
            .put("inputId", 3).put("value", "hello"), "k2").getString("errMsg"))
        assertEquals("hello", input.editText.text.toString())
        assertEquals("hideKeyboard:ok", call("hideKeyboard", JSONObject(), "k3").getString("errMsg"))
        assertEquals(com.syvonix.lib.applet.input.TextEditorState.HIDDEN, input.state)
    }

    // tab bar: the config's tab bar shows on its tab pages and takes badges, red dots,
    // items and visibility from the applet; an applet drawing its own tab bar is refused
    @Test
    fun tabBarFollowsTheApplet() {
        val container = activity.finAppletContainer
        // Waiting for the config to be initialized ensures the initConfig below is not overwritten
        // by the applet's own config load.
        AppletTestKit.waitFor { container.appConfig.isInitialized }
        // The index page is the first of the two tab entries, so the bar shows with index 0
        // selected.
        container.appConfig.initConfig(activity, """{"entryPagePath":"pages/index/index","tabBar":{"color":"#999999",
            "selectedColor":"#FF0000","list":[{"pagePath":"pages/index/index","text":"Home"},{"pagePath":"pages/me/me","text":"Me"}]}}""")
        container.pageManager.loadPage("pages/index/index", true)
        val bar = container.tabBar!!
        assertEquals(android.view.View.VISIBLE, bar.visibility)
        assertEquals(0, bar.selectedIndex)

        assertEquals("setTabBarBadge:ok", call("setTabBarBadge", JSONObject().put("index", 1).put("text", "3"), "t1").getString("errMsg"))
        assertEquals("3", bar.items[1].badge.text.toString())
        // A negative index fails.
        assertEquals("setTabBarBadge:fail", call("setTabBarBadge", JSONObject().put("index", -1).put("text", "3"), "t2").getString("errMsg"))
        call("removeTabBarBadge", JSONObject().put("index", 1), "t3")
        assertEquals(android.view.View.GONE, bar.items[1].badge.visibility)
        call("showTabBarRedDot", JSONObject().put("index", 0), "t4")
        assertEquals(android.view.View.VISIBLE, bar.items[0].redDot.visibility)
        call("setTabBarItem", JSONObject().put("index", 1).put("text", "Mine"), "t5")
        assertEquals("Mine", bar.items[1].label.text.toString())
        assertEquals("hideTabBar:ok", call("hideTabBar", JSONObject(), "t6").getString("errMsg"))
        assertEquals(android.view.View.GONE, bar.visibility)

        // a page outside the list shows no tab bar
        container.pageManager.loadPage("pages/other/other", false)
        // "pages/other/other" is not in the tab list, so the bar is hidden.
        assertEquals(android.view.View.GONE, bar.visibility)

        // A config with a custom tab bar makes showTabBar answer with the message "custom TabBar".
        container.appConfig.initConfig(activity, """{"tabBar":{"custom":true,"list":[]}}""")
        assertEquals("custom TabBar", call("showTabBar", JSONObject(), "t7").getString("errMsg"))
    }
}
