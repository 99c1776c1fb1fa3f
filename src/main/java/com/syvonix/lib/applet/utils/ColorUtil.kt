package com.syvonix.lib.applet.utils

import android.graphics.Color

object ColorUtil {

    /** Whether the colour is light (its luminance, ITU-R BT.601, above one half). */
    @JvmStatic
    fun isLightColor(color: Int): Boolean {
        val luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)
        return luminance / 255 > 0.5
    }
}
