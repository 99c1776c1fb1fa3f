package com.syvonix.lib.applet.net2

import android.os.Handler
import android.os.Looper

internal object MainHandler {

    val mainHandler: Handler = Handler(Looper.getMainLooper())

}
