/*
 * Runs background tasks on one shared scheduled pool sized at twice the processor count; submit
 * returns a Future for each task's result.
 */
package com.syvonix.lib.applet.helpers

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

internal object AsyncExecutor {

    //调度线程池  可用于延迟和定时执行异步任务
    private val executor: ExecutorService = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2)

    fun <T> submit(task: () -> T): Future<T> {
        return executor.submit(task)
    }

}
