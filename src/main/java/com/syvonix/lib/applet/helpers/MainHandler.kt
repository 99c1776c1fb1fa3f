/*
 * Holds one shared Handler on the main looper, for posting work to the UI thread.
 */
package com.syvonix.lib.applet.helpers

import android.os.Handler
import android.os.Looper

internal object MainHandler {

    val mainHandler: Handler = Handler(Looper.getMainLooper())

}
