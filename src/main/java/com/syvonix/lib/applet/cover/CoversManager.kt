/*
 * Turns string commands from a page into native cover views and sends their results and events
 * back to that page. Each insert, update, remove or animate call parses its JSON with Gson and
 * finds a target or parent view by tag. It then acts on that view and answers through callbackId
 * with an ok or fail string. Null or blank params, a parse error, a missing view or a target that
 * is not a cover all produce a failure reply instead of an exception. Taps, scrolls and image
 * loads on the created covers travel the other way as custom events through the PageCore's
 * sendEvent.
 */
package com.syvonix.lib.applet.cover

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talvenex.tong.R
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.media.video.VideoLayout
import com.syvonix.lib.applet.helpers.DensityUtil
import com.syvonix.lib.applet.helpers.NumberUtils
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.AnimateParams
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.page.components.coverview.model.RemoveParams
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * With mHandleTouchEvent false, new covers get no touch listener, so they send no tap or scroll
 * events. A non-null onImageLoaded replaces the image-load event. With a null callback, neither
 * replies nor events are sent.
 */
class CoversManager(
    private val callback: PageCore?,
    private val scrollCoversLayout: CoversLayout,
    private val fixedCoversLayout: CoversLayout,
    otherParents: List<FrameLayout>,
    private val mHandleTouchEvent: Boolean = true,
    private val onImageLoaded: (() -> Unit)? = null
) : CoverMarker {
    /**
     * Both delegates are lazy, so the context is read from the scroll layout and Gson is built
     * only on first use.
     */
    private val contextDelegate = lazy { scrollCoversLayout.context }
    private val gsonDelegate = lazy { Gson() }

    /**
     * The constructor list is copied into a mutable ArrayList so addOtherParent can append to it
     * without touching the caller's list.
     */
    private val otherParents = ArrayList(otherParents)

    private val context by contextDelegate
    private val gson by gsonDelegate

    /**
     * Parents added here join the lookup in findByViewId. They are searched in the order they were
     * added, after the ones given at construction.
     */
    fun addOtherParent(viewGroup: FrameLayout) {
        otherParents.add(viewGroup)
    }

    /**
     * The anonymous listeners only forward to this manager's handlers, which turn the taps and
     * load sizes into page events.
     */
    override fun insertImageView(params: String?, callbackId: String?) {
        insert(params, callbackId, "insertImageView") { parent, coverParams ->
            CoverImage(context, parent, coverParams,
                    if (mHandleTouchEvent) object : ICover.CoverTouchListener {
                        override fun onTapEvent(cover: ICover<out CoverAdapter>, event: MotionEvent) {
                            this@CoversManager.onTapEvent(cover, event)
                        }
                    } else null,
                    object : CoverImage.Callback {
                        override fun onCoverImageLoaded(coverImage: CoverImage, imgWidth: Int, imgHeight: Int) {
                            this@CoversManager.onCoverImageLoaded(coverImage, imgWidth, imgHeight)
                        }
                    }
            )
        }
    }

    /**
     * Scroll covers report moves as well as taps. When touch handling is off, neither is sent.
     */
    override fun insertScrollView(params: String?, callbackId: String?) {
        insert(params, callbackId, "insertScrollView") { parent, coverParams ->
            ScrollCoverView(context, parent, coverParams,
                    if (mHandleTouchEvent) object : ScrollCoverView.Callback {
                        override fun onTouchDispatch(cover: ICover<out CoverAdapter>, ev: MotionEvent) {
                            ev.action
                        }

                        override fun onTouchMove(cover: ICover<out CoverAdapter>, event: MotionEvent) {
                            // Each move reports the cover's current scroll offset, not the motion
                            // delta.
                            onCoverViewScrollEvent(cover, event)
                        }

                        override fun onTapEvent(cover: ICover<out CoverAdapter>, event: MotionEvent) {
                            this@CoversManager.onTapEvent(cover, event)
                        }
                    } else null
            )
        }
    }

    override fun insertTextView(params: String?, callbackId: String?) {
        insert(params, callbackId, "insertTextView") { parent, coverParams ->
            CoverView(context, parent, coverParams,
                    if (mHandleTouchEvent) object : ICover.CoverTouchListener {
                        override fun onTapEvent(cover: ICover<out CoverAdapter>, event: MotionEvent) {
                            this@CoversManager.onTapEvent(cover, event)
                        }
                    } else null
            )
        }
    }

    /**
     * The three remove, update and insert wrappers differ only in the methodName. It ends up
     * inside the ok or fail string sent back, so the page can tell which call answered.
     */
    override fun removeImageView(params: String?, callbackId: String?) {
        remove(params, callbackId, "removeImageView")
    }

    override fun removeScrollView(params: String?, callbackId: String?) {
        remove(params, callbackId, "removeScrollView")
    }

    override fun removeTextView(params: String?, callbackId: String?) {
        remove(params, callbackId, "removeTextView")
    }

    override fun updateImageView(params: String?, callbackId: String?) {
        update(params, callbackId, "updateImageView")
    }

    override fun updateScrollView(params: String?, callbackId: String?) {
        update(params, callbackId, "updateScrollView")
    }

    override fun updateTextView(params: String?, callbackId: String?) {
        update(params, callbackId, "updateTextView")
    }

    /**
     * Replies exactly once per call: failure for blank params, a parse error, a missing view or a
     * view that is not a cover; otherwise success after cover.update.
     */
    override fun update(params: String?, callbackId: String?, methodName: String) {
        FinAppTrace.d(TAG, "$methodName : $params, $callbackId")
        if (params.isNullOrBlank()) {
            callbackFailure(callbackId, methodName)
            return
        }
        // A Gson exception is turned into null, which falls through to the trailing elvis failure
        // instead of escaping to the caller.
        try {
            gson.fromJson(params, CoverParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
                ?.let { coverParams ->
                    val viewId = coverParams.viewId
                    // The first match wins, searched in the scroll layout, then the fixed layout,
                    // then findByViewId. A tag repeated in the scroll layout therefore hides the
                    // same tag elsewhere.
                    val view = scrollCoversLayout.findViewWithTag<View>(viewId)
                            ?: fixedCoversLayout.findViewWithTag(viewId)
                            ?: findByViewId(viewId)
                            ?: return callbackFailure(callbackId, methodName)
                    // A plain view that happens to carry the tag is rejected, because only covers
                    // know how to apply CoverParams.
                    if (view !is ICover<*>) {
                        return callbackFailure(callbackId, methodName)
                    }
                    // The cast only fixes the generic type so update can take CoverParams. The
                    // is-check above has already proved it is an ICover.
                    @Suppress("UNCHECKED_CAST")
                    val cover = (view as ICover<CoverAdapter>)
                    cover.update(coverParams)
                    callbackSuccess(callbackId, methodName)
                }
                ?: return callbackFailure(callbackId, methodName)
    }

    override fun animateCoverView(params: String?, callbackId: String?) {
        FinAppTrace.d(TAG, "animateCoverView : $params, $callbackId")
        if (params.isNullOrBlank()) {
            callbackFailure(callbackId, "animateCoverView")
            return
        }
        try {
            gson.fromJson(params, AnimateParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
                ?.let {
                    // Without finalStyle there is nothing to animate to, so the call fails before
                    // any lookup.
                    val finalStyle = it.finalStyle
                    if (finalStyle == null) {
                        callbackFailure(callbackId, "animateCoverView")
                        return
                    }
                    val viewId = it.viewId
                    val view = scrollCoversLayout.findViewWithTag<View>(viewId)
                            ?: fixedCoversLayout.findViewWithTag(viewId)
                            ?: findByViewId(viewId)
                            ?: return callbackFailure(callbackId, "animateCoverView")
                    if (view !is ICover<*>) {
                        return callbackFailure(callbackId, "animateCoverView")
                    }

                    // An offsetLeft or offsetTop, when present, takes precedence over left or top.
                    // With offsetLeft 10 and left 50, the 10 is used. The chosen value is
                    // converted from dp to px by DensityUtil and applied as a translation, not as
                    // a layout position.
                    val left = if (finalStyle.offsetLeft != null) {
                        DensityUtil.dp2px(context, NumberUtils.orZero(finalStyle.offsetLeft).toFloat()).toFloat()
                    } else {
                        DensityUtil.dp2px(context, NumberUtils.orZero(finalStyle.left).toFloat()).toFloat()
                    }
                    val top = if (finalStyle.offsetTop != null) {
                        DensityUtil.dp2px(context, NumberUtils.orZero(finalStyle.offsetTop).toFloat()).toFloat()
                    } else {
                        DensityUtil.dp2px(context, NumberUtils.orZero(finalStyle.top).toFloat()).toFloat()
                    }
                    // Only properties that differ from the view's current values are queued on the
                    // animator, and the duration comes straight from the params. If every value
                    // already matches, start runs with nothing to change.
                    view.animate().apply {
                        setDuration(it.duration)

                        // Missing values fall back through NumberUtils: rotation to orZero, and
                        // opacity and both scales to 1f. An empty finalStyle therefore animates
                        // back toward an unrotated, opaque, unscaled view.
                        val rotate = NumberUtils.orZero(finalStyle.rotate).toFloat()
                        if (view.rotation != rotate) {
                            rotation(rotate)
                        }
                        val opacity = NumberUtils.orDefault(finalStyle.opacity, 1f).toFloat()
                        if (view.alpha != opacity) {
                            alpha(opacity)
                        }
                        val scaleX = NumberUtils.orDefault(finalStyle.scaleX, 1f).toFloat()
                        if (view.scaleX != scaleX) {
                            scaleX(scaleX)
                        }
                        val scaleY = NumberUtils.orDefault(finalStyle.scaleY, 1f).toFloat()
                        if (view.scaleY != scaleY) {
                            scaleY(scaleY)
                        }
                        if (view.translationX != left) {
                            translationX(left)
                        }
                        if (view.translationY != top) {
                            translationY(top)
                        }
                    }.start()
                    // Success is sent right after start, so it does not wait for the animation to
                    // finish.
                    return callbackSuccess(callbackId, "animateCoverView")
                }
                ?: return callbackFailure(callbackId, "animateCoverView")
    }

    /**
     * Both reply helpers do nothing when callback is null, so that caller gets no answer at all.
     */
    override fun callbackSuccess(callbackId: String?, methodName: String) {
        callback?.invokeCallback(callbackId, apiOkString(methodName))
    }

    override fun callbackFailure(callbackId: String?, methodName: String) {
        callback?.invokeCallback(callbackId, apiFailString(methodName))
    }

    /**
     * The constructor lambda builds the cover with the chosen parent. Success is reported as soon
     * as it returns, which for images is before the image has loaded.
     */
    override fun insert(
            params: String?,
            callbackId: String?,
            methodName: String,
            constructor: (FrameLayout, CoverParams) -> Unit
    ) {
        FinAppTrace.d(TAG, "insert $methodName : $params, $callbackId")
        if (params.isNullOrBlank()) {
            FinAppTrace.d(TAG, "$methodName : fail with NullOrBlank")
            callbackFailure(callbackId, methodName)
            return
        }
        try {
            gson.fromJson(params, CoverParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            FinAppTrace.d(TAG, "$methodName : fail with ${e.message}")
            null
        }
                ?.let {
                    val parentId = it.parentId
                    // With no parentId, fixed decides the layer, and a null fixed counts as false,
                    // so the cover goes into the scroll layout.
                    if (parentId.isNullOrBlank()) {
                        if (it.fixed == true) {
                            constructor(fixedCoversLayout, it)
                        } else {
                            constructor(scrollCoversLayout, it)
                        }
                    } else {
                        // A nested parent is looked up in the same order as targets elsewhere, but
                        // findByViewId results must be FrameLayouts to accept a child cover.
                        val parent = scrollCoversLayout.findViewWithTag<FrameLayout>(parentId)
                                ?: fixedCoversLayout.findViewWithTag(parentId)
                                ?: findByViewId(parentId) as? FrameLayout
                                ?: run {
                                    FinAppTrace.d(TAG, "$methodName : fail with null parent cover view")
                                    return callbackFailure(callbackId, methodName)
                                }
                        constructor(parent, it)
                    }
                    callbackSuccess(callbackId, methodName)
                }
                ?: return callbackFailure(callbackId, methodName)
    }

    override fun remove(params: String?, callbackId: String?, methodName: String) {
        FinAppTrace.d(TAG, "$methodName : $params, $callbackId")
        if (params.isNullOrBlank()) {
            callbackFailure(callbackId, methodName)
            return
        }
        try {
            gson.fromJson(params, RemoveParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
                ?.let {
                    val viewId = it.viewId
                    // The view is detached from whatever parent holds it, whether a cover layout,
                    // another parent frame or the player window.
                    val view = scrollCoversLayout.findViewWithTag<View>(viewId)
                            ?: fixedCoversLayout.findViewWithTag(viewId)
                            ?: findByViewId(viewId)
                            ?: return callbackFailure(callbackId, methodName)
                    if (view !is ICover<*>) {
                        return callbackFailure(callbackId, methodName)
                    }
                    (view.parent as? ViewGroup)?.removeView(view)
                    callbackSuccess(callbackId, methodName)
                }
                ?: return callbackFailure(callbackId, methodName)
    }

    /**
     * Looks the view up in the other parents first, then in the player window if it is active.
     */
    private fun findByViewId(viewId: String): View? {
        // Each other parent matches itself when its own tag equals viewId, and otherwise its
        // descendants are searched. The sequence is lazy, so the search stops at the first hit.
        val view = otherParents.asSequence().mapNotNull { bottomView ->
            if (bottomView.tag == viewId) {
                return@mapNotNull bottomView
            }
            return@mapNotNull bottomView.findViewWithTag<View>(viewId)
        }.firstOrNull() ?: (context as? Activity)?.findViewById<ViewGroup>(R.id.fin_applet_player_window)
                ?.takeIf { it is VideoLayout }
                ?.let { toplayout ->
                    val videoLayout = toplayout as VideoLayout
                    // While the video layout is hidden, covers inside it cannot be found, so their
                    // callers reply with a failure.
                    if (videoLayout.isShowing()) {
                        videoLayout.findViewWithTag<View>(viewId)
                    } else return null
                }
        return view
    }

    /**
     * Events are sent only for ScrollCoverView covers, with a payload such as
     * {"viewId":"v1","scrollTop":120}, where scrollTop is the view's scrollY in pixels.
     */
    override fun onCoverViewScrollEvent(cover: ICover<out CoverAdapter>, event: MotionEvent) {
        callback?.apply {
            val viewId = cover.coverParams.viewId
            FinAppTrace.d(TAG, "onCoverViewScrollEvent $viewId ${event.actionIndex}")
            if (cover !is ScrollCoverView) {
                return
            }
            JSONObject()
                    .put("viewId", viewId)
                    .put("scrollTop", cover.scrollY)
                    .let {
                        sendEvent("custom_event_onCoverViewScrollEvent", it.toString())
                    }
        }
    }

    /**
     * Builds a single touch with identifier 0. clientX and clientY are event.x and event.y,
     * relative to the cover; pageX and pageY are the raw screen coordinates; force is the
     * pressure.
     */
    override fun onTapEvent(cover: ICover<out CoverAdapter>, event: MotionEvent) {
        callback?.apply {
            val coverParams = cover.coverParams
            val viewId = coverParams.viewId
            FinAppTrace.d(TAG, "onCoverViewTapEvent $viewId $coverParams ${event.actionIndex}")
            JSONArray(
                    JSONObject()
                            .put("clientX", event.x)
                            .put("clientY", event.y)
                            .put("pageX", event.rawX)
                            .put("pageY", event.rawY)
                            .put("force", event.pressure)
                            .put("identifier", 0)
                            .let {
                                listOf(it)
                            }
            ).run {
                JSONObject()
                        .put("viewId", viewId)
                        .put("touches", this)
            }.let {
                // Image covers use their own tap event name, and every other cover type shares the
                // generic one.
                val event = if (cover is CoverImage) {
                    "custom_event_onCoverImageTapEvent"
                } else {
                    "custom_event_onCoverViewTapEvent"
                }
                sendEvent(event, it.toString())
            }
        }
    }

    /**
     * A supplied onImageLoaded replaces the page event entirely, and the image size is then
     * dropped.
     */
    override fun onCoverImageLoaded(coverImage: CoverImage, imgWidth: Int, imgHeight: Int) {
        if (onImageLoaded != null) {
            onImageLoaded.invoke()
            return
        }
        callback?.apply {
            val viewId = coverImage.coverParams.viewId
            FinAppTrace.d(TAG, "onCoverImageViewLoad $viewId, $imgWidth, $imgHeight")
            // The payload carries the loaded image's width and height as given by CoverImage, for
            // example {"viewId":"img1","width":640,"height":480}.
            JSONObject()
                    .put("viewId", viewId)
                    .put("width", imgWidth)
                    .put("height", imgHeight)
                    .let {
                        sendEvent("custom_event_onCoverImageViewLoad", it.toString())
                    }
        }
    }

    companion object {
        /**
         * Tag used by every FinAppTrace debug line in this manager.
         */
        private const val TAG = "CoversManager"
    }
}
