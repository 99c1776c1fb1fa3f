/*
 * Answers the single bridge event getNonBusinessDomainHtmlParams. sendAppInfo builds a JSON reply
 * from the activity's mFinAppInfo, which supplies the name and avatar, and from the domain
 * checker's cached "business" url.
 */
package com.syvonix.lib.applet.api.web

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONException
import org.json.JSONObject

class NonBusinessDomainModule(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    private val appContext = activity.appContext

    override fun apis(): Array<String> {
        return arrayOf(
            "getNonBusinessDomainHtmlParams")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "getNonBusinessDomainHtmlParams" -> sendAppInfo(callback)
        }
    }

    private fun sendAppInfo(callback: ICallback) {
        val res = JSONObject()
        try {
            activity.apply {
                // Falls back to appId when appTitle is null, empty or whitespace only.
                res.put("appName", if (mFinAppInfo.appTitle.isNullOrBlank()) mFinAppInfo.appId else mFinAppInfo.appTitle)
                res.put("appAvatar", mFinAppInfo.appAvatar)
                // domainChecker is nullable, so the url value can be null, and org.json's put then
                // leaves the key out.
                res.put("url", (this@NonBusinessDomainModule.appContext as FinAppContextInner).domainChecker?.getCachedUrl("business"))
            }
            callback.onSuccess(res)
        } catch (e: JSONException) {
            e.printStackTrace()
            callback.onFail()
        }
    }
}
