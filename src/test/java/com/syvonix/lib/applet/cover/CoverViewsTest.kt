/*
 * Tests CoversManager over two CoversLayout layers, a scrolling one and a fixed one, which both
 * start GONE and share a vertical LinearLayout. Each request is a JSON string plus a callback id.
 * The page bridge appends each errMsg to answers and each event to events, and the assertions read
 * the latest entry. The first test takes a text cover through insert, child and fixed placement,
 * update, animation, tap and removal. The second loads an image cover from a local HTTP server and
 * nests a text cover in a scroll cover.
 */
package com.syvonix.lib.applet.cover

import android.app.Activity
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.syvonix.lib.applet.AppletTestKit
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

/** Text, image and scroll covers inserted, updated, animated and removed over the page. */
@RunWith(RobolectricTestRunner::class)
class CoverViewsTest {

    private lateinit var activity: Activity
    private lateinit var scroll: CoversLayout
    private lateinit var fixed: CoversLayout
    private lateinit var manager: CoversManager
    /**
     * JUnit makes a new instance for each test, so answers and events start empty every time.
     */
    private val answers = mutableListOf<String>()
    private val events = mutableListOf<Pair<String, JSONObject>>()
    private var density = 1f

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The real density is read so px() converts the same way the manager does.
        density = activity.resources.displayMetrics.density
        val page = PageCore("pages/index").apply {
            jsBridge = object : PageCore.JsBridge {
                override fun callback(callbackId: String?, result: String) {
                    answers += JSONObject(result).getString("errMsg")
                }

                override fun event(event: String, params: String) {
                    events += event to JSONObject(params)
                }
            }
        }
        val root = LinearLayout(activity)
        scroll = CoversLayout(activity).also { it.visibility = View.GONE }
        fixed = CoversLayout(activity).also { it.visibility = View.GONE }
        // Height 0 with weight 1 splits the screen evenly between the two layers.
        root.addView(scroll, LinearLayout.LayoutParams(-1, 0, 1f))
        root.addView(fixed, LinearLayout.LayoutParams(-1, 0, 1f))
        activity.setContentView(root)
        manager = CoversManager(page, scroll, fixed, emptyList())
    }

    /**
     * Rounds half up: at density 1.5, 10 dp gives 15 + 0.5 = 15.5, which truncates to 15.
     */
    private fun px(dp: Int) = (dp * density + 0.5f).toInt()

    @Test
    fun textCoverIsPlacedUpdatedTappedAndRemoved() {
        manager.insertTextView("""{"viewId":"1","position":{"left":10,"top":20,"width":100,"height":40},
            "style":{"bgColor":"#ff0000","borderRadius":4},"label":{"content":"Hi"}}""", "1")
        assertEquals("insertTextView:ok", answers.last())
        // The scroll layer becomes visible once it holds a cover.
        assertEquals(View.VISIBLE, scroll.visibility)
        // Each cover is tagged with its viewId.
        val cover = scroll.findViewWithTag<CoverView>("1")
        assertEquals(px(100), cover.layoutParams.width)
        // left becomes translationX in pixels.
        assertEquals(px(10).toFloat(), cover.translationX)
        val text = (0 until cover.childCount).map { cover.getChildAt(it) }.filterIsInstance<TextView>().single()
        assertEquals("Hi", text.text.toString())

        // a child cover is placed relative to its parent; a fixed one goes to the fixed layer
        manager.insertTextView("""{"viewId":"2","parentId":"1","position":{"left":30,"top":20,"width":10,"height":10}}""", "2")
        // A child's translationX is its own left less its parent's, each converted first: px(30) -
        // px(10).
        assertEquals(px(30) - px(10), scroll.findViewWithTag<View>("2").translationX.toInt())
        // fixed true puts the cover in the fixed layer, which then becomes visible.
        manager.insertTextView("""{"viewId":"3","fixed":true,"position":{"left":0,"top":0,"width":10,"height":10}}""", "3")
        assertEquals(View.VISIBLE, fixed.visibility)

        manager.updateTextView("""{"viewId":"1","label":{"content":"Bye"}}""", "4")
        assertEquals("updateTextView:ok", answers.last())
        assertEquals("Bye", text.text.toString())
        // An update that gives only a label keeps the width set at insert.
        assertEquals(px(100), cover.layoutParams.width)

        // With duration 0 the animation finishes once the main looper idles.
        manager.animateCoverView("""{"viewId":"1","duration":0,"finalStyle":{"left":50,"opacity":0.5}}""", "5")
        assertEquals("animateCoverView:ok", answers.last())
        ShadowLooper.idleMainLooper()
        assertEquals(0.5f, cover.alpha)
        // a horizontal offset alone moves the cover sideways
        manager.animateCoverView("""{"viewId":"1","duration":0,"finalStyle":{"offsetLeft":40,"opacity":0.5}}""", "5")
        ShadowLooper.idleMainLooper()
        // offsetLeft 40 sets translationX to px(40).
        assertEquals(px(40).toFloat(), cover.translationX)

        val now = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point 50 ms apart make a tap.
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertEquals("custom_event_onCoverViewTapEvent", events.last().first)
        assertEquals("1", events.last().second.getString("viewId"))

        manager.removeTextView("""{"viewId":"1"}""", "6")
        assertEquals("removeTextView:ok", answers.last())
        // Once cover 1 is removed, the scroll layer goes back to GONE.
        assertEquals(View.GONE, scroll.visibility)
        // Removing the same id again fails, and so does an update with an empty string.
        manager.removeTextView("""{"viewId":"1"}""", "7")
        assertEquals("removeTextView:fail", answers.last())
        manager.updateTextView("", "8")
        assertEquals("updateTextView:fail", answers.last())
    }

    @Test
    fun imageCoverReportsTheLoadedSizeAndScrollCoverItsScroll() {
        val png = ByteArrayOutputStream().also {
            // The PNG is 12x7, while the cover asks for 24x14. The load event must report the
            // image's own size.
            Bitmap.createBitmap(12, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Port 0 lets the system pick a free port, which the URL reads back.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/img.png") { ex ->
            ex.sendResponseHeaders(200, png.size.toLong())
            ex.responseBody.use { it.write(png) }
        }
        server.start()
        try {
            // The nanoTime query makes each run's URL different.
            val url = "http://127.0.0.1:${server.address.port}/img.png?t=${System.nanoTime()}"
            manager.insertImageView("""{"viewId":"img","url":"$url","position":{"left":0,"top":0,"width":24,"height":14}}""", "1")
            assertEquals("insertImageView:ok", answers.last())
            // The image loads off the calling thread, so waitFor keeps checking until the load
            // event arrives.
            assertTrue(AppletTestKit.waitFor { events.any { it.first == "custom_event_onCoverImageViewLoad" } })
            val loaded = events.last { it.first == "custom_event_onCoverImageViewLoad" }.second
            assertEquals(12, loaded.getInt("width"))
            assertEquals(7, loaded.getInt("height"))
        } finally {
            // The server stops in finally, so a failed assertion does not leave it running.
            server.stop(0)
        }

        manager.insertScrollView("""{"viewId":"s","position":{"left":0,"top":0,"width":50,"height":50}}""", "2")
        assertEquals("insertScrollView:ok", answers.last())
        manager.insertTextView("""{"viewId":"t","parentId":"s","position":{"left":0,"top":0,"width":50,"height":500}}""", "3")
        val scrollCover = scroll.findViewWithTag<ScrollCoverView>("s")
        // A cover whose parent is a scroll cover goes into that cover's contentView, not into the
        // layer.
        assertTrue(scrollCover.contentView.findViewWithTag<View>("t") != null)
        manager.removeScrollView("""{"viewId":"s"}""", "4")
        assertEquals("removeScrollView:ok", answers.last())
        assertTrue(scroll.findViewWithTag<View>("s") == null)
    }
}
