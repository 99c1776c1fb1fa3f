/*
 * Measures the applet's usable area and toggles window and system-bar styling on an Activity. The
 * width and height use the measured size of a view, and fall back to the display metrics when that
 * size is 0. The float variants use the configured window size instead whenever the current app
 * config turns float mode on. The status-bar helpers write system UI flags or forward to Window
 * extensions. DisplayUtils wraps the width functions as static methods that Java can call.
 */
package com.syvonix.lib.applet.helpers

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.talvenex.tong.R
import com.syvonix.lib.applet.main.AppConfigProvider
import com.syvonix.lib.applet.main.FinAppHomeActivity

fun Activity.appScreenHeight(): Int {
    val realHeight = if (this is FinAppHomeActivity) {
        // For FinAppHomeActivity the root view is tried first and then the content view, and the
        // result is 0 if neither is found. A view that has not been laid out yet also measures 0.
        findViewById<View?>(R.id.root)?.measuredHeight ?: findViewById<View?>(android.R.id.content)?.measuredHeight ?: 0
    } else {
        findViewById<View?>(android.R.id.content)?.measuredHeight ?: 0
    }

    // A 0 here, for example before the first layout pass, falls back to the full display height
    // from the resources.
    return if (realHeight != 0) {
        realHeight
    } else {
        resources.displayMetrics.heightPixels
    }
}

fun Activity.appScreenWidth(): Int {
    val realWidth = if (this is FinAppHomeActivity) {
        findViewById<View?>(R.id.root)?.measuredWidth ?: findViewById<View?>(android.R.id.content)?.measuredWidth ?: 0
    } else {
        findViewById<View?>(android.R.id.content)?.measuredWidth ?: 0
    }

    return if (realWidth != 0) {
        realWidth
    } else {
        resources.displayMetrics.widthPixels
    }
}

/**
 * 允许窗口内容延伸到短边的刘海区域，仅在 Android 9.0 及以上生效
 */
fun Activity.enableDisplayCutout() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val lp = window?.attributes
        lp?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        window?.attributes = lp
    }
}

fun Activity.floatAppScreenHeight(): Int {
    val config = AppConfigProvider.currentConfig().uiConfig?.floatWindowConfig
    // With float mode on, the size comes from the config and nothing is measured.
    if (config != null && config.floatMode) {
        return config.height
    } else {
        return this.appScreenHeight()
    }
}

fun Activity.floatAppScreenWidth(): Int {
    val config = AppConfigProvider.currentConfig().uiConfig?.floatWindowConfig
    if (config != null && config.floatMode) {
        return config.width
    } else {
        return this.appScreenWidth()
    }
}

/**
 * 隐藏statusBar
 */
fun Activity.hideStatusBar() {
    // Assigning the value replaces every other system UI flag that was set, rather than adding to
    // them.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
}

/**
 * 显示statusBar
 */
fun Activity.showStatusBar() {
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
}

/**
 * 判断statusBar是否已经隐藏
 */
fun Activity.isFullScreenOn(): Boolean {
    // The test is true exactly when every bit of flag is set in flagSum. For sum 0b0110 and flag
    // 0b0100 it gives 0b0100 or 0b0010 = 0b0110 = sum, so true. For flag 0b1000 it gives 0b1110,
    // so false.
    val containsFlags = { flagSum: Int, flag: Int ->
        (flag or (flag.inv() and flagSum)) == flagSum
    }
    val window = window
    return window?.let {
        val windowAttrs = it.attributes
        val windowAttrsFlagPreIcs = windowAttrs.flags
        val uiOption = it.decorView.systemUiVisibility
        // Either the window's fullscreen flag or the decor view's fullscreen UI flag counts as
        // full screen, and a null window gives false.
        containsFlags(windowAttrsFlagPreIcs, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                || containsFlags(uiOption, View.SYSTEM_UI_FLAG_FULLSCREEN)
    } ?: false
}

/**
 * 将Activity的背景设置为透明
 */
fun Activity.setWindowBackgroundTransparent() {
    window.apply {
        // A colour of 0 is fully transparent, and the decor view's own background is cleared as
        // well.
        setBackgroundDrawable(ColorDrawable(0))
        decorView.background = null
    }
}

/**
 * 设置statusBar透明
 * @param frontColor 前景色
 * @param backgroundColor 背景色
 */
fun Activity.setStatusBarTransparent(@ColorInt frontColor: Int?, @ColorInt backgroundColor: Int?) {
    // With a null window nothing happens.
    window?.setStatusBarTransparent(frontColor, backgroundColor)
}

/**
 * 全屏模式
 * @param frontColor 前景色
 * @param backgroundColor 背景色
 * @param hideNavigation 是否隐藏导航栏
 */
fun Activity.fullScreenOnBySystemUiFlags(@ColorInt frontColor: Int? = null, @ColorInt backgroundColor: Int? = null, hideNavigation: Boolean = false) {
    window?.fullScreenOnBySystemUiFlags(frontColor, backgroundColor, hideNavigation)
}

object DisplayUtils {
    /** The width the activity draws in. */
    @JvmStatic
    fun getDisplayWidth(activity: Activity): Int = activity.appScreenWidth()

    /** The full width of the screen, system bars included. */
    @JvmStatic
    fun getScreenWidth(activity: Activity): Int = activity.windowWidth()
}
