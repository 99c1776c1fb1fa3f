/*
 * Handles "taskAbort" by sending a taskId to the module that owns the task, chosen by the "type"
 * field. Each module is optional, so a null module or an unrecognised type makes the call a silent
 * no-op.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback

import org.json.JSONObject

class TaskAbortModule(
    context: Context,
    private val requestModule: RequestModule?,
    private val downloadFileModule: DownloadFileHandler?,
    private val uploadFileModule: UploadModule?
) : BaseApi(context) {

    override fun apis(): Array<String> {
        return arrayOf("taskAbort")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback?) {
        // The fallback applies only when "type" is absent; taskId falls back to an empty string,
        // which skips the abort.
        val type = param.optString("type", "request")
        val taskId = param.optString("taskId")
        if (!taskId.isNullOrEmpty() && null != type) {
            // No branch invokes the callback, so the caller gets no success or failure signal.
            when (type) {
                "request" -> requestModule?.onAbort(taskId)
                "downloadFile" -> downloadFileModule?.abort(taskId)
                "uploadFile" -> uploadFileModule?.onAbort(taskId)
                else -> {}
            }
        }
    }

}
