/*
 * Routes five image events from the applet bridge to a lazily built ImageModuleHandler, which does
 * the work and also receives activity results. onInvokeAsync returns early when param is null and
 * fails any event it does not know. Saving to the photo album first asks for the writePhotosAlbum
 * scope and passes the call to the handler only when that scope is granted.
 */
package com.syvonix.lib.applet.api.media

import android.content.Intent
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.SafetyApi
import com.syvonix.lib.applet.api.SafetyApi.SafeCallback
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.base.BaseActivity
import org.json.JSONObject

class ImageModule(
    private val mActivity: BaseActivity,
    private val mApiListener: ApiListener
) : SafetyApi(mActivity) {

    private val appContext: FinAppContext = mApiListener.appContext
    /**
     * Built on first access, and event calls and onActivityResult share this one instance.
     */
    private val imageModuleHandler: ImageModuleHandler by lazy {
        ImageModuleHandler(mActivity, mApiListener)
    }

    override fun apis(): Array<String> {
        return arrayOf("chooseImage", "previewImage", "previewMedia", "compressImage", "saveImageToPhotosAlbum")
    }

    /**
     * Every activity result, whatever its requestCode, goes to the shared handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        imageModuleHandler.onActivityResult(requestCode, resultCode, data, callback)
    }

    override fun onInvokeAsync(event: String?, param: JSONObject?, callback: SafeCallback) {
        FinAppTrace.d(TAG, "invoke event=$event param=$param callback=$callback")
        // A null param returns without calling the callback, so the caller gets neither success
        // nor failure.
        if (param == null) {
            return
        }
        when (event) {
            "chooseImage" -> chooseImage(event, param, callback)
            "previewImage" -> previewImage(param, callback)
            "previewMedia" -> previewMedia(param, callback)
            "compressImage" -> compressImage(param, callback)
            "saveImageToPhotosAlbum" -> saveImageToPhotosAlbum(event, param, callback)
            else -> callback.onFail()
        }
    }

    private fun chooseImage(event: String, param: JSONObject, callback: SafeCallback) {
        FinAppTrace.d(TAG, "chooseImage param=$param")
        imageModuleHandler.chooseImage(event, param, callback)
    }

    private fun previewImage(param: JSONObject, callback: ICallback) {
        imageModuleHandler.previewImage(param, callback)
    }

    private fun previewMedia(param: JSONObject, callback: ICallback) {
        imageModuleHandler.previewMedia(param, callback)
    }

    private fun compressImage(param: JSONObject, callback: ICallback) {
        imageModuleHandler.compressImage(param, callback)
    }

    private fun saveImageToPhotosAlbum(event: String, param: JSONObject, callback: ICallback) {
        // A null appId is passed as an empty string.
        val manager = AppletScopeManager(context, appContext.appId ?: "")
        val request = ScopeRequest()
        request.addScope("scope.writePhotosAlbum")
        // The lambda gets true only when the scope is granted. Otherwise the callback goes to
        // authDeny with this event name, and the handler is never reached.
        manager.requestScope(request) {
            if (it) {
                imageModuleHandler.saveImageToPhotosAlbum(event, param, callback)
            } else {
                authDeny(callback, event)
            }
        }
    }

    companion object {
        private const val TAG = "ImageModule"
    }
}
