/*
 * Converts between dp, sp and pixels with a context's display metrics, and the View overloads pass
 * through to the view's context. The internal dip extensions truncate toward zero, while the
 * DensityUtil methods add 0.5 first, which rounds positive values to the nearest pixel.
 */
package com.syvonix.lib.applet.helpers

import android.content.Context
import android.view.View

internal fun Context.dip(dp: Int): Int {
    val scale = resources.displayMetrics.density
    // E.g. 3dp at density 2.625 is 7.875, truncated to 7 px.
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
    // Uses scaledDensity, which also carries the user's font scale.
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

/** dp and sp to whole pixels of a context's display. */
object DensityUtil {

    @JvmStatic
    fun dp(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun dp(view: View, dp: Int): Int = dp(view.context, dp)

    @JvmStatic
    fun sp(view: View, sp: Int): Int = sp(view.context, sp)

    @JvmStatic
    fun sp(context: Context, sp: Int): Int = (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    /**
     * E.g. 3dp at density 2.625 gives 7.875 + 0.5, so 8 px.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)
}
