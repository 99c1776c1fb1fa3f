/*
 * runOnUiThread runs the block at once when already on the main looper, and posts it to the main
 * handler otherwise. doAsync submits the task to AsyncExecutor and holds the receiver only through
 * a WeakReference.
 */
package com.syvonix.lib.applet.helpers

import android.content.Context
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Future

fun Context.runOnUiThread(f: Context.() -> Unit) {
    val mainThread = Looper.getMainLooper()
    if (mainThread === Looper.myLooper()) {
        this.f()
    } else {
        MainHandler.mainHandler.post {
            this.f()
        }
    }
}

public fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = defaultExceptionHandler, task: WeakTarget<T>.() -> Unit): Future<Unit> {
    val weakRef = WeakTarget(WeakReference(this))
    return AsyncExecutor.submit {
        try {
            weakRef.task()
        } catch (throwable: Throwable) {
            // A null handler drops the exception silently; the default handler only prints its
            // stack trace.
            exceptionHandler?.invoke(throwable)
        }
    }
}

private val defaultExceptionHandler: (Throwable) -> Unit = { throwable ->
    throwable.printStackTrace()
}
