/*
 * Relays the AIDL onPrepared callback through MainThread.get().post, so subclasses handle
 * preparation in onPreparedAtMainThread instead of on the calling thread.
 */
package com.syvonix.lib.applet.media.video.server

import com.syvonix.lib.applet.media.video.OnPrepared
import com.syvonix.lib.applet.utils.MainThread

abstract class OnPreparedImpl : OnPrepared.Stub() {

    override fun onPrepared() {
        MainThread.get().post {
            onPreparedAtMainThread()
        }
    }

    abstract fun onPreparedAtMainThread()

}
