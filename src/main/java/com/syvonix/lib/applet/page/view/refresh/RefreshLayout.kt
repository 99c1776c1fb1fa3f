/*
 * Moves the content child down by half the finger's pull, while the header follows the distance
 * through onScroll. Touches are taken over only for a downward move when the content is already
 * scrolled to its top. A release at or past the header's refreshHeight holds the content at that
 * height and fires onRefresh and onRefreshListener; a shorter release springs back. While
 * isRefreshing, touches are not handled until finishRefresh passes on the result and, after the
 * header's retention delay, resets it.
 */
package com.syvonix.lib.applet.page.view.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * Pull-to-refresh container: the content (first child) is pulled down over the [header]; let go
 * past the header's refresh height it refreshes until [finishRefresh].
 */
class RefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var header: IRefreshHeader? = null
        private set
    var onRefreshListener: (() -> Unit)? = null
    var isRefreshing = false
        private set
    private var downY = 0f
    private var distance = 0

    fun setHeader(header: IRefreshHeader) {
        (this.header as? View)?.let { removeView(it) }
        this.header = header
        (header as? View)?.let { addView(it, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
        header.onReset(this)
    }

    /**
     * The first child that is not the header view; setHeader inserts the header at index 0.
     */
    private val content: View? get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== header }

    private fun moveTo(offset: Int) {
        val h = header ?: return
        // Clamps to 0..maxOffsetHeight, and a negative max counts as 0. The progress passed on is
        // distance over refreshHeight: 60 of 120 gives 0.5. It is 0 where refreshHeight is not
        // positive.
        distance = offset.coerceIn(0, h.maxOffsetHeight().coerceAtLeast(0))
        content?.translationY = distance.toFloat()
        val refreshHeight = h.refreshHeight()
        h.onScroll(this, distance, if (refreshHeight > 0) distance.toFloat() / refreshHeight else 0f, isRefreshing)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downY = ev.y
        val pullingDown = ev.actionMasked == MotionEvent.ACTION_MOVE && ev.y - downY > 0 &&
            content?.canScrollVertically(-1) == false
        return header != null && !isRefreshing && pullingDown
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val h = header ?: return false
        if (isRefreshing) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_MOVE -> {
                // onPrepare fires once at the start of each pull, while nothing is pulled out yet.
                if (distance == 0) h.onPrepare(this)
                // Halved for resistance: a 200 px drag moves the content 100 px.
                moveTo(((event.y - downY) / 2).toInt())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A refreshHeight of 0 or less never starts a refresh, so every release springs
                // back.
                if (distance >= h.refreshHeight() && h.refreshHeight() > 0) {
                    isRefreshing = true
                    moveTo(h.refreshHeight())
                    h.onRefresh(this)
                    onRefreshListener?.invoke()
                } else {
                    moveTo(0)
                    h.onReset(this)
                }
            }
        }
        return true
    }

    /** Ends a refresh; the header keeps its result for its retention time, then closes. */
    fun finishRefresh(isSuccess: Boolean) {
        val h = header ?: return
        if (!isRefreshing) return
        isRefreshing = false
        h.onComplete(this, isSuccess)
        // The delay depends on the outcome. isRefreshing is already false, so a new pull can begin
        // before this reset runs.
        Handler(Looper.getMainLooper()).postDelayed({
            moveTo(0)
            h.onReset(this)
        }, if (isSuccess) h.succeedRetentionTime() else h.failRetentionTime())
    }
}
