package com.syvonix.lib.applet.helpers

import android.content.Context

/**
 * Null-safe comparisons and defaults of numbers.
 */
object NumberUtils {

    @JvmStatic
    fun isEqual(value: Int?, other: Int): Boolean = value != null && value == other

    @JvmStatic
    fun orDefault(value: Int?, default: Int): Int = value ?: default

    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0

    @JvmStatic
    fun orZero(value: Long?): Long = value ?: 0L

    /** [value] as an Int; null is 0. */
    @JvmStatic
    fun toInteger(value: Number?): Int = value?.toInt() ?: 0

    @JvmStatic
    fun orZero(value: Float?): Float = value ?: 0f

    @JvmStatic
    fun orZero(value: Double?): Double = value ?: 0.0

    @JvmStatic
    fun orDefault(value: Float?, default: Float): Float = value ?: default

    /** [value] in dp as whole pixels of [context]'s display; null is 0. */
    @JvmStatic
    fun toPx(value: Number?, context: Context): Int = DensityUtil.dp2px(context, value?.toFloat() ?: 0f)
}

fun Int?.isEqual(other: Int): Boolean = NumberUtils.isEqual(this, other)

fun Int?.orDefault(default: Int): Int = NumberUtils.orDefault(this, default)
