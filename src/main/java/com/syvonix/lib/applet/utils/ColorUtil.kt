package com.syvonix.lib.applet.utils

import android.graphics.Color

object ColorUtil {

    /** The colour of a "#RRGGBB" / "#AARRGGBB" (or named) string; none or a bad one is transparent. */
    @JvmStatic
    fun parseColor(color: String?): Int =
        if (color.isNullOrBlank()) Color.TRANSPARENT else try {
            Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }

    /** Whether the colour is light (its luminance, ITU-R BT.601, above one half). */
    @JvmStatic
    fun isLightColor(color: Int): Boolean {
        val luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)
        return luminance / 255 > 0.5
    }
}
