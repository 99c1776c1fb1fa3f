/*
 * Helpers for a main-thread check by thread identity, a null-safe equals-based membership test,
 * and an unchecked cast.
 */
package com.syvonix.lib.applet.helpers

import android.os.Looper

fun isMainThread(): Boolean {
    return Looper.getMainLooper().thread === Thread.currentThread()
}

fun <T: Any> containsAny(obj: T?, vararg desired: T): Boolean {
    return if (obj === null) {
        false
    } else {
        desired.any { it == obj }
    }
}

inline fun <T : Any> Any.castAs(): T = this as T
