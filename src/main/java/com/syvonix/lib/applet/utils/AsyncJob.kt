package com.syvonix.lib.applet.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val asyncExecutor: ExecutorService = Executors.newCachedThreadPool()

/** Runs [block] off the main thread once started; the listeners run on the main thread. */
fun <T> async(block: () -> T): AsyncJob<T> = AsyncJob(block)

class AsyncJob<T>(private val block: () -> T) {
    private val main = Handler(Looper.getMainLooper())
    private var started: () -> Unit = {}
    private var success: (T) -> Unit = {}
    private var error: (Throwable) -> Unit = {}
    private var complete: () -> Unit = {}

    fun onStart(block: () -> Unit) = apply { started = block }

    fun onSuccess(block: (T) -> Unit) = apply { success = block }

    fun onError(block: (Throwable) -> Unit) = apply { error = block }

    /** Runs after success or error. */
    fun onComplete(block: () -> Unit) = apply { complete = block }

    fun start() {
        main.post {
            started()
            asyncExecutor.execute {
                val result = runCatching(block)
                main.post {
                    result.fold(success, error)
                    complete()
                }
            }
        }
    }
}
