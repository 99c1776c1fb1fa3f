/*
 * Handles one event, invokeNativeViewTask, and passes its param as a JSON string to the current
 * page.
 */
package com.syvonix.lib.applet.api.media

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

internal class InvokeNativeViewApi(
    private val activity: FinAppHomeActivity
) : BaseApi(activity) {

    override fun apis(): Array<String> {
        return arrayOf("invokeNativeViewTask")
    }

    override fun invoke(event: String?, param: JSONObject, callback: ICallback?) {
        // With no current page, nothing runs and the callback is never called.
        activity.getCurrentPage()?.invokeNativeViewTask(param.toString(), callback)
    }
}
