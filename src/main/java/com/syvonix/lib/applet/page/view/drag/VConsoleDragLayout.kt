package com.syvonix.lib.applet.page.view.drag

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * The page layer holding the vConsole button: the button can be dragged anywhere inside the
 * layout, up to [overflowOffset] past its edges, kept clear of the top and bottom insets.
 */
class VConsoleDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** How far the button may stick out past the edges. */
    var overflowOffset = 0

    /** Space kept free at the top (status bar) and bottom (navigation bar). */
    var topInset = 0
    var bottomInset = 0

    /** The least gap between the button and the bottom edge. */
    var minBottomMargin = 0

    val vConsoleBtn: View = View(context).apply { setBackgroundColor(0xFF07C160.toInt()) }

    private val dragHelper = ViewDragHelper.create(this, VConsoleDragCallback(this))

    init {
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(vConsoleBtn, LayoutParams(size, size, Gravity.BOTTOM))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = dragHelper.shouldInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return dragHelper.capturedView != null
    }
}
