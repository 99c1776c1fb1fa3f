/*
 * Tests the video player events a page receives from a PlayerClient built on the platform
 * MediaPlayer factory. The client's state, error, seek and time-update listeners are reporters for
 * the same page. Every event therefore arrives as custom_event_onVideoEvent and is recorded in
 * order in events. Each test registers media info for its URL with ShadowMediaPlayer, opens the
 * client, and idles the main looper so the shadow player's scheduled steps run and emit their
 * events.
 */
package com.syvonix.lib.applet.media.video

import android.net.Uri
import android.os.Looper
import com.syvonix.lib.applet.media.video.client.PlayerClient
import com.syvonix.lib.applet.media.video.events.ErrorReporter
import com.syvonix.lib.applet.media.video.events.SeekReporter
import com.syvonix.lib.applet.media.video.events.StateReporter
import com.syvonix.lib.applet.media.video.events.TimeUpdateReporter
import com.syvonix.lib.applet.media.video.server.android.FinAndroidMediaPlayerFactory
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The video component's events from the platform MediaPlayer, as the page receives them. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerEventsTest {

    /**
     * Every event's JSON is kept in arrival order. The ordered and last-event assertions below
     * read it by position.
     */
    private val events = ArrayList<JSONObject>()
    private val page = PageCore("pages/video").apply {
        jsBridge = object : PageCore.JsBridge {
            override fun callback(callbackId: String?, result: String) {}
            override fun event(event: String, params: String) {
                assertEquals("custom_event_onVideoEvent", event)
                events.add(JSONObject(params))
            }
        }
    }

    /**
     * Builds a client for player id "v1" on a fresh player and wires all four reporters to the
     * same page. The last assertion of the first test depends on every event carrying that id.
     */
    private fun client(): PlayerClient = PlayerClient("v1", FinAndroidMediaPlayerFactory().createPlayer()).apply {
        stateListener = StateReporter(page)
        errorListener = ErrorReporter(page)
        seekListener = SeekReporter(page)
        timeUpdateListener = TimeUpdateReporter(page)
    }

    private fun names() = events.map { it.getString("eventName") }

    @Test
    fun playPauseSeekAndEnd() {
        val context = RuntimeEnvironment.getApplication()
        val url = "http://localhost/v.mp4"
        // The shadow player needs media info for the exact data source before open: 8000 ms long
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(context, Uri.parse(url), null),
            ShadowMediaPlayer.MediaInfo(8000, 0)
        )
        val player = client()
        // With the third argument true, the events below show playback starting without any play
        // call.
        player.open(context, url, true)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first three events are fixed: preload metadata, loaded metadata, then play.
        // Time updates may follow in any number.
        assertEquals(listOf("onVideoPreloadedMetaData", "onVideoLoadedMetaData", "onVideoPlay"), names().take(3))
        // The 8000 ms duration reaches the page as 8 seconds.
        assertEquals(8f, events[1].getDouble("duration").toFloat(), 0.01f)
        assertTrue("time updates while playing", "onVideoTimeUpdate" in names())
        player.pause()
        assertEquals("onVideoPause", names().last())
        player.seek(2000)
        // The seek completes on the main looper, so idling is needed before onVideoSeeked shows
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("onVideoSeeked", names().last())
        player.seek(2500)
        shadowOf(Looper.getMainLooper()).idle()
        // A 2500 ms seek is reported as position 2.5 seconds.
        assertEquals(2.5, events.last().getDouble("position"), 0.001)
        assertTrue(events.all { it.getString("videoPlayerId") == "v1" })
    }

    @Test
    fun playbackErrorIsReported() {
        val context = RuntimeEnvironment.getApplication()
        val url = "http://localhost/broken.mp4"
        val info = ShadowMediaPlayer.MediaInfo(8000, 0)
        // An error is scheduled 100 ms into playback.
        info.scheduleErrorAtOffset(100, 1, -1004)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(url), null), info)
        client().open(context, url, true)
        // Advances the looper clock 500 ms, past the 100 ms point of the scheduled error.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals("onVideoError", names().last())
    }
}
