/*
 * Measures and lays out a VConsoleDragLayout at 300 by 600 px with set insets, overflow and bottom
 * margin. It then asks a VConsoleDragCallback to clamp far-off positions of the layout's button
 * and checks the expected value at each edge.
 */
package com.syvonix.lib.applet.page

import android.view.View
import com.syvonix.lib.applet.page.view.drag.VConsoleDragCallback
import com.syvonix.lib.applet.page.view.drag.VConsoleDragLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The vConsole button is dragged only within the page, its insets and overflow. */
@RunWith(RobolectricTestRunner::class)
class VConsoleDragTest {

    @Test
    fun dragIsClampedToThePage() {
        val layout = VConsoleDragLayout(RuntimeEnvironment.getApplication()).apply {
            overflowOffset = 10
            topInset = 50
            bottomInset = 30
            minBottomMargin = 40
            // The layout has to be measured and laid out first, because the expected bounds use
            // the button's measured width and height.
            measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            layout(0, 0, 300, 600)
        }
        val btn = layout.vConsoleBtn
        val callback = VConsoleDragCallback(layout)
        assertTrue(callback.tryCaptureView(btn, 0))
        // The button may hang past the left edge by overflowOffset, so -100 clamps to -10. On the
        // right it may also hang 10 px past the edge.
        assertEquals(-10, callback.clampViewPositionHorizontal(btn, -100, 0))
        assertEquals(300 - btn.width + 10, callback.clampViewPositionHorizontal(btn, 1000, 0))
        assertEquals(40, callback.clampViewPositionVertical(btn, -100, 0))
        // bottom gap: bottomInset - overflow = 20 is less than minBottomMargin 40
        assertEquals(600 - btn.height - 40, callback.clampViewPositionVertical(btn, 1000, 0))
    }
}
