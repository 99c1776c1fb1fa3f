/*
 * Switches a window's system bars between modes by setting window flags, the status bar color and
 * decorView.systemUiVisibility. Both functions first clear the translucent status and navigation
 * flags. They then decide whether to request dark status-bar icons from the status bar color if
 * given, else the action bar color, else a fallback. Each systemUiVisibility assignment replaces
 * the whole flag set rather than adding to it.
 */
package com.syvonix.lib.applet.helpers

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.syvonix.lib.applet.utils.ColorUtil

/**
 * On Lollipop and later, content is laid out under a transparent status bar; below that, only the
 * system UI flags are reset.
 */
internal fun Window.setStatusBarTransparent(statusBarColor: Int?, actionBarColor: Int?) {
    //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
    clearFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
    )
    val decorView = decorView
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //设置状态栏颜色
        val darkMode = if (statusBarColor != null) {
            !ColorUtil.isLightColor(statusBarColor)
        } else if (actionBarColor != null) {
            ColorUtil.isLightColor(actionBarColor)
        } else {
            false
        }
        // On M and later, darkMode true requests the light-status-bar flag, which gives dark
        // icons; before M, a fixed color is set instead.
        if (darkMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.statusBarColor = Color.TRANSPARENT
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                this.statusBarColor = 0x4d000000
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        } else {
            this.statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    } else {
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}

@JvmOverloads
internal fun Window.fullScreenOnBySystemUiFlags(
    statusBarColor: Int? = null,
    actionBarColor: Int? = null,
    darkMode: Boolean = false
) {
    val decorView = decorView

    //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
    clearFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
    )

    var systemUiVisibility = if (darkMode) {
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    } else {
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    //设置状态栏内容颜色
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // With no colors given, the current light-status-bar flag is kept by reading it back from
        // decorView before that value is overwritten.
        val statusBarToDark = if (statusBarColor != null) {
            !ColorUtil.isLightColor(statusBarColor)
        } else if (actionBarColor != null) {
            ColorUtil.isLightColor(actionBarColor)
        } else {
            (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (statusBarToDark) {
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
    decorView.systemUiVisibility = systemUiVisibility
}
