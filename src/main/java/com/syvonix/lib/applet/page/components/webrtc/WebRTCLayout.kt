/*
 * Hosts WebRTC video surfaces in a page and answers the page's WebRTC audio and video calls.
 * invokeEvent rejects calls without params; otherwise it passes them to EventHelper with an
 * EventSigner signature and finEventHandler, whose invoke routes each event name to one handler.
 * Each handler replies through pageCore.invokeCallback, failing on a null payload. Only the video
 * insert and update handlers touch views: insert adds the payload's surfaceView, and update moves
 * or resizes it in place.
 */
package com.syvonix.lib.applet.page.components.webrtc

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.event.signing.EventSigner
import com.syvonix.lib.applet.model.WebRTCVideo
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler
import com.syvonix.lib.applet.sdk.event.helper.EventHelper
import com.syvonix.lib.applet.helpers.DensityUtil
import com.syvonix.lib.applet.helpers.NumberUtils
import org.json.JSONException

/**
 * The view is only built in code from an activity and a PageCore, so the lint check for the
 * standard view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class WebRTCLayout(activity: FragmentActivity, private val pageCore: PageCore) : FrameLayout(activity) {

    /**
     * Assigned once in init and used by invokeEvent as the handler EventHelper dispatches to.
     */
    private val finEventHandler: FinEventHandler

    init {
        // The layout shows itself when a child is added and hides only when childCount is below
        // one once a removal has completed.
        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                visibility = View.VISIBLE
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                // The removed child is still counted during this callback, so the check is posted
                // to run afterwards; removing the only child reads 1 here but 0 in the posted
                // block.
                post {
                    if (childCount < 1) {
                        visibility = View.GONE
                    }
                }
            }

        })
        finEventHandler = object : FinEventHandler {
            override fun customInvoke(event: String, param: Any?): Any? {
                return super.customInvoke(event, param)
            }

            override fun publish(event: String, params: String?, param: Any?): Any? {
                return super.publish(event, params, param)
            }

            // Unknown event names fall through silently and get no callback at all.
            override fun invoke(event: String, callbackId: String?, param: Any?) {
                when (event) {
                    "insertWebRTCAudio" -> insertAudio(event, callbackId, param)
                    "removeWebRTCAudio" -> removeAudio(event, callbackId, param)
                    "updateWebRTCAudio" -> updateAudio(event, callbackId, param)
                    "insertWebRTCVideo" -> insertVideo(event, callbackId, param)
                    "removeWebRTCVideo" -> removeVideo(event, callbackId, param)
                    "updateWebRTCVideo" -> updateVideo(event, callbackId, param)
                    else -> {
                    }
                }
            }

            private fun insertVideo(event: String, callbackId: String?, any: Any?) {
                if (any == null) {
                    pageCore.invokeCallback(callbackId, apiFailString(event))
                    return
                }
                // The payload must be a WebRTCVideo; any other type throws ClassCastException
                // before any reply is sent.
                val video = any as WebRTCVideo
                val source = video.params
                val layoutParams: FrameLayout.LayoutParams
                val position = source.position

                // Without a position the surface fills the layout; otherwise width, height, left
                // and top go through DensityUtil.dpToPx to give size and margins.
                if (null == position) {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                } else {
                    val width = DensityUtil.dpToPx(context, position.width.toFloat())
                    val height = DensityUtil.dpToPx(context, position.height.toFloat())
                    layoutParams = LayoutParams(width, height)
                    val marginStart = DensityUtil.dpToPx(context, position.left.toFloat())
                    layoutParams.leftMargin = marginStart
                    val marginEnd = DensityUtil.dpToPx(context, position.top.toFloat())
                    layoutParams.topMargin = marginEnd
                }
                val surfaceView = video.surfaceView
                // Adding the view fires onChildViewAdded, which makes this layout visible.
                addView(surfaceView, layoutParams)
                pageCore.invokeCallback(callbackId, apiOkString(event))
            }

            // Audio needs no view here, so the handler only checks that a payload arrived before
            // replying success.
            private fun insertAudio(event: String, callbackId: String?, any: Any?) {
                if (any == null) {
                    pageCore.invokeCallback(callbackId, apiFailString(event))
                    return
                }
                pageCore.invokeCallback(callbackId, apiOkString(event))
            }

            private fun removeVideo(event: String, callbackId: String?, any: Any?) {
                if (any == null) {
                    pageCore.invokeCallback(callbackId, apiFailString(event))
                    return
                }
                pageCore.invokeCallback(callbackId, apiOkString(event))
            }

            private fun removeAudio(event: String, callbackId: String?, any: Any?) {
                if (any == null) {
                    pageCore.invokeCallback(callbackId, apiFailString(event))
                    return
                }
                pageCore.invokeCallback(callbackId, apiOkString(event))
            }

            // Moves or resizes an already inserted surface by editing its existing layout params
            // rather than adding it again.
            private fun updateVideo(event: String, callbackId: String?, any: Any?) {
                if (any == null) {
                    pageCore.invokeCallback(callbackId, apiFailString(event))
                    return
                }
                val video = any as WebRTCVideo
                val source = video.params
                var canvasChanged = false
                val position = source.position
                if (null != position) {
                    val surfaceView = video.surfaceView
                    val surfaceLayoutParams = surfaceView.layoutParams
                    // The cast needs the surface to already carry FrameLayout params, as
                    // insertVideo gives it; null or other params make it throw.
                    val params = surfaceLayoutParams as LayoutParams
                    val width = position.width
                    val height = position.height
                    val left = position.left
                    val top = position.top

                    // Each value goes through NumberUtils.toPx and is written only when it
                    // differs; if only top moves, just topMargin changes, and canvasChanged turns
                    // true.
                    val nWidth = NumberUtils.toPx(width, context)
                    if (nWidth != params.width) {
                        canvasChanged = true
                        params.width = nWidth
                    }
                    val nHeight = NumberUtils.toPx(height, context)
                    if (nHeight != params.height) {
                        canvasChanged = true
                        params.height = nHeight
                    }
                    val nLeft = NumberUtils.toPx(left, context)
                    if (nLeft != params.leftMargin) {
                        canvasChanged = true
                        params.leftMargin = nLeft
                    }
                    val nTop = NumberUtils.toPx(top, context)
                    if (nTop != params.topMargin) {
                        canvasChanged = true
                        params.topMargin = nTop
                    }

                    // A single requestLayout covers all four edits and is skipped when nothing
                    // changed.
                    if (canvasChanged) {
                        surfaceView.requestLayout()
                    }
                }

                pageCore.invokeCallback(callbackId, apiOkString(event))
            }

            private fun updateAudio(event: String, callbackId: String?, any: Any?) {
                if (any == null) {
                    pageCore.invokeCallback(callbackId, apiFailString(event))
                    return
                }
                pageCore.invokeCallback(callbackId, apiOkString(event))
            }
        }

    }

    /**
     * JSONException is declared for callers to handle rather than caught here.
     */
    @Throws(JSONException::class)
    fun invokeEvent(event: String, params: String?, callbackId: String?) {
        // Null or empty params fail at once, before any signing or dispatch happens.
        if (params.isNullOrEmpty()) {
            pageCore.invokeCallback(callbackId, apiFailString(event))
            return
        }
        EventHelper.handleEvent(event, params, callbackId, finEventHandler,
            EventSigner.signCustomEvent(event, params, callbackId))
    }
}
