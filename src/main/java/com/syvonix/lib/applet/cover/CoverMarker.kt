/*
 * Declares the page-side handler that cover commands and cover events go through. Each typed
 * insert, remove and update entry takes raw params and a callback id. The generic insert, remove
 * and update also take a method name. callbackSuccess and callbackFailure answer with that same id
 * and name. Touch and scroll events arrive together with the cover that produced them, and
 * onCoverImageLoaded carries a CoverImage with its image width and height.
 */
package com.syvonix.lib.applet.cover

import android.view.MotionEvent
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

/**
 * The cover-view commands of a page (insert, update, animate, remove) and the events its covers
 * report.
 */
interface CoverMarker {

    fun insertImageView(params: String?, callbackId: String?)

    fun insertScrollView(params: String?, callbackId: String?)

    fun insertTextView(params: String?, callbackId: String?)

    fun removeImageView(params: String?, callbackId: String?)

    fun removeScrollView(params: String?, callbackId: String?)

    fun removeTextView(params: String?, callbackId: String?)

    fun updateImageView(params: String?, callbackId: String?)

    fun updateScrollView(params: String?, callbackId: String?)

    fun updateTextView(params: String?, callbackId: String?)

    fun update(params: String?, callbackId: String?, methodName: String)

    fun animateCoverView(params: String?, callbackId: String?)

    fun callbackSuccess(callbackId: String?, methodName: String)

    fun callbackFailure(callbackId: String?, methodName: String)

    fun insert(params: String?, callbackId: String?, methodName: String, constructor: (FrameLayout, CoverParams) -> Unit)

    fun remove(params: String?, callbackId: String?, methodName: String)

    fun onCoverViewScrollEvent(cover: ICover<out CoverAdapter>, event: MotionEvent)

    fun onTapEvent(cover: ICover<out CoverAdapter>, event: MotionEvent)

    fun onCoverImageLoaded(coverImage: CoverImage, imgWidth: Int, imgHeight: Int)
}
