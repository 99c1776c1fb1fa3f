/*
 * Drives a RefreshLayout under Robolectric with synthetic touches and checks the header's tip
 * text, the content's translationY and a listener counter through one whole pull cycle. A short
 * pull springs back without refreshing. A long pull fires the listener once and holds the content
 * at the header's height. Another drag during the refresh changes nothing, and finishRefresh
 * returns everything to the start. The steps share one layout and one counter, so each relies on
 * the state the step before it left.
 */
package com.syvonix.lib.applet.page

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.view.refresh.DefaultRefreshHeader
import com.syvonix.lib.applet.page.view.refresh.RefreshLayout
import com.talvenex.tong.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The page's pull-to-refresh header follows the pull, refreshes past its height and closes. */
@RunWith(RobolectricTestRunner::class)
class PullToRefreshTest {

    /**
     * Builds a one-pointer event at x 100 with both its down time and event time set to now. The
     * event is dispatched synchronously, so it can go back to the pool right after.
     */
    private fun touch(view: View, action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, 100f, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun pullPastTheHeaderRefreshesUntilFinished() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = RefreshLayout(activity)
        val content = View(activity)
        layout.addView(content, FrameLayout.LayoutParams(-1, -1))
        val header = DefaultRefreshHeader(activity)
        layout.setHeader(header)
        var refreshed = 0
        layout.onRefreshListener = { refreshed++ }
        activity.setContentView(layout, FrameLayout.LayoutParams(-1, -1))
        // Runs the pending layout passes so the header has a measured height; the long-pull
        // distance below is computed from that height.
        ShadowLooper.idleMainLooper()
        assertTrue(header.height > 0)
        val pulling = activity.getString(R.string.fin_applet_pull_down_pulling_tip)
        assertEquals(pulling, header.getTextView().text.toString())

        // a short pull goes back without refreshing
        touch(layout, MotionEvent.ACTION_DOWN, 10f)
        // The finger moves 10 px, so the content moves about 5 px, far short of the header's
        // height.
        touch(layout, MotionEvent.ACTION_MOVE, 20f)
        touch(layout, MotionEvent.ACTION_UP, 20f)
        assertEquals(0, refreshed)
        assertEquals(0f, content.translationY)

        // past twice the header's height (the pull moves the content half the finger's way)
        val far = 10f + header.height * 2 + 40f
        touch(layout, MotionEvent.ACTION_DOWN, 10f)
        touch(layout, MotionEvent.ACTION_MOVE, far)
        assertEquals(activity.getString(R.string.fin_applet_pull_down_will_refresh_tip), header.getTextView().text.toString())
        touch(layout, MotionEvent.ACTION_UP, far)
        assertEquals(1, refreshed)
        assertTrue(layout.isRefreshing)
        assertEquals(activity.getString(R.string.fin_applet_pull_down_refreshing_tip), header.getTextView().text.toString())
        // While refreshing, the content is parked exactly one header height down.
        assertEquals(header.height.toFloat(), content.translationY)

        // a drag on the content while refreshing neither refreshes again nor closes the header
        touch(layout, MotionEvent.ACTION_DOWN, 10f)
        touch(layout, MotionEvent.ACTION_MOVE, far)
        touch(layout, MotionEvent.ACTION_UP, far)
        touch(layout, MotionEvent.ACTION_DOWN, 10f)
        // A 2 px tap is also checked, since it must not close the header.
        touch(layout, MotionEvent.ACTION_UP, 12f)
        assertEquals(1, refreshed)
        assertEquals(header.height.toFloat(), content.translationY)

        layout.finishRefresh(true)
        // Idles the main looper so the closing step can finish before translation and text are
        // checked.
        ShadowLooper.idleMainLooper()
        assertFalse(layout.isRefreshing)
        assertEquals(0f, content.translationY)
        assertEquals(pulling, header.getTextView().text.toString())
    }
}
