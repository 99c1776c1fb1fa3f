/*
 * Handles the "vibrateShort" and "vibrateLong" bridge calls by vibrating the device once, for 150
 * ms or 400 ms, and then reporting success through the callback. Each handler first checks the
 * VIBRATE permission and, if it is missing, reports unauthorized without vibrating. On API 26 and
 * above a VibrationEffect is built so the short pulse can vary in strength. The Vibrator is looked
 * up once, lazily, and may be null; in that case nothing vibrates but success is still reported.
 */
package com.syvonix.lib.applet.api.accessibility

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import org.json.JSONObject

class VibrateModule(private val mActivity: Activity) : BaseApi(mActivity) {

    companion object {
    }

    /**
     * Resolved on first use; any exception while looking up the service is printed and leaves the
     * vibrator null.
     */
    private val vibrator by lazy {
        try {
            getMActivity().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    override fun apis(): Array<String> = arrayOf("vibrateShort", "vibrateLong")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "vibrateShort" -> vibrateShort(param, callback)
            "vibrateLong" -> vibrateLong(param, callback)
            else -> {
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun vibrateShort(param: JSONObject, callback: ICallback) {
        if (!getContext().isPermissionGranted(Manifest.permission.VIBRATE)) {
            unauthorized(callback, "vibrateShort", arrayOf(Manifest.permission.VIBRATE))
            return
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // A "type" of light, medium or heavy maps to amplitude 85, 170 or 255. A missing or
            // other type gives -1, the value of VibrationEffect.DEFAULT_AMPLITUDE, so the device
            // default strength is used.
            val amplitude = when (param.optString("type")) {
                "light" -> 85
                "medium" -> 170
                "heavy" -> 255
                else -> -1
            }
            FinAppTrace.d("InnerApi", "vibrateShort ${param.optString("type")}")
            vibrator?.vibrate(VibrationEffect.createOneShot(150, amplitude))
        } else {
            // Below API 26 only a duration can be given, so "type" has no effect here.
            vibrator?.vibrate(150)
        }
        callback.onSuccess(null)
    }

    @SuppressLint("MissingPermission")
    private fun vibrateLong(param: JSONObject, callback: ICallback) {
        if (!getContext().isPermissionGranted(Manifest.permission.VIBRATE)) {
            unauthorized(callback, "vibrateLong", arrayOf(Manifest.permission.VIBRATE))
            return
        }
        // The long pulse ignores param and always uses the default amplitude.
        if (Build.VERSION.SDK_INT >= 26)
            vibrator?.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
        else
            vibrator?.vibrate(400)
        callback.onSuccess(null)
    }

    fun getMActivity() = mActivity
}
