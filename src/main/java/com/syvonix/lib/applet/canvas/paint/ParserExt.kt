package com.syvonix.lib.applet.canvas.paint

import android.graphics.Color
import com.syvonix.lib.applet.helpers.JsonParamUtils
import com.syvonix.lib.applet.helpers.NumberUtils
import org.json.JSONArray

/** [value] unless it is NaN, else [default]. */
internal fun NumberUtils.orDefault(value: Double, default: Number): Double =
    if (value.isNaN()) default.toDouble() else value

/** Colour component [index] of an [r, g, b, a] array (0 when absent). */
internal fun JsonParamUtils.getInt(array: JSONArray, index: Int): Int = array.optInt(index)

/** Element [index] as a colour: an [r, g, b, a] array, a colour string or a number. */
internal fun JsonParamUtils.parseColor(array: JSONArray, index: Int): Int =
    when (val value = array.opt(index)) {
        is JSONArray -> Color.argb(getInt(value, 3), getInt(value, 0), getInt(value, 1), getInt(value, 2))
        is String -> Color.parseColor(value)
        is Number -> value.toInt()
        else -> Color.BLACK
    }
