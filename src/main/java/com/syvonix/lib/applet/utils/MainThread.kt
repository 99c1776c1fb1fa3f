/*
 * Gives one shared Handler on the main looper, made on first use; all three getters return it.
 */
package com.syvonix.lib.applet.utils

import android.os.Handler
import android.os.Looper

/**
 * The main thread's handler.
 */
object MainThread {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun handler(): Handler = mainHandler

    @JvmStatic
    fun getHandler(): Handler = mainHandler

    @JvmStatic
    fun get(): Handler = mainHandler
}
