/*
 * Opens, feeds and closes WebSocket tasks keyed by a caller-chosen socketTaskId, and relays each
 * task's events back to the applet. invoke rejects every event that has no id, then dispatches on
 * the event name. A task must be connected before sendSocketMessage or closeSocket can act on it,
 * or they fail with "socket is not connected". The clients map is shared between the API calls in
 * invoke and the client callbacks. The callbacks turn each event into JSON and post it on the UI
 * thread, and an entry leaves the map on onComplete or onDestroy.
 */
package com.syvonix.lib.applet.api.websocket

import android.util.Base64
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The applet's WebSocket tasks: connectSocket opens a [WebSocketClient] per socketTaskId,
 * sendSocketMessage sends text or Base64 bytes (isBuffer), closeSocket closes it. Each task's
 * open, message, close and error reach the applet as onSocketTaskStateChange.
 */
class WebSocketModule(private val activity: FinAppHomeActivity) : BaseApi(activity), WebSocketClient.Callback {

    /**
     * This map is read and changed both from invoke and from the client callbacks.
     */
    private val clients = ConcurrentHashMap<String, WebSocketClient>()

    override fun apis(): Array<String> = arrayOf(API_CONNECT, API_SEND, API_CLOSE)

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val socketId = param.optString("socketTaskId")
        // The id is required even for connectSocket, because the caller names the task.
        if (socketId.isEmpty()) {
            callback.onFail(apiFail(event, "socketTaskId is empty"))
            return
        }
        when (event) {
            API_CONNECT -> {
                val url = param.optString("url")
                if (!url.startsWith("ws://") && !url.startsWith("wss://")) {
                    callback.onFail(apiFail(event, "invalid url \"$url\""))
                    return
                }
                // Each protocols element is read as a string; with no protocols array the list is
                // null.
                val protocols = param.optJSONArray("protocols")?.let { array -> List(array.length()) { array.optString(it) } }
                // The timeout is null when the key is absent, so the client can tell "not given"
                // apart from 0.
                val timeout = if (param.has("timeout")) param.optLong("timeout") else null
                val client = WebSocketClient(activity.appContext, socketId, this)
                // put returns the client already stored under this id, which is then closed with
                // 1000, so reconnecting under the same id replaces the old task.
                clients.put(socketId, client)?.close(CLOSE_NORMAL, null)
                // The caller is answered as soon as newWebSocket returns, without waiting for
                // onOpen; the open itself arrives later as the state "open".
                client.newWebSocket(url, param.optJSONObject("header"), protocols, timeout)
                callback.onSuccess(apiOk(event).put("socketTaskId", socketId))
            }
            API_SEND -> {
                val client = clients[socketId]
                val data = param.optString("data")
                val sent = when {
                    client == null -> false
                    // With isBuffer set, the data is Base64-decoded and sent as bytes; otherwise
                    // it is sent as text.
                    param.optBoolean("isBuffer") -> client.sendMessage(Base64.decode(data, Base64.DEFAULT).toByteString())
                    else -> client.sendMessage(data)
                }
                // An unknown id and a false result from sendMessage both report the same error.
                if (sent) callback.onSuccess(apiOk(event)) else callback.onFail(apiFail(event, "socket is not connected"))
            }
            API_CLOSE -> {
                // The code defaults to 1000 and the reason to "" when they are absent. An unknown
                // id counts as not closed.
                val closed = clients[socketId]?.close(param.optInt("code", CLOSE_NORMAL), param.optString("reason")) ?: false
                if (closed) callback.onSuccess(apiOk(event)) else callback.onFail(apiFail(event, "socket is not connected"))
            }
        }
    }

    private fun notifyState(socketId: String, state: String, fill: JSONObject.() -> Unit = {}) {
        val json = JSONObject().put("socketTaskId", socketId).put("state", state).apply(fill).toString()
        // The JSON is built on the calling thread and only the notify runs on the UI thread. For
        // example, onTextMessage("t1", "hi") sends
        // {"socketTaskId":"t1","state":"message","data":"hi"}.
        activity.runOnUiThread { activity.notifyServiceSubscribeHandler(EVENT_STATE_CHANGE, json, 0) }
    }

    override fun onOpen(socketId: String, header: JSONObject) = notifyState(socketId, "open") { put("header", header) }

    override fun onTextMessage(socketId: String, text: String) = notifyState(socketId, "message") { put("data", text) }

    /**
     * Binary messages reach the applet as Base64 with isBuffer true, matching how
     * sendSocketMessage takes them.
     */
    override fun onBytesMessage(socketId: String, bytes: ByteString) =
        notifyState(socketId, "message") { put("data", bytes.base64()).put("isBuffer", true) }

    override fun onClosed(socketId: String, code: Int, reason: String?) {
        // A null reason is sent as an empty string.
        val closed = ClosedBean(code, reason.orEmpty())
        notifyState(socketId, "close") { put("code", closed.code).put("reason", closed.reason) }
    }

    override fun onError(socketId: String, code: Int, reason: String) =
        notifyState(socketId, "error") { put("errMsg", reason).put("errCode", code) }

    override fun onComplete(socketId: String) {
        // After this, send and close for the id fail until it connects again.
        clients.remove(socketId)
    }

    override fun onDestroy() {
        // Every client still in the map is closed with 1000 before the map is emptied.
        clients.values.forEach { it.close(CLOSE_NORMAL, null) }
        clients.clear()
    }

    private companion object {
        const val API_CONNECT = "connectSocket"
        const val API_SEND = "sendSocketMessage"
        const val API_CLOSE = "closeSocket"
        const val EVENT_STATE_CHANGE = "onSocketTaskStateChange"
        /**
         * This is the WebSocket normal-closure status code.
         */
        const val CLOSE_NORMAL = 1000
    }
}
