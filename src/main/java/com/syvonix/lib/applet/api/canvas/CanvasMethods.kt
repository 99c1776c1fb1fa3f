/*
 * Keeps the applet's canvas views by canvas id and routes canvas API calls to the 2D context of
 * the matching view. Each request is wrapped in a small function object, such as measuring text,
 * drawing actions or exporting to a file. runOnCanvas looks up the view and hands that object its
 * context through CanvasContextAction, so an unknown id gives null and touches nothing.
 * canvasMethod instead goes through the page's WebView: the script call is posted to the main
 * thread, a background task waits on a latch for the page's answer, and the callback is posted
 * back on the main thread.
 */
package com.syvonix.lib.applet.api.canvas

import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.ext.defaultIfEmptyFrom
import com.syvonix.lib.applet.modules.ext.orDefault
import com.syvonix.lib.applet.canvas.CanvasView
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.helpers.AsyncExecutor
import com.syvonix.lib.applet.utils.MainThread
import java.io.File
import java.util.LinkedList
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONObject

internal class CanvasMethods(private val host: ApiListener) {

    /** The canvases of the applet's pages, by their canvas id. */
    private val canvasViews = HashMap<String, CanvasView>()

    /** Draws a batch of actions on the canvas [canvasId]; an unknown id draws nothing. */
    fun performActions(canvasId: String, actions: JSONArray, reserve: Boolean) {
        // Drawing returns Unit, so the result of runOnCanvas is dropped.
        runOnCanvas(canvasId, ActionsApplier(actions, reserve))
    }

    /**
     * The view's canvasContext is cast to the type the action takes, here Canvas2DContext; a
     * missing id skips the action and returns null.
     */
    private fun <R> runOnCanvas(canvasId: String, action: (Canvas2DContext) -> R): R? =
        canvasViews[canvasId]?.let(CanvasContextAction(action))

    /** Keeps a page's canvas under its canvas id. */
    fun addCanvas(canvasView: CanvasView) {
        // A second view with the same canvas id replaces the first one in the map.
        canvasViews[canvasView.getCanvasId()] = canvasView
    }

    /** Drops the canvas [canvasId]; false when there is none. */
    fun removeCanvas(canvasId: String): Boolean = canvasViews.remove(canvasId)?.recycle() != null

    /** The width [text] takes on the canvas [canvasId]; null without that canvas. */
    fun measureText(canvasId: String, text: String): Float? = runOnCanvas(canvasId, MeasureTextAction(text))

    /** Exports the canvas [canvasId] to a temp file; without that canvas nothing is answered. */
    fun toTempFilePath(canvasId: String, options: JSONObject, callback: ICallback) {
        runOnCanvas(canvasId, ToTempFileAction(options, callback, "canvasToTempFilePath"))
    }

    /** RGBA bytes of the canvas [canvasId]; null without that canvas. */
    fun getImageData(canvasId: String, x: Int, y: Int, width: Int, height: Int): Canvas2DContext.ImageData? =
        if (canvasViews.containsKey(canvasId)) ImageDataCallable(canvasId, x, y, width, height).call() else null

    /**
     * Writes the bytes at (x, y) unscaled, with a dirty area the size of the whole image; an
     * unknown id does nothing.
     */
    fun putImageData(canvasId: String, bytes: ByteArray, width: Int, height: Int, x: Int, y: Int) =
        PutImageDataRunnable(canvasId, bytes, width, height, 1f, 1f, x, y, width, height).run()

    /**
     * Hands [payload] to the canvas script of the page in [webView] and answers with what the
     * page gives back; the wait is off the main thread, the answer on it.
     */
    fun canvasMethod(webView: PageWebView, payload: JSONObject, callback: ICallback) {
        // Written on the main thread by EvaluateJsRunnable and read by the background task only
        // after the latch opens.
        val result = Ref.ObjectRef<String?>()
        val latch = CountDownLatch(1)
        MainThread.handler().post(EvaluateJsRunnable(webView, payload, result, latch))
        AsyncExecutor.submit {
            // Blocks this background task until the page's script callback has filled result.
            latch.await()
            // Re-parses the string that EvaluateJsRunnable built from apiOk("canvasMethod").
            MainThread.handler().post { callback.onSuccess(JSONObject(result.element!!)) }
        }
    }

    private object NullCallback : () -> Void? {
        override fun invoke(): Void? {
            return null
        }
    }

    private class MeasureTextAction(
        private val text: String
    ) : (Canvas2DContext) -> Float {

        override fun invoke(context: Canvas2DContext): Float {
            return context.measureText(text)
        }
    }

    private class ActionsApplier(
        val actions: JSONArray,
        val reserve: Boolean
    ) : (Canvas2DContext) -> Unit {

        override fun invoke(context: Canvas2DContext) {
            context.executeActions(actions, reserve)
        }
    }

    /**
     * The cast is unchecked, so a context of another type fails only when the action uses it.
     */
    private class CanvasContextAction<C : Any, R>(
        private val action: (C) -> R
    ) : (CanvasView) -> R {

        @Suppress("UNCHECKED_CAST")
        override fun invoke(canvasView: CanvasView): R {
            return action(canvasView.canvasContext as C)
        }
    }

