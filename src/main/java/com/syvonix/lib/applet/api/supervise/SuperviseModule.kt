/*
 * Serves one applet bridge call, getSuperviseInfo. invoke sends it to fetchSuperviseInfo, which
 * replies with a disabled result when the app config switches it off. Otherwise it collects the
 * info on a pool thread, converts it to JSON through Gson, and delivers it to the callback on the
 * main thread.
 */
package com.syvonix.lib.applet.api.supervise

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.disabled
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.supervise.SuperviseInfoCollector
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.common.gSon
import org.json.JSONObject

/**
 * 获取监管能力信息
 */
class SuperviseModule(context: Context, private val appContext: FinAppContext) : BaseApi(context) {

    companion object {
        private const val API_getSuperviseInfo = "getSuperviseInfo"
    }

    override fun apis(): Array<String> {
        return arrayOf(API_getSuperviseInfo)
    }

    /**
     * An event other than getSuperviseInfo matches no branch, so the callback is never called.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            API_getSuperviseInfo -> {
                fetchSuperviseInfo(callback)
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private fun fetchSuperviseInfo(callback: ICallback) {
        if (appContext.finAppConfig.isDisableGetSuperviseInfo) {
            disabled(callback, API_getSuperviseInfo)
            return
        }
        // onPostExecute runs on the UI thread, so onSuccess is called there. THREAD_POOL_EXECUTOR
        // lets this task run alongside other AsyncTasks instead of waiting in the serial default
        // queue.
        object : AsyncTask<Any, Any, JSONObject>() {
            override fun doInBackground(vararg params: Any?): JSONObject {
                val info = SuperviseInfoCollector(context).collect()
                FinAppTrace.d("SuperviseModule", "getSuperviseInfo:$info")
                // Converting through a Gson string turns the collector's object into the org.json
                // JSONObject that the callback takes.
                return JSONObject(gSon.toJson(info))
            }

            override fun onPostExecute(result: JSONObject) {
                callback.onSuccess(result)
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
