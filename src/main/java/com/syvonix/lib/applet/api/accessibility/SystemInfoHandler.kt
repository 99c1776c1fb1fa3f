/*
 * Builds the JSON that getSystemInfo answers with, from the activity's display metrics, decor view
 * and configuration. Every size is turned from pixels into density-independent units by dividing
 * by the density and rounding.
 */
package com.syvonix.lib.applet.api.accessibility

import android.app.Activity
import android.os.Build
import org.json.JSONObject
import java.util.Locale

/**
 * The device and screen figures an applet reads through getSystemInfo: brand and model, screen
 * and window size in density-independent pixels, pixel ratio, status bar height, language and
 * Android version.
 */
class SystemInfoHandler(private val activity: Activity) {

    fun getSystemInfo(): JSONObject? {
        val metrics = activity.resources.displayMetrics
        val density = metrics.density
        val window = activity.window?.decorView
        // The status bar height comes from the platform's own dimension resource. When the id
        // lookup finds nothing (0), the height is reported as 0.
        val statusBarId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarId > 0) activity.resources.getDimensionPixelSize(statusBarId) else 0
        // The decor view's size is used once it is laid out. Before layout its width and height
        // are 0, so the display size stands in. Example: 1080 px at density 2.75 gives windowWidth
        // 393.
        val windowWidth = window?.width?.takeIf { it > 0 } ?: metrics.widthPixels
        val windowHeight = window?.height?.takeIf { it > 0 } ?: metrics.heightPixels
        // fontSizeSetting scales a base of 16 by the user's font scale: 1.15 gives 18.4, rounded
        // to 18.
        return JSONObject()
            .put("brand", Build.BRAND)
            .put("model", Build.MODEL)
            .put("pixelRatio", density.toDouble())
            .put("screenWidth", Math.round(metrics.widthPixels / density))
            .put("screenHeight", Math.round(metrics.heightPixels / density))
            .put("windowWidth", Math.round(windowWidth / density))
            .put("windowHeight", Math.round(windowHeight / density))
            .put("statusBarHeight", Math.round(statusBarHeight / density))
            .put("language", Locale.getDefault().toLanguageTag())
            .put("system", "Android ${Build.VERSION.RELEASE}")
            .put("platform", "android")
            .put("fontSizeSetting", Math.round(activity.resources.configuration.fontScale * 16))
    }
}
