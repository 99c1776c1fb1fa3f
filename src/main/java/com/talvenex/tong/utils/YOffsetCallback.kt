/*
 * Callback contract for reporting a new vertical offset as an Int.
 */
package com.talvenex.tong.utils

interface YOffsetCallback {
    fun onYOffsetChanged(yOffset: Int)
}
