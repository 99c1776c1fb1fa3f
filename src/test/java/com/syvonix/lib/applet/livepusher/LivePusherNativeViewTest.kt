/*
 * Checks that LivePusherNativeView builds its view through a host class named in the app config's
 * native view classes, and that a live player with no host class falls back to a blank view.
 * HostPusher records the view and callback it creates in companion fields, so the test can compare
 * them. On livePusherStart it reports a state change through the stored callback and echoes the
 * url. The test checks that the view task reaches it, that its answer reaches the test callback,
 * and that the state change comes out of the event channel under its event name.
 */
package com.syvonix.lib.applet.livepusher

import android.app.Application
import android.content.Context
import android.view.View
import com.syvonix.lib.applet.AppletTestKit
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.LivePusherParams
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The live pusher and live player native views on the host's classes named in the config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LivePusherNativeViewTest {

    /** The host's live pusher, as a host app would name it in FinAppConfig. */
    class HostPusher : ILivePusher, ILivePusher.EventHandler by handlerOf() {
        /**
         * The view and callback are stored in the companion, so the test can compare the view and
         * livePusherStart can report a state through the callback.
         */
        override fun onCreateLivePusher(context: Context, params: LivePusherParams, showParams: ShowNativeViewParams,
                                        callback: ILivePusher.Callback): View {
            lastCallback = callback
            return View(context).also { lastView = it }
        }

        /**
         * The pusher returns itself as the event handler, so tasks reach the methods it overrides.
         */
        override fun onCreateEventHandler(context: Context, nativeViewId: String, view: View) = this as ILivePusher.EventHandler

        override fun onUpdateLivePusher(context: Context, params: LivePusherParams?, showParams: ShowNativeViewParams, view: View) {}

        override fun onDestroyLivePusher(context: Context, nativeViewId: String, view: View) {
            lastDestroyed = view
        }

        override fun livePusherStart(data: Map<String, Any>?, callback: INativeView.ICallback) {
            // The state map goes through the callback saved at creation, and the test expects it
            // to arrive on the event channel unchanged.
            lastCallback!!.onStateChange(mapOf("code" to 1002))
            // The callback answers with the url from the task data. Data without a url throws
            // here.
            callback.onSuccess(mapOf("url" to data!!["url"]!!))
        }

        companion object {
            /**
             * Companion fields live for the whole test run and are never reset.
             */
            var lastCallback: ILivePusher.Callback? = null
            var lastView: View? = null
            var lastDestroyed: View? = null

            /**
             * The proxy returns null for every EventHandler call that HostPusher does not override
             * itself.
             */
            private fun handlerOf(): ILivePusher.EventHandler =
                java.lang.reflect.Proxy.newProxyInstance(
                    ILivePusher.EventHandler::class.java.classLoader, arrayOf(ILivePusher.EventHandler::class.java)
                ) { _, _, _ -> null } as ILivePusher.EventHandler
        }
    }

    @Test
    fun pusherFromHostClassGetsTasksAndSendsEvents() {
        val app = RuntimeEnvironment.getApplication()
        AppletTestKit.initClient(app)
        AppletTestKit.bindService(app)
        // The builder names HostPusher for "live-pusher". The config is turned into JSON with gSon
        // and passed to open, so the pusher can find the class.
        val config = FinAppConfig.Builder()
            .setSdkKey("YOUR_FINCLIP_SDK_KEY").setSdkSecret("YOUR_FINCLIP_SDK_SECRET")
            .setApiUrl("https://api.finclip.com").setEncryptionType("SM")
            .setNativeViewClasses(mapOf("live-pusher" to HostPusher::class.java.name))
            .build()
        val activity = AppletTestKit.open(app, AppletTestKit.infoOf("demo-applet"), gSon.toJson(config)).get()

        val sent = ArrayList<Pair<String, Map<String, Any>>>()
        val channel = object : INativeView.EventChannel {
            override fun send(eventName: String, params: Map<String, Any>) {
                sent.add(eventName to params)
            }
        }
        val pusher = LivePusherNativeView()
        val view = pusher.onCreateView(activity, ShowNativeViewParams("lp1", mapOf("url" to "rtmp://localhost/live")), channel)
        // The view returned is the very one HostPusher created.
        assertSame(HostPusher.lastView, view)
        val answers = ArrayList<Map<String, Any>?>()
        val callback = object : INativeView.ICallback {
            override fun onSuccess(result: Map<String, Any>?) { answers.add(result) }
            override fun onFail(result: Map<String, Any>?) { answers.add(null) }
        }
        pusher.onInvokeNativeViewTask(activity, InvokeNativeViewTaskParams("livePusherStart", mapOf("url" to "rtmp://localhost/live")), view, callback)
        assertEquals(listOf(mapOf("url" to "rtmp://localhost/live")), answers)
        // The channel got exactly one event, the state change, under the name
        // live_pusher_statechange.
        assertEquals("live_pusher_statechange" to mapOf("code" to 1002), sent.single())

        // no live player named by the host: a blank view that ignores its tasks
        val player = LivePlayerNativeView()
        // ShowNativeViewParams here carries only an id.
        val blank = player.onCreateView(activity, ShowNativeViewParams("pl1"), channel)
        player.onInvokeNativeViewTask(activity, InvokeNativeViewTaskParams("livePlayerPlay"), blank, callback)
        // The fallback is a plain View.
        assertTrue(blank.javaClass == View::class.java)
        // Still one answer: the player's task never called the callback.
        assertEquals(1, answers.size)
    }
}
