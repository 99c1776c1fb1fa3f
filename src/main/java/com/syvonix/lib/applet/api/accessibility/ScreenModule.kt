/*
 * Exposes screen controls to applets: it reads and sets the host window's brightness, toggles
 * keep-screen-on, and turns screenshot notifications on or off. invoke sends each event name
 * listed by apis to a private handler, and that handler answers through the given ICallback.
 * Screenshot listening first passes a permission check, then uses a shared ScreenShotListenManager
 * that is created lazily from the application context. Each detected shot is pushed to the
 * activity as an onUserCaptureScreen event, and onDestroy stops the listening.
 */
package com.syvonix.lib.applet.api.accessibility

import android.Manifest
import android.content.res.Resources
import android.provider.Settings
import android.view.WindowManager
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.extensions.json.isParamInvalid
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.ScreenShotListenManager
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.xlog.FLog
import org.json.JSONObject

class ScreenModule(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    /**
     * Kept as a separate lazy delegate, so the manager is only fetched the first time
     * screenShotListenManager is read.
     */
    private val screenShotListenManagerDelegate = lazy {
        ScreenShotListenManager.getInstance(activity.applicationContext)
    }

    override fun apis(): Array<String> {
        return arrayOf(
            "setScreenBrightness",
            "getScreenBrightness",
            "setKeepScreenOn",
            "enableUserCaptureScreenListener"
        )
    }

    /**
     * An event name not matched here returns without calling the callback.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "setScreenBrightness" -> setScreenBrightness(param, callback)
            "getScreenBrightness" -> getScreenBrightness(callback)
            "setKeepScreenOn" -> setKeepScreenOn(param, callback)
            "enableUserCaptureScreenListener" -> enableUserCaptureScreenListener(event, param, callback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null stops listening without reporting to any callback; it also creates the
        // manager if it was never used.
        stopListenScreenShot(null)
    }

    private fun getScreenBrightness(callback: ICallback) {
        val window = activity.window
        val brightnessAttr = window.attributes
        if (brightnessAttr == null) {
            callback.onFail()
            return
        }
        // Window brightness is a 0..1 fraction, or -1 while the window follows the system setting.
        var value = brightnessAttr.screenBrightness
        // -1表示使用系统默认设置
        if (value == -1f) {
            // The system setting is on an integer scale, so it is divided by the platform maximum,
            // floored at 255; e.g. a setting of 128 with maximum 255 gives about 0.502.
            val max = getMaxScreenBrightness().coerceAtLeast(255)
            value = Settings.System.getFloat(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / max
        }
        try {
            callback.onSuccess(JSONObject().put("value", value))
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    private fun setScreenBrightness(param: JSONObject, callback: ICallback) {
        if (param.isParamInvalid()) {
            callback.onFail()
            return
        }

        val window = activity.window

        if (window == null) {
            callback.onFail()
            return
        }

        // A missing value defaults to -1.0, which makes the window follow the system brightness
        // again.
        var value = param.optDouble("value", -1.0)

        // Clamps into 0..1 but keeps -1 as it is; e.g. -0.5 becomes 0.0 and 1.7 becomes 1.0.
        if (value < 0 && value != -1.0) {
            value = 0.0
        } else if (value > 1) {
            value = 1.0
        }

        val lp = window.attributes
        lp?.screenBrightness = value.toFloat()
        window.attributes = lp

        callback.onSuccess(null)
    }

    private fun stopListenScreenShot(callback: ICallback?) {
        screenShotListenManager.stopListen()
        callback?.onSuccess(null)
    }

    /**
     * Looks up the platform integer config_screenBrightnessSettingMaximum by name; getIdentifier
     * gives 0 when it is absent, and that case or any exception falls back to 255.
     */
    private fun getMaxScreenBrightness(): Int {
        try {
            val resources = Resources.getSystem()
            val id: Int = resources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android")
            if (id != 0) {
                return resources.getInteger(id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 255
    }

    private fun setKeepScreenOn(param: JSONObject, callback: ICallback) {
        if (param.isParamInvalid()) {
            callback.onFail()
            return
        }
        val window = activity.window
        if (window == null) {
            callback.onFail()
            return
        }
        // A missing keepScreenOn reads as false, so the flag is cleared.
        if (param.optBoolean("keepScreenOn")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        callback.onSuccess(null)
    }

    private fun enableUserCaptureScreenListener(eventName: String, param: JSONObject, callback: ICallback) {
        // A missing enable reads as false, so listening stops.
        if (param.optBoolean("enable")) {
            FLog.i(TAG, "start to listen screen shot")
            requestScreenShotPermission(eventName, callback)
        } else {
            FLog.i(TAG, "stop to listen screen shot")
            stopListenScreenShot(callback)
        }
    }

    /**
     * On grant it starts listening and then reports success; a denial or a disabled request
     * reports through unauthorized or disableAuthorized with the event name.
     */
    private fun requestScreenShotPermission(eventName: String, callback: ICallback) {
        activity.checkPermissions(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            {
                FLog.i(TAG, "listen screen shot, granted permission")
                startListenScreenShot()
                callback.onSuccess(null)
            },
            onDenied = {
                FLog.i(TAG, "listen screen shot, denied permission")
                unauthorized(callback, eventName, it)
            },
            onDisableRequest = {
                FLog.i(TAG, "listen screen shot, disable request permission")
                disableAuthorized(callback, eventName)
            }
        )
    }

    private val screenShotListenManager: ScreenShotListenManager
            by screenShotListenManagerDelegate

    private fun startListenScreenShot() {
        // Stops any current listening before it adds a listener and starts, so a repeated enable
        // restarts listening.
        stopListenScreenShot(null)
        screenShotListenManager.addListener(object : ScreenShotListenManager.ScreenShotListener {
            override fun onShot(imagePath: String) {
                FLog.i(TAG, "onShot")
                // The image path is not passed on; the applet receives an empty JSON object.
                activity.subscribeHandler("onUserCaptureScreen", "{}", 0, null)
            }
        })
        screenShotListenManager.startListen()
    }

    companion object {
        private const val TAG = "ScreenModule"
    }

}
