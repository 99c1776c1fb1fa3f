/*
 * Runs a block on AsyncExecutor and reports back on the main thread. start() posts a task that
 * calls the start listener and submits the block. The block's result is posted back to the success
 * or error listener and then to the complete listener.
 */
package com.syvonix.lib.applet.utils

import com.syvonix.lib.applet.helpers.AsyncExecutor

/** Runs [block] off the main thread once started; the listeners run on the main thread. */
fun <T> async(block: () -> T): AsyncJob<T> = AsyncJob(block)

class AsyncJob<T>(private val block: () -> T) {
    private val main = MainThread.handler()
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
            AsyncExecutor.submit {
                // runCatching keeps any Throwable from the block inside the Result, so it reaches
                // the error listener instead of escaping the worker.
                val result = runCatching(block)
                main.post {
                    result.fold(success, error)
                    complete()
                }
            }
        }
    }
}
