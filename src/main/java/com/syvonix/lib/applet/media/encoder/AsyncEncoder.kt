/*
 * Runs encoder callbacks on its own HandlerThread: startEncode starts the thread, and
 * onEncodeStartedAsync runs once the looper is ready. pushData and stopEncode post messages that
 * are handled in order on that thread. Stopping runs onEncodeStoppedAsync, then the caller's
 * callback, then quits the looper, which drops any messages still queued.
 */
package com.syvonix.lib.applet.media.encoder

import android.os.Handler
import android.os.HandlerThread
import android.os.Message

abstract class AsyncEncoder<D>(name: String)
    : HandlerThread(name), IEncoder<D> {

    companion object {
        private const val MSG_DATA = 1
        private const val MSG_STOP = 2
    }

    /**
     * Lazy so the handler is built on first use, after start, when looper is available.
     */
    private val myHandlerLazy = lazy {
        Handler(looper, object : Handler.Callback {

            override fun handleMessage(msg: Message): Boolean {
                when (msg.what) {
                    MSG_DATA -> {
                        @Suppress("UNCHECKED_CAST")
                        onReceivedDataAsync(msg.obj as D)
                    }
                    MSG_STOP -> {
                        onEncodeStoppedAsync()
                        stopTask?.invoke()
                        stopTask = null
                        quit()
                    }
                }
                return true
            }
        })
    }

    private var stopTask: (() -> kotlin.Unit)? = null

    private var startTask: Runnable? = null

    abstract fun onEncodeStartedAsync()

    abstract fun onEncodeStoppedAsync()

    abstract fun onReceivedDataAsync(data: D)


    override fun onLooperPrepared() {
        // Runs on the new thread before the loop starts, so it precedes every queued message.
        startTask?.run()
        startTask = null
    }

    override fun pushData(data: D) {
        if (!isStarted()) {
            return
        }
        val message = myHandler.obtainMessage(MSG_DATA, data)
        message.sendToTarget()
    }

    override fun startEncode() {
        startTask = Runnable {
            onEncodeStartedAsync()
        }
        start()
    }

    override fun stopEncode(callback: () -> kotlin.Unit) {
        if (!isStarted()) {
            return
        }
        stopTask = callback
        myHandler.obtainMessage(MSG_STOP).sendToTarget()
    }

    /**
     * HandlerThread's looper is null before start and after the thread ends.
     */
    open fun isStarted(): Boolean = looper != null

    /**
     * Wall-clock milliseconds scaled to microseconds, e.g. 1,500 ms gives 1,500,000 µs.
     */
    fun currentTimeUs(): Long = System.currentTimeMillis() * 1000

    private val myHandler by myHandlerLazy
}
