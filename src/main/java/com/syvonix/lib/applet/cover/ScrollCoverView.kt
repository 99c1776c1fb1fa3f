/*
 * A scrollable cover view that keeps all child covers inside one FrameLayout and reports touch
 * activity to an optional callback. The four-argument constructor links it to a parent cover when
 * the given FrameLayout is itself a cover, attaches the content frame, and then passes the parent
 * and params to the adapter's create. Touches are sent to the callback at dispatch time, and
 * onTouchEvent follows the down, move and up sequence to decide whether to report a tap.
 */
package com.syvonix.lib.applet.cover

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

class ScrollCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val callback: Callback? = null
) : ScrollView(context, attrs, defStyleAttr), ICover<CoverScrollViewAdapter> {

    constructor(
        context: Context,
        parentView: FrameLayout,
        coverParams: CoverParams,
        callback: Callback?
    ) : this(context, null, 0, callback) {
        if (parentView is ICover<*>) {
            this.parentCover = parentView as ICover<out CoverAdapter>
        }
        // A ScrollView allows only one direct child, so this frame is that child and added covers
        // go inside it.
        addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        coverAdapter.create(parentView, coverParams)
    }


    interface Callback : ICover.CoverTouchListener {
        fun onTouchDispatch(
            cover: ICover<out CoverAdapter>,
            event: MotionEvent
        )

        fun onTouchMove(
            cover: ICover<out CoverAdapter>,
            event: MotionEvent
        )
    }

    /**
     * Lateinit and not assigned in this class, so reading it before it is set throws.
     */
    override lateinit var coverParams: CoverParams
    override var parentCover: ICover<out CoverAdapter>? = null

    override val coverAdapter = CoverScrollViewAdapter(context, this, this)

    override val contentView: FrameLayout by lazy { FrameLayout(context) }

    override fun update(coverParams: CoverParams) {
        coverAdapter.update(coverParams)
    }

    /**
     * Covers that are not Views are ignored without notice.
     */
    override fun addCover(cover: ICover<out CoverAdapter>) {
        if (cover is View) {
            contentView.addView(
                cover,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        }
    }


    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        callback?.run {
            if (event != null) {
                callback?.onTouchDispatch(this@ScrollCoverView, event)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Tap state lasts from one ACTION_DOWN to the next and is only kept while a callback exists.
     */
    private var isTapped = false
    private var downEvent: MotionEvent? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(f: MotionEvent?): Boolean {
        callback?.let {
            when (f?.action) {
                MotionEvent.ACTION_DOWN -> {
                    isTapped = true
                    // A copy is kept because the system may recycle the original event after
                    // dispatch.
                    downEvent = MotionEvent.obtain(f)
                }
                MotionEvent.ACTION_MOVE -> {
                    callback?.onTouchMove(this@ScrollCoverView, f!!)
                    if (downEvent == null) {
                        isTapped = false
                    } else {
                        // Moving more than 10px from the down position cancels the tap
                        if (Math.abs(f!!.x - downEvent!!.x) > 10
                            || Math.abs(f.y - downEvent!!.y) > 10) {
                            // Example: down at (100,100) and move to (105,112) gives dy = 12 > 10,
                            // so no tap is reported.
                            isTapped = false
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (isTapped && downEvent != null) {
                        callback?.onTapEvent(this@ScrollCoverView, downEvent!!)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    isTapped = false
                }
            }
            // Every action still reaches ScrollView, so scrolling works whether or not a tap was
            // detected.
            return super.onTouchEvent(f)
        }
        return super.onTouchEvent(f)
    }
}
