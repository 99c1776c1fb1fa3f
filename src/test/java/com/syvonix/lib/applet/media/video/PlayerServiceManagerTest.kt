/*
 * Checks that video player contexts for a page come from PlayerService over its bound binder, and
 * that the controls toggle reaches the page as a video event. The test starts the client, opens an
 * applet screen, and registers the Robolectric-built service's binder with the shadow application.
 * Binding then yields that binder. PlayerServiceManager is static state that creates, looks up and
 * destroys contexts keyed by applet id, page id and player id. The binder's getPlayer then shows
 * whether the service's player was kept or replaced.
 */
package com.syvonix.lib.applet.media.video

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import com.syvonix.lib.applet.AppletTestKit
import com.syvonix.lib.applet.media.video.client.PlayerContext
import com.syvonix.lib.applet.media.video.events.ControlsToggleReporter
import com.syvonix.lib.applet.media.video.server.PlayerService
import com.syvonix.lib.applet.media.video.server.PlayerServiceManager
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A page's video players kept by the bound player service, and the controls toggle event. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerServiceManagerTest {

    @Test
    fun playerContextsComeFromTheBoundServiceAndAreReleased() {
        val app = RuntimeEnvironment.getApplication()
        AppletTestKit.initClient(app)
        AppletTestKit.bindService(app)
        val activity = AppletTestKit.open(app, AppletTestKit.infoOf("demo-applet")).get()
        // The service is created directly, and its binder is wrapped as IPlayerService to read the
        // service's players later.
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        val binder = IPlayerService.Stub.asInterface(service.onBind(null))
        // Registers the binder with the shadow application for the service component. This must
        // happen before createPlayerContext so the manager's bind gets this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlayerService::class.java), binder.asBinder()
        )

        var created: PlayerContext? = null
        PlayerServiceManager.createPlayerContext(activity, 3, "v1") { created = it }
        // The bind and the create callback run on the main looper, so created stays null until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        val player = created!!
        assertTrue(PlayerServiceManager.isReady)
        assertEquals("v1", player.playerId())
        assertEquals(3, player.getPageId())
        var obtained: PlayerContext? = null
        // obtainPlayerContext hands the context to its lambda as the receiver (this), not as a
        // parameter. It must return the instance created above for the same applet, page and
        // player id.
        PlayerServiceManager.obtainPlayerContext("demo-applet", 3, "v1") { obtained = this }
        assertSame(player, obtained)

        val events = ArrayList<JSONObject>()
        val page = PageCore("pages/video").apply {
            // Every player event reaches the page as custom_event_onVideoEvent, and the event name
            // sits inside the JSON params.
            jsBridge = object : PageCore.JsBridge {
                override fun callback(callbackId: String?, result: String) {}
                override fun event(event: String, params: String) {
                    assertEquals("custom_event_onVideoEvent", event)
                    events.add(JSONObject(params))
                }
            }
        }
        // Reports controls hidden (false) for this player; the page must get exactly one event
        // carrying the player id and show=false.
        ControlsToggleReporter(page).onControlsToggled(player, false)
        assertEquals("onVideoControlsToggle", events.single().getString("eventName"))
        assertEquals("v1", events.single().getString("videoPlayerId"))
        assertEquals(false, events.single().getBoolean("show"))

        // destroying the context releases the service's player: the next one is a new player
        val servicePlayer = binder.getPlayer("demo-applet", 3, "v1")
        PlayerServiceManager.destroyPlayerContext("demo-applet", 3, "v1")
        // After destroy, the manager no longer knows the key.
        assertNull(PlayerServiceManager.getPlayerContext("demo-applet", 3, "v1"))
        assertNotSame(servicePlayer, binder.getPlayer("demo-applet", 3, "v1"))
    }
}
