/*
 * Walks applets through their service and page lifecycle with AppletTestKit. The bridge is driven
 * by invoking serviceStart, serviceReady and pageReady in that order, and the asserts follow each
 * step: app.json reaching the host's handler, route events held until the service is ready, the
 * entry page loaded, the success state, report events and performance tracing. Other tests cover a
 * landscape applet with domain certificates, an unknown applet's failure page, and a saved applet
 * that opens at once and then updates to a newer gray-release version.
 */
package com.syvonix.lib.applet

import android.app.Application
import android.content.pm.ActivityInfo
import android.view.View
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.ipc.ApiCallback
import com.syvonix.lib.applet.main.state.result.SuccessState
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig
import com.syvonix.lib.applet.sdk.api.IAppJsonHandler
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import com.syvonix.lib.applet.sdk.model.Performance
import com.talvenex.tong.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The applet's service, its route events, the update check and the loading page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppletServiceTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppletTestKit.initClient(app)
        // appJson lives in a companion object, so it is cleared before each test to keep one
        // test's value out of the next.
        AppJsonRecorder.appJson = null
    }

    @Test
    fun serviceStartsRoutesEventsAndShowsThePage() {
        val host = AppletTestKit.bindService(app)
        // The client config gains appJsonHandlerClass naming AppJsonRecorder, so the host handler
        // is picked by that class name.
        val config = JSONObject(gSon.toJson(AppletTestKit.finAppConfig))
            .put("appJsonHandlerClass", AppJsonRecorder::class.java.name).toString()
        val activity = AppletTestKit.open(app, AppletTestKit.infoOf("demo-applet"), config).get()
        val container = activity.finAppletContainer
        assertTrue(AppletTestKit.waitFor { container.appService != null })
        val engine = AppletTestKit.serviceBridge(activity)

        val appJson = "{\"entryPagePath\":\"pages/index/index\"}"
        // serviceStart carries the app.json text, which the test then expects unchanged in
        // AppJsonRecorder.
        engine.invoke("serviceStart", appJson, null)
        assertTrue(AppletTestKit.waitFor { AppJsonRecorder.appJson != null })
        assertEquals(appJson, AppJsonRecorder.appJson)
        // a route event sent before the service is ready waits for it
        container.pageManager.callService("navigateTo", "{\"url\":\"pages/other\"}", false, null)
        assertTrue(container.pageManager.sentEvents.isEmpty())

        engine.invoke("serviceReady", null, null)
        // After serviceReady both events go out, the held navigateTo first and then appLaunch,
        // whose url is the entry page with .html added.
        assertTrue(AppletTestKit.waitFor { container.pageManager.sentEvents.size == 2 })
        assertEquals("navigateTo", container.pageManager.sentEvents[0].first)
        assertEquals("appLaunch", container.pageManager.sentEvents[1].first)
        assertEquals("pages/index/index.html", JSONObject(container.pageManager.sentEvents[1].second).getString("url"))
        // The page view loads the entry page file from the applet's own directory.
        assertTrue(shadowOf(container.pageManager.pageView!!).lastLoadedUrl!!.endsWith("demo-applet/pages/index/index.html"))

        // pageReady for the entry page moves the container to SuccessState, removes the loading
        // layout and sets portrait orientation.
        engine.invoke("pageReady", "pages/index/index.html", null)
        assertTrue(AppletTestKit.waitFor { container.getCurrentFinAppletState() is SuccessState })
        // The host's service is told once that the applet was initialised.
        assertEquals(listOf("demo-applet"), host.initializedApplets)
        assertNull(activity.findViewById<View>(R.id.fin_applet_loading_layout))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        // the start was recorded with the host for the private data report
        val events = StoreManager.getInstance(app).getReportEventStore(activity.mFinAppInfo.finStoreConfig.apiServer).loadAll()!!
        assertTrue(events.any { JSONObject(it.content).getString("type") == "start" })

        // performance entries traced through the host's callback
        val callback = host.listeners.single()
        // A start at 1000 and an end at 1250 for the same script evaluate entry give a traced
        // duration of 250.
        val perf = gSon.toJson(Performance("script", "evaluate", 1000L, 0L))
        callback.tracePerformanceEvent("start", perf)
        callback.tracePerformanceEvent("end", gSon.toJson(Performance("script", "evaluate", 1250L, 0L)))
        var list: String? = null
        // getPerformanceList2 answers through an ApiCallback; onSuccess keeps the list and onFail
        // does nothing.
        callback.getPerformanceList2(object : ApiCallback.Stub() {
            override fun onSuccess(result: String?) { list = result }
            override fun onFail(code: Int, msg: String?) {}
        })
        assertTrue(list!!.contains("\"duration\":250"))
    }

    // the store's second applet: its package's config asks for landscape, its group's domains have
    // certificates, and it may reach only its own hosts
    @Test
    fun secondAppletStartsWithItsOrientationCertificatesAndDomains() {
        AppletTestKit.bindService(app)
        val activity = AppletTestKit.open(app, AppletTestKit.infoOf("landscape-applet")).get()
        val container = activity.finAppletContainer
        assertTrue(AppletTestKit.waitFor { container.appService != null })
        // The loading page already shows this applet's title while no page is ready yet.
        assertEquals("横屏小程序", activity.findViewById<android.widget.TextView>(R.id.fin_applet_loading_title)!!.text.toString())
        val engine = AppletTestKit.serviceBridge(activity)
        // The same three bridge calls as the first test, with no app.json and a bare pageReady.
        engine.invoke("serviceStart", null, null)
        engine.invoke("serviceReady", null, null)
        engine.invoke("pageReady", "pages/index/index.html", null)
        assertTrue(AppletTestKit.waitFor { container.getCurrentFinAppletState() is SuccessState })
        // SCREEN_ORIENTATION_USER is what this applet's landscape config is expected to produce.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, activity.requestedOrientation)
        // The test polls until the certificate repository finds an entry for the secure host.
        assertTrue(AppletTestKit.waitFor { container.domainCrtRepository?.findCrtByDomain("secure.example.com") != null })
        assertTrue(activity.appContext.isStrongVerify("secure.example.com"))
        val domains = activity.appContext.domainChecker!!
        // The secure host is allowed for downloads, while an upload to a loopback address is
        // refused.
        assertTrue(domains.checkDownloadDomain("https://secure.example.com/a.png").isValid)
        assertFalse(domains.checkUploadDomain("http://127.0.0.1/up").isValid)
    }

    @Test
    fun unknownAppletShowsTheFailurePage() {
        AppletTestKit.bindService(app)
        val activity = AppletTestKit.open(app, AppletTestKit.infoOf("no-such-applet")).get()
        val failure = activity.findViewById<View>(R.id.fin_applet_failure_layout)!!
        // An unknown applet id ends in the failure layout; the container stops loading and reports
        // the failure state.
        assertTrue(AppletTestKit.waitFor { failure.visibility == View.VISIBLE })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fin_applet_loading_layout)!!.visibility)
        assertFalse(activity.finAppletContainer.isLoading())
        assertTrue(activity.finAppletContainer.isInFailureState())
    }

    @Test
    fun savedAppletOpensAtOnceAndUpdatesToANewerVersion() {
        AppletTestKit.bindService(app)
        val first = AppletTestKit.open(app, AppletTestKit.infoOf("demo-applet"))
        assertTrue(AppletTestKit.waitFor { first.get().finAppletContainer.appService != null })
        // Destroying the first screen leaves the saved package at version 1.0.0 for the second
        // open.
        first.pause().stop().destroy()
        val store = StoreManager.getInstance(app).appletStore
        assertEquals("1.0.0", store.load("demo-applet")!!.version)

        // With this handler installed, the update that follows is expected to arrive flagged as a
        // gray release.
        FinAppClient.appletHandler = object : IAppletHandler {
            override fun getGrayAppletVersionConfigs(appId: String) = listOf(GrayAppletVersionConfig("userId", "gray-user"))
        }
        val second = AppletTestKit.open(app, AppletTestKit.infoOf("demo-applet")).get()
        // the saved package opens without waiting for the store
        assertTrue(AppletTestKit.waitFor { second.finAppletContainer.appService != null })
        // The update arrives after the saved package has opened, so the test waits up to 15000 for
        // the stored version to become 1.1.0, with sequence 2 and the gray flag set.
        assertTrue(AppletTestKit.waitFor(15000) { store.load("demo-applet")!!.version == "1.1.0" })
        assertEquals(2, store.load("demo-applet")!!.sequence)
        assertTrue(store.load("demo-applet")!!.inGrayRelease)
    }
}

/** An app.json handler of the host, named by class in the configuration. */
class AppJsonRecorder : IAppJsonHandler {
    /**
     * Keeps the app.json text the host receives so the test can compare it.
     */
    override fun onAppJsonInit(appInfo: FinAppInfo, appJson: String) {
        Companion.appJson = appJson
    }

    companion object {
        /**
         * Written by the handler and read by the test's polling, so it is volatile to make the
         * write visible across threads.
         */
        @Volatile
        var appJson: String? = null
    }
}
