/*
 * A container that consumes all touches and hides the soft keyboard when a finger drags
 * vertically, measured from the ACTION_DOWN position.
 */
package com.syvonix.lib.applet.keyboard.accessory

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.syvonix.lib.applet.utils.ActivityUtils
import kotlin.math.abs

class TouchDismissLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until the first ACTION_DOWN, so a gesture without a recorded down never hides the
     * keyboard.
     */
    private var startY: Float? = null

    // Hides the soft keyboard once the finger has moved more than 10px vertically.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y
            }
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                val startY = this.startY
                // For a down at y=100, a move to 111 hides the keyboard but 110 does not. Every
                // further event beyond the threshold calls hideSoftInput again.
                if (startY != null && abs(event.y - startY) > 10) {
                    ActivityUtils.hideSoftInput(context)
                }
            }
        }
        // Returning true claims the gesture, so the later MOVE and UP events reach this view.
        return true
    }
}