    /**
     * Inner so it can read host.appConfig for the temp directory.
     */
    inner class ToTempFileAction(
        private val options: JSONObject,
        private val callback: ICallback?,
        private val callbackId: String
    ) : (Canvas2DContext) -> Unit {

        override fun invoke(context: Canvas2DContext) {
            val appConfig = host.appConfig
            val dirName = appConfig.getMiniAppTempPathWithUserId(context.canvasView.context)
            val targetFile = File(dirName)
            val tx = options.optDouble("x").orDefault(0.0).toFloat()
            val ty = options.optDouble("y").orDefault(0.0).toFloat()
            // Without a width the export runs from x to the right edge: a 300-wide view with x 50
            // gives 250. Height works the same way from y.
            val tw = options.optDouble("width")
                .orDefault(context.canvasView.width - tx)
                .toFloat()
            val th = options.optDouble("height")
                .orDefault(context.canvasView.height - ty)
                .toFloat()
            // -1 is passed on when no destination size is given; sizes that are given are rounded
            // to whole pixels, so 99.6 becomes 100.
            val dw = options.optDouble("destWidth").orDefault(-1).roundToInt()
            val dh = options.optDouble("destHeight").orDefault(-1).roundToInt()
            // PNG at quality 1.0 unless the options say otherwise.
            val ft = options.optString("fileType", "png")
            val ql = options.optDouble("quality", 1.0).toFloat()
            context.saveImageToFile(targetFile, tx, ty, tw, th, dw, dh, ft, ql, { tempFile ->
                callback?.onSuccess(
                    apiOk(callbackId)
                        .put("tempFilePath", "finfile://${tempFile.name}")
                )
            }, { error ->
                callback?.onFail(
                    apiFail(callbackId, error.message.defaultIfEmptyFrom { "Unknown error(${error.javaClass.name})" }))
            })
        }
    }

    private class EvaluateJsRunnable(
        private val webView: PageWebView,
        private val payload: JSONObject,
        private val result: Ref.ObjectRef<String?>,
        private val latch: CountDownLatch
    ) : Runnable {

        override fun run() {
            // Builds a javascript: URL that raises the event custom_event_canvasMethod with the
            // payload as a JSON literal.
            val script = String.format(
                "javascript:FinChatJSBridge.subscribeHandler('%s',%s)",
                "custom_event_canvasMethod",
                payload.toString()
            )
            webView.loadJavaScript(script) { value ->
                val data = try {
                    // A null value becomes an empty string, which fails to parse, so data falls
                    // back to null. org.json's put then leaves "data" out of the answer.
                    JSONObject(value ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A value that is not a JSON object is passed back as the raw string.
                    value
                }
                result.element = apiOk("canvasMethod").put("data", data).toString()
                // Must come after result is set, because the waiting task reads result as soon as
                // the latch opens.
                latch.countDown()
            }
        }
    }

    /**
     * Holds queued action batches, each a JSON object with an "actions" array and an optional
     * "reserve" flag.
     */
    private class CanvasSendQueue(
        val canvasMethods: CanvasMethods
    ) {

        @Volatile
        private var sending = false
        private val queue = LinkedList<JSONObject>()

        // Replays the queued actions on the main thread, one per second.
        private inner class ActionSender(private val canvasId: String) : Runnable {
            override fun run() {
                // Each batch is posted to the main thread after a one-second pause, so for n
                // batches the run takes about n+1 seconds.
                Thread.sleep(1000)
                for (action in queue) {
                    MainThread.handler().post {
                        val actions = action.getJSONArray("actions")
                        val reserve = action.optBoolean("reserve", false)
                        canvasMethods.performActions(canvasId, actions, reserve)
                    }
                    Thread.sleep(1000)
                }
                // Cleared only after the whole queue has been walked.
                sending = false
            }
        }
    }

    private inner class ImageDataCallable(
        private val canvasId: String,
        private val x: Int, private val y: Int,
        private val width: Int, private val height: Int
    ) : Callable<Canvas2DContext.ImageData> {

        override fun call(): Canvas2DContext.ImageData {
            // The non-null assertion relies on getImageData checking that the id exists before
            // building this callable.
            return runOnCanvas(canvasId) { context ->
                context.getImageData(x, y, width, height)
            }!!
        }
    }

    private inner class PutImageDataRunnable(
        private val canvasId: String,
        private val bytes: ByteArray,
        private val width: Int, private val height: Int,
        private val scaleX: Float, private val scaleY: Float,
        private val dirtyX: Int, private val dirtyY: Int,
        private val dirtyWidth: Int, private val dirtyHeight: Int
    ) : Runnable {

        override fun run() {
            // With no canvas for the id, nothing is drawn and nothing is reported.
            runOnCanvas(canvasId) { context ->
                context.putImageData(bytes, width, height,
                    scaleX, scaleY,
                    dirtyX, dirtyY,
                    dirtyWidth, dirtyHeight)
            }
        }
    }

}
