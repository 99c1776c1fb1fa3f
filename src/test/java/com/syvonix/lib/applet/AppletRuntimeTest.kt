/*
 * Covers applet runtime pieces outside the page flow: DomainChecker verdicts from request,
 * whitelist and blacklist entries, the per-applet debug switch, home-screen shortcuts and the
 * router that opens them, crash capture into the report event store, the supervision info
 * collector and TimedTask's callback. Each test starts from a client set up by AppletTestKit; the
 * crash test also opens an applet and waits for its service first.
 */
package com.syvonix.lib.applet

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutManager
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.crash.CrashHandler
import com.syvonix.lib.applet.check.debug.DebugConfigChecker
import com.syvonix.lib.applet.check.debug.DebugModeChecker
import com.syvonix.lib.applet.check.domain.DomainCheckResult
import com.syvonix.lib.applet.check.domain.DomainChecker
import com.syvonix.lib.applet.modules.urlrouter.UrlRouterActivity
import com.syvonix.lib.applet.rest.model.AppRuntimeDomain
import com.syvonix.lib.applet.shortcut.ShortcutHelper
import com.syvonix.lib.applet.supervise.SuperviseInfoCollector
import com.syvonix.lib.applet.timer.TimedTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Domain checks, the shortcut and its router, crashes, supervision, host hooks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppletRuntimeTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppletTestKit.initClient(app)
    }

    @Test
    fun domainListsDecideWhatMayBeRequested() {
        // Only a request host and a blacklist entry are given; the other lists keep
        // AppRuntimeDomain's defaults.
        val domains = AppRuntimeDomain(
            service = AppRuntimeDomain.Service(request = listOf("example.com")),
            blacklist = AppRuntimeDomain.DomainList(listOf("evil"))
        )
        val checker = DomainChecker(AppletTestKit.contextOf("demo-applet", "u1"), domains, false)
        // A subdomain of the listed host passes, but a host that only ends with the same letters
        // does not, so the match respects the dot boundary.
        assertEquals(DomainCheckResult.LEGAL, checker.checkRequestDomain("https://api.example.com/x"))
        assertEquals(DomainCheckResult.ILLEGAL_NOT_IN_DOMAIN_LIST, checker.checkRequestDomain("https://badexample.com/x"))
        // The listed host with the blacklisted pattern in its path is refused as blacklisted, so
        // the blacklist is matched against more than the host.
        assertEquals(DomainCheckResult.ILLEGAL_IN_BLACKLIST, checker.checkRequestDomain("https://example.com/evil"))
        // An upload to a host that appears in no list is refused as not listed.
        assertEquals(DomainCheckResult.ILLEGAL_NOT_IN_DOMAIN_LIST, checker.checkUploadDomain("https://example.org/"))
        // A finfile URL passes the business-domain check even though no business list was given.
        assertEquals(DomainCheckResult.LEGAL, checker.checkBusinessDomain("finfile://usr/a.png"))
        // The upload URL checked above is cached under its kind, even though it was refused.
        assertEquals("https://example.org/", checker.getCachedUrl("upload"))
        val open = DomainChecker(AppletTestKit.contextOf("demo-applet", "u1"),
            AppRuntimeDomain(whitelist = AppRuntimeDomain.DomainList(listOf(".*"))), false)
        // A catch-all whitelist pattern lets a socket URL on any host through.
        assertEquals(DomainCheckResult.LEGAL, open.checkSocketDomain("wss://any.host/"))
        // overrideUrlLoading answers true for the ftp URL and false for an https URL of the listed
        // host.
        assertTrue(checker.overrideUrlLoading(app, "ftp://x"))
        assertFalse(checker.overrideUrlLoading(app, "https://example.com"))
    }

    @Test
    fun appletDebuggingFollowsTheAppletsSwitch() {
        val config = AppletTestKit.finAppConfig
        // Debugging starts off and turns on only for the applet whose DebugConfigChecker switch
        // was set.
        assertFalse(DebugModeChecker.isAppletDebugEnabled(app, config, "demo-applet"))
        DebugConfigChecker(app, "demo-applet").setDebugEnabled(true)
        assertTrue(DebugModeChecker.isAppletDebugEnabled(app, config, "demo-applet"))
        assertFalse(DebugModeChecker.isAppletDebugEnabled(app, config, "other"))
    }

    @Test
    fun shortcutOpensTheAppletThroughTheRouter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val info = AppletTestKit.infoOf("demo-applet").apply { appTitle = "示例小程序" }
        ShortcutHelper.createShortcut(activity, info, "pages/index/index")
        val pinned = app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single()
        val url = pinned.intent!!.data!!
        // The shortcut opens a tongapplet URL with the applet id in its path and the page in a
        // path query parameter.
        assertEquals("tongapplet://applet/appid/demo-applet?path=pages/index/index", url.toString())
        // only release applets get one
        ShortcutHelper.createShortcut(activity, AppletTestKit.infoOf("x").apply { appTitle = "x"; appType = "trial" }, "")
        // The trial applet added no shortcut, so the count stays at one.
        assertEquals(1, app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.size)

        // the router hands the URL's applet to the client, which opens nothing while the store refuses the licence
        assertEquals("demo-applet", UrlRouterActivity.appIdOf(url, "tongapplet"))
        // Opening the router with the shortcut URL starts nothing and finishes the router.
        val router = Robolectric.buildActivity(UrlRouterActivity::class.java, Intent(Intent.ACTION_VIEW, url)).setup().get()
        assertNull(shadowOf(router).nextStartedActivity)
        assertTrue(router.isFinishing)
    }

    @Test
    fun shortcutKeepsThePagesOwnQuery() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The page path carries its own query, which must come back whole from the path parameter,
        // so it is encoded rather than split into separate parameters.
        ShortcutHelper.createShortcut(activity, AppletTestKit.infoOf("query-applet").apply { appTitle = "q" }, "pages/detail/detail?id=7&from=home")
        val url = app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single { it.id == "query-applet" }.intent!!.data!!
        assertEquals("pages/detail/detail?id=7&from=home", url.getQueryParameter("path"))
    }

    // the applet screen's start installs crash capture; an uncaught exception of the applet
    // process is recorded for the open applet's store (the JVM's default handler is shared by all
    // tests and reset by each App start, so the thread names the handler itself)
    @Test
    fun uncaughtExceptionsOfTheAppletProcessAreRecorded() {
        // An applet is opened and its service awaited first, so there is an open store for the
        // crash record.
        AppletTestKit.bindService(app)
        val activity = AppletTestKit.open(app, AppletTestKit.infoOf("demo-applet")).get()
        assertTrue(AppletTestKit.waitFor { activity.finAppletContainer.appService != null })
        // The thread gets CrashHandler directly; start and join make the exception reach it before
        // the event store is polled.
        Thread { throw IllegalStateException("boom in the applet") }.apply { uncaughtExceptionHandler = CrashHandler }.run { start(); join() }
        val events = StoreManager.getInstance(app).getReportEventStore(activity.mFinAppInfo.finStoreConfig.apiServer)
        // The test polls for a stored event whose content names the crash type and the thrown
        // message.
        assertTrue(AppletTestKit.waitFor { events.loadAll()!!.any { it.content.contains("\"crash\"") && it.content.contains("boom in the applet") } })
    }

    @Test
    fun superviseInfoDescribesDeviceAndApp() {
        val info = SuperviseInfoCollector(app).collect()
        assertEquals(app.packageName, info.packageName)
        assertTrue(info.systemVersion.startsWith("Android "))
        // Two collectors give the same device id, so the id is stable across instances rather than
        // made fresh per call.
        assertEquals(info.deviceId, SuperviseInfoCollector(app).collect().deviceId)
        assertTrue(info.deviceId.isNotEmpty())
    }

    @Test
    fun timedTaskHandsItselfToItsCallback() {
        var ran: TimedTask? = null
        // Only the period of 100 is checked among the constructor arguments.
        val task = TimedTask(0, 100, 1L, 2L) { ran = it }
        // Calling run directly is enough for the callback to receive the task itself.
        task.run()
        assertSame(task, ran)
        assertEquals(100, ran!!.period)
    }
}
