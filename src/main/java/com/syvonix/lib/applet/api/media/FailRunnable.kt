/*
 * Wraps a single onFail call on the given ICallback in a Runnable.
 */
package com.syvonix.lib.applet.api.media

import com.syvonix.lib.applet.interfaces.ICallback

internal class FailRunnable(
    private val callback: ICallback
) : Runnable {

    override fun run() {
        callback.onFail()
    }
}
