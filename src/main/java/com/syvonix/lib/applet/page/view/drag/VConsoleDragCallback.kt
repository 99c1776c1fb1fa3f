/*
 * Lets ViewDragHelper move only the container's vConsoleBtn, clamps it inside the container
 * widened by overflowOffset and shifted by the insets, and copies every new position into the
 * button's layout params. The helper calls tryCaptureView on touch, then the clamp methods for
 * each move, then onViewPositionChanged.
 */
package com.syvonix.lib.applet.page.view.drag

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

class VConsoleDragCallback internal constructor(private val container: VConsoleDragLayout) : ViewDragHelper.Callback() {

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        val maxLeft = container.width - child.width + container.overflowOffset
        // Clamps left to the range from -overflowOffset to maxLeft. Example: width 1080, child
        // 200, offset 20 gives maxLeft 900, so left 950 becomes 900 and -50 becomes -20.
        return (-container.overflowOffset).coerceAtLeast(left.coerceAtMost(maxLeft))
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        // The bottom gap is bottomInset minus overflowOffset, but never less than minBottomMargin.
        // Example: height 2000, child 150, inset 100, offset 20, minimum 50 gives a gap of 80 and
        // maxTop 1770.
        val maxTop = container.height - child.height - (container.bottomInset - container.overflowOffset).coerceAtLeast(
            container.minBottomMargin
        )
        return (-container.overflowOffset + container.topInset).coerceAtLeast(top.coerceAtMost(maxTop))
    }

    override fun onViewPositionChanged(view: View, left: Int, top: Int, dx: Int, dy: Int) {
        if (view == container.vConsoleBtn) {
            // Keep the dragged position in the layout params so it survives the next layout pass
            (container.vConsoleBtn.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.BOTTOM
                leftMargin = container.vConsoleBtn.left
                // With gravity BOTTOM, the margin is measured up from the container's bottom edge.
                bottomMargin = container.height - container.vConsoleBtn.bottom
            }
        }
    }

    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        return child == container.vConsoleBtn
    }

    override fun getViewHorizontalDragRange(child: View): Int {
        // Returning a positive range on both axes lets the helper start a drag in either
        // direction.
        return 1
    }

    override fun getViewVerticalDragRange(child: View): Int {
        return 1
    }
}
