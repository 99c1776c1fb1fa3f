package com.syvonix.lib.applet.net2

/**
 * Null-safe comparisons and defaults of numbers.
 */
object NumberUtils {

    @JvmStatic
    fun isEqual(value: Int?, other: Int): Boolean = value != null && value == other

    @JvmStatic
    fun orDefault(value: Int?, default: Int): Int = value ?: default
}

fun Int?.isEqual(other: Int): Boolean = NumberUtils.isEqual(this, other)

fun Int?.orDefault(default: Int): Int = NumberUtils.orDefault(this, default)
