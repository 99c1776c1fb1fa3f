package com.syvonix.lib.applet.net2

import android.content.Context
import android.view.View

internal fun Context.dip(dp: Int): Int {
    val scale = resources.displayMetrics.density
    return (dp * scale).toInt()
}

internal fun Context.dip(dp: Float): Int {
    val scale = resources.displayMetrics.density
    return (dp * scale).toInt()
}

internal fun Context.px2dip(px: Int): Float {
    val scale = resources.displayMetrics.density
    return px / scale
}

internal fun Context.px2sp(px: Int): Float {
    val scale = resources.displayMetrics.scaledDensity
    return px / scale
}

internal fun View.px2sp(px: Int): Float {
    return this.context.px2sp(px)
}

internal fun View.dip(dp: Int): Int {
    return this.context.dip(dp)
}

internal fun View.dip(dp: Float): Int {
    return this.context.dip(dp)
}
