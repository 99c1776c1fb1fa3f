package com.syvonix.lib.applet.api

import android.app.Application
import com.syvonix.lib.applet.AppletTestKit
import com.syvonix.lib.applet.appservice.BaseJsEngine
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Native-view tasks and open-type buttons, called as the applet's service calls them: through
 * the service's JS bridge, by event name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeViewAndOpenTypeApiModulesTest {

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

    private fun call(event: String, params: JSONObject, callbackId: String) = AppletTestKit.callService(engine, event, params, callbackId)

    // a task for a native view the page does not show fails
    @Test
    fun nativeViewTaskForUnknownViewFails() {
        val result = call("invokeNativeViewTask", JSONObject().put("nativeViewId", "pusher-1")
            .put("eventName", "livePusherStart").put("data", JSONObject()), "n1")
        assertEquals("invokeNativeViewTask:fail", result.getString("errMsg"))
    }

    // the host launches no app and starts no help-desk chat: those buttons fail
    @Test
    fun openTypeButtonsTheHostLacksFail() {
        assertEquals("buttonOpenTypeEvent:fail", call("buttonOpenTypeEvent", JSONObject().put("method", "launchApp")
            .put("params", JSONObject().put("appParameter", "x")), "b1").getString("errMsg"))
        assertEquals("buttonOpenTypeEvent:fail", call("buttonOpenTypeEvent", JSONObject().put("method", "contact"), "b2")
            .getString("errMsg"))
    }
}
