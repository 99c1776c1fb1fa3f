/*
 * Shows one image cover as a FrameLayout that is its own content view, so child covers are stacked
 * inside it. On construction it records the parent as its parent cover when the parent is one,
 * then has the adapter create the cover under that parent with the given params. Later param
 * changes go through update to the same adapter. The adapter reports the loaded size through
 * setSize, which passes it to the callback.
 */
package com.syvonix.lib.applet.cover

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

/**
 * An image cover: its adapter loads the image of the params' url and reports the loaded size.
 */
@SuppressLint("ViewConstructor")
class CoverImage(
    context: Context,
    parent: FrameLayout,
    coverParams: CoverParams,
    private val touchListener: ICover.CoverTouchListener?,
    private val callback: Callback?
) : FrameLayout(context), ICover<CoverImageAdapter> {

    interface Callback {
        fun onCoverImageLoaded(coverImage: CoverImage, imgWidth: Int, imgHeight: Int)
    }

    override lateinit var coverParams: CoverParams
    override var parentCover: ICover<out CoverAdapter>? = null
    override val contentView: FrameLayout = this
    override val coverAdapter = CoverImageAdapter(context, this)

    init {
        // A parent that is a plain FrameLayout leaves parentCover null.
        if (parent is ICover<*>) {
            parentCover = parent
        }
        coverAdapter.create(parent, coverParams)
    }

    /**
     * A cover that is not a View is not added.
     */
    override fun addCover(cover: ICover<out CoverAdapter>) {
        if (cover is View) {
            addView(cover, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun update(coverParams: CoverParams) {
        coverAdapter.update(coverParams)
    }

    /** The image's own size once loaded (0 x 0 when it could not be loaded). */
    fun setSize(width: Int, height: Int) {
        callback?.onCoverImageLoaded(this, width, height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Without a listener the default View handling decides; with one, every event is consumed
        // and only ACTION_UP is reported as a tap.
        val listener = touchListener ?: return super.onTouchEvent(event)
        if (event?.action == MotionEvent.ACTION_UP) {
            listener.onTapEvent(this, event)
        }
        return true
    }
}
