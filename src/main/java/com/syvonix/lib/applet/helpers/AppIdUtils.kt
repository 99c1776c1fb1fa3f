/*
 * Extension helpers that answer screen and device questions for a Context: the applet id an applet
 * screen shows, the device class (car, television, tablet or phone), system bar heights,
 * orientation, real display size, dp conversion and declared permissions. The four device checks
 * all go through getDeviceType, whose first result is kept for the whole process. AppIdUtils
 * exposes a few of these as plain functions.
 */
package com.syvonix.lib.applet.helpers

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Cached UI mode type. It is null until the first getDeviceType call and is never reset after
 * that, so later mode changes are not seen.
 */
private var deviceTypeInternal: Int? = null

val Context.currentAppId: String
    get() = if (this is com.syvonix.lib.applet.main.FinAppHomeActivity) appContext.appId!! else throw IllegalArgumentException("")

val Context.density: Float
    get() = resources.displayMetrics.density

fun getDeviceType(context: Context): Int {
    if (deviceTypeInternal == null) {
        deviceTypeInternal = (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType
    }
    return deviceTypeInternal!!
}

val Context.isCar: Boolean get() = isCar(getDeviceType(this))
val Context.isPhone: Boolean
    get() {
        val type = getDeviceType(this)
        // A phone is whatever is not a car, a television or a tablet, so a desk or watch mode type
        // also counts as a phone.
        return !isCar(type) && !isTelevision(type) && !isTablet(this, type)
    }
val Context.isTablet: Boolean get() = isTablet(this, getDeviceType(this))
val Context.isTelevision: Boolean get() = isTelevision(getDeviceType(this))

fun Context.getNavigationBarHeightInPixel(): Int {
    var height = 0
    // Reads the framework dimension without checking whether a navigation bar is shown, and
    // returns 0 when the resource is missing.
    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    if (id > 0) {
        val res = resources
        height = res.getDimensionPixelSize(id)
    }
    return height
}

fun Context.getStatusBarHeightInPixel(): Int {
    var statusBarHeight = 0
    var statusBarHeightSystem = 0
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        statusBarHeight = resources.getDimensionPixelSize(resourceId)
        statusBarHeightSystem = Resources.getSystem().getDimensionPixelSize(resourceId)
    } else {
        return 0
    }

    // The height was read through this context's resources, so it is rescaled to the system
    // density and rounded half away from zero. For example, 72 px at app density 3.0 and system
    // density 2.0 gives 48.
    val currentDensity = resources.displayMetrics.density
    val systemDensity = Resources.getSystem().displayMetrics.density

    if (currentDensity != systemDensity) {
        val scaledHeight = statusBarHeight.toFloat() * systemDensity / currentDensity
        statusBarHeight = (if (scaledHeight >= 0) scaledHeight + 0.5f else scaledHeight - 0.5f).toInt()
    }

    // Heights under 20 dp at system density are treated as implausible. The system resources'
    // value is tried first, then a 25 dp default, which is 50 px at density 2.0 against a boundary
    // of 40.
    val densityBoundary = 20.0f * systemDensity

    if (statusBarHeight < densityBoundary)
        statusBarHeight = statusBarHeightSystem

    if (statusBarHeight < densityBoundary)
        statusBarHeight = (systemDensity * 25 + 0.5f).toInt()

    return statusBarHeight
}

fun Context.screenOrientation(): Int {
    // Applet screens report their container's orientation. Other contexts use the configuration,
    // or portrait when resources are null.
    if (this is com.syvonix.lib.applet.main.FinAppHomeActivity) {
        return finAppletContainer.orientation()
    }

    val configuration = resources?.configuration
    return configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
}

fun Context.windowHeight(): Int {
    val dm = DisplayMetrics()
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // getRealMetrics gives the full display size including system bars, not the app window's area.
    wm.defaultDisplay.getRealMetrics(dm)
    return dm.heightPixels
}

fun Context.windowWidth(): Int {
    val dm = DisplayMetrics()
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm.defaultDisplay.getRealMetrics(dm)
    return dm.widthPixels
}

private fun isTablet(context: Context, deviceType: Int): Boolean {
    // Tablet means the normal UI mode type with a screen layout size of large or above.
    return if (deviceType == Configuration.UI_MODE_TYPE_NORMAL
            && context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
        true
    } else false
}

private fun isCar(deviceType: Int): Boolean {
    if (deviceType == Configuration.UI_MODE_TYPE_CAR) {
        return true
    }
    return false
}

private fun isTelevision(deviceType: Int): Boolean {
    if (deviceType == Configuration.UI_MODE_TYPE_TELEVISION) {
        return true
    }
    return false
}

fun Context.toastOnUiThread(message: CharSequence) {
    runOnUiThread { toast(message) }
}

fun Context.toastOnUiThread(message: Int) {
    runOnUiThread { toast(message) }
}

fun Context.overridePendingTransition(enterAnim: Int, exitAnim: Int) {
    ((this as? Activity)?.overridePendingTransition(enterAnim, exitAnim))
}

fun Context.dp2pixels(dp: Number): Int {
    val scale = resources.displayMetrics.density
    // Truncates rather than rounds: 10 dp at density 2.75 gives 27 px.
    return (dp.toFloat() * scale).toInt()
}

fun Context.isPermissionDeclared(permission: String): Boolean {
    // Checks only that the manifest requests the permission, not that it is granted. A package
    // with no requested permissions gives false.
    val pkgInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
    return pkgInfo.requestedPermissions?.contains(permission) ?: false
}

/**
 * getOrientation reads only the configuration, while getScreenOrientation prefers the applet
 * container's orientation.
 */
object AppIdUtils {
    /** The id of the applet the context (an applet screen) shows. */
    fun getAppId(context: Context): String = context.currentAppId

    /** The orientation of the context's configuration: 1 portrait, 2 landscape. */
    fun getOrientation(context: Context): Int = context.resources.configuration.orientation

    /** The orientation the screen shows in: the applet screen's own, else the configuration's. */
    fun getScreenOrientation(context: Context): Int = context.screenOrientation()

    /** The status bar's height in pixels. */
    fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeightInPixel()
}
