package com.syvonix.lib.applet.cover

import android.view.MotionEvent
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

/**
 * A cover view over the page: its params, the cover it sits in (if any), the adapter that renders
 * it and the view its content and child covers go in.
 */
interface ICover<T : CoverAdapter> {

    var coverParams: CoverParams

    var parentCover: ICover<out CoverAdapter>?

    val coverAdapter: T

    val contentView: FrameLayout

    /** Adds a child cover into this one. */
    fun addCover(cover: ICover<out CoverAdapter>)

    /** Merges [coverParams] into the cover's params and renders them. */
    fun update(coverParams: CoverParams)

    interface CoverTouchListener {
        fun onTapEvent(cover: ICover<out CoverAdapter>, event: MotionEvent)
    }
}
