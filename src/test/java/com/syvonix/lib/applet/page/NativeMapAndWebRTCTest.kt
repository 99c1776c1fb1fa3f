/*
 * Tests the native map and WebRTC video layouts of a page, each driven by a static host hook. The
 * map goes through CustomMapEventHelper.eventHandler and the video through EventHelper.engine.
 * Each test places a layout in a FragmentActivity and calls invokeEvent with JSON params and a
 * callback id. It then reads the errMsg of every answer from the page's bridge, plus the views,
 * fragments and sizes the layout produced. tearDown clears both static hooks.
 */
package com.syvonix.lib.applet.page

import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.model.WebRTCVideo
import com.syvonix.lib.applet.page.components.webrtc.WebRTCLayout
import com.syvonix.lib.applet.page.map.MapLayout
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler
import com.syvonix.lib.applet.sdk.event.helper.EventHelper
import com.syvonix.lib.applet.sdk.map.CustomMapEventHandler
import com.syvonix.lib.applet.sdk.map.CustomMapEventHelper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The native map and WebRTC video components placed through the host's engines. */
@RunWith(RobolectricTestRunner::class)
class NativeMapAndWebRTCTest {

    private lateinit var activity: FragmentActivity
    /**
     * The errMsg of each answer, in order; the assertions read the most recent one.
     */
    private val answers = mutableListOf<String>()
    private lateinit var page: PageCore

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        page = PageCore("pages/index").apply {
            jsBridge = object : PageCore.JsBridge {
                // Only callbacks are recorded, as their errMsg string; page events are ignored.
                override fun callback(callbackId: String?, result: String) {
                    answers += JSONObject(result).getString("errMsg")
                }

                override fun event(event: String, params: String) {}
            }
        }
    }

    /**
     * Both hooks are static, so leaving them set would let one test's host handler serve later
     * tests.
     */
    @After
    fun tearDown() {
        CustomMapEventHelper.eventHandler = null
        EventHelper.engine = null
    }

    @Test
    fun mapIsInsertedUpdatedAndRemovedThroughTheHostsMap() {
        val removed = mutableListOf<String>()
        // the host's map SDK: a plain fragment as the map
        CustomMapEventHelper.eventHandler = object : CustomMapEventHandler {
            // Each handler result chooses an answer. An inserted Fragment becomes the map, and a
            // null result gives ":ok". A HandleResult with a message gives ":fail" plus that
            // message, as the markers update below shows.
            override fun handleInsertMap(params: String) = CustomMapEventHandler.InsertResult(Fragment())
            override fun handleUpdateMap(params: String) = null
            override fun handleUpdateMapMarkers(params: String) =
                CustomMapEventHandler.HandleResult("no markers")
            // Records the map ids asked for, so the test can check that removal reached the host.
            override fun handleRemoveMap(mapIds: List<String>): CustomMapEventHandler.HandleResult? {
                removed += mapIds
                return null
            }
        }
        val layout = MapLayout(activity, page)
        activity.setContentView(layout)

        // Style values are in dp. The container's width is 100 times the density, truncated by
        // toInt.
        layout.invokeEvent("insertNativeMap", """{"mapId":"m1","style":{"left":5,"top":6,"width":100,"height":80}}""", "1")
        assertEquals("insertNativeMap:ok", answers.last())
        // The map's container view is tagged with the map id. Its fragment is added under the same
        // id as its tag.
        val container = layout.findViewWithTag<View>("m1")
        val density = activity.resources.displayMetrics.density
        assertEquals((100 * density).toInt(), container.layoutParams.width)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("m1"))
        assertEquals(View.VISIBLE, layout.visibility)

        layout.invokeEvent("updateNativeMap", """{"mapId":"m1","style":{"left":5,"top":6,"width":50,"height":80}}""", "2")
        assertEquals("updateNativeMap:ok", answers.last())
        // The update resizes the same container in place: 50 dp gives 50 times the density.
        assertEquals((50 * density).toInt(), container.layoutParams.width)
        layout.invokeEvent("updateNativeMapMarkers", """{"mapId":"m1"}""", "3")
        // The host's HandleResult message "no markers" turns into the fail answer.
        assertEquals("updateNativeMapMarkers:fail no markers", answers.last())
        layout.invokeEvent("updateNativeMap", """{"style":{}}""", "4")
        // Params without a mapId fail with this message.
        assertEquals("updateNativeMap:fail mapId is null or empty!", answers.last())

        layout.invokeEvent("removeNativeMap", """{"mapId":"m1"}""", "5")
        assertEquals("removeNativeMap:ok", answers.last())
        assertEquals(listOf("m1"), removed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("m1"))
        // The layout's hiding is posted, so it shows as GONE only after the main looper runs.
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, layout.visibility)
        layout.invokeEvent("removeNativeMap", """{"mapId":"m1"}""", "6")
        // The fragment for m1 is already gone, so a second remove fails and names the map id.
        assertEquals("removeNativeMap:fail map fragment not found, mapId:m1", answers.last())
    }

    @Test
    fun webRTCVideoIsPlacedFromTheMediaEnginesSurface() {
        val layout = WebRTCLayout(activity, page)
        activity.setContentView(layout)
        // no media engine: the call fails
        layout.invokeEvent("insertWebRTCVideo", """{"position":{"left":1}}""", "0")
        assertEquals("insertWebRTCVideo:fail", answers.last())

        // a plain media engine: a surface per video
        val surface = SurfaceView(activity)
        // A host engine for the test. It builds a WebRTCVideo from the position in the params
        // around one shared SurfaceView, then hands it to the layout's handler with the event and
        // callback id.
        EventHelper.engine = object : EventHelper.EventEngine {
            override fun onEvent(event: String, params: Any?, callbackId: String?, handler: FinEventHandler?) {
                val position = JSONObject(params as String).getJSONObject("position")
                val video = WebRTCVideo(WebRTCVideo.Params(WebRTCVideo.Position(position.getInt("left"),
                    position.getInt("top"), position.getInt("width"), position.getInt("height"))), surface)
                handler?.invoke(event, callbackId, video)
            }
        }
        layout.invokeEvent("insertWebRTCVideo", """{"position":{"left":10,"top":20,"width":160,"height":90}}""", "1")
        assertEquals("insertWebRTCVideo:ok", answers.last())
        val density = activity.resources.displayMetrics.density
        val lp = surface.layoutParams as FrameLayout.LayoutParams
        // Unlike the map, sizes here are rounded by adding 0.5 before toInt. At density 1.5, 160
        // dp gives 240.5 and then 240, and 20 dp gives 30.5 and then 30.
        assertEquals((160 * density + 0.5f).toInt(), lp.width)
        assertEquals((20 * density + 0.5f).toInt(), lp.topMargin)

        layout.invokeEvent("updateWebRTCVideo", """{"position":{"left":10,"top":20,"width":80,"height":90}}""", "2")
        assertEquals("updateWebRTCVideo:ok", answers.last())
        // The update changes the same layout params object read before, so lp shows the new 80 dp
        // width.
        assertEquals((80 * density + 0.5f).toInt(), lp.width)
        // Removing with empty params fails.
        layout.invokeEvent("removeWebRTCVideo", "", "3")
        assertEquals("removeWebRTCVideo:fail", answers.last())
    }

    @Test
    fun webRTCLayoutHidesOnceItsLastViewIsRemoved() {
        val layout = WebRTCLayout(activity, page)
        activity.setContentView(layout)
        val video = View(activity)
        layout.addView(video)
        assertEquals(View.VISIBLE, layout.visibility)
        // Removes the layout's only child. Hiding is posted and shows only after the main looper
        // is idled.
        layout.removeViews(0, 1)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, layout.visibility)
    }
}
