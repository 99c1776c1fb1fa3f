/*
 * Fetches an applet in two stages: the applet info task runs on a pooled thread, then the
 * framework task and the download task run at the same time on two more pooled threads and are
 * joined with a latch. All three tasks must be set through the chained setters before start, which
 * otherwise throws. Each SyncTask runs its work on the calling thread and posts its own callback
 * to the main thread, and ParallelGetter then posts one combined outcome to the OnGetListener.
 */
package com.syvonix.lib.applet.main.load

import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.helpers.replaceApplet
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.ActivityRegistry
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.utils.MainThread
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class ParallelGetter {

    /**
     * Each start call can hold three pool threads at once, because the outer task blocks in await
     * while the two inner tasks run; the cached pool adds threads as they are needed.
     */
    private val threadPool = Executors.newCachedThreadPool()

    abstract class SyncTask<P, R, E> {
        // Runs synchronously on the calling thread; callbacks are posted to the main thread.
        fun execute(params: P): FinResult<R, E> {
            // The result goes back to the caller as well as to a callback; the !! in the posted
            // callbacks assume that a successful result has a non-null value and a failed one has
            // a non-null error.
            val result = doInBackground(params)
            if (result.isSuccess()) {
                MainThread.handler().post {
                    onSuccess(result.getResult()!!)
                }
            } else {
                MainThread.handler().post {
                    onFailure(result.getError()!!)
                }
            }
            return result
        }

        abstract fun doInBackground(params: P): FinResult<R, E>
        abstract fun onSuccess(result: R)
        abstract fun onFailure(error: E)
    }

    abstract class DownloadAppletTask :
        SyncTask<FinApplet, AppletStats, ApiError>() {
        override fun doInBackground(params: FinApplet): FinResult<AppletStats, ApiError> {
            // Sub-packaged applets are not downloaded as a whole here.
            return if (params.packages?.isNotEmpty() == true) {
                // A non-empty packages list returns success at once with isSubPackaged true and
                // file null, and neither download nor onDownloadComplete is called; a null or
                // empty list goes on to download.
                FinResult(
                    AppletStats(true, null),
                    null
                )
            } else {
                val downloadResult = download(params)
                // This is posted before SyncTask.execute posts onSuccess or onFailure on the same
                // handler, so onDownloadComplete runs first on the main thread.
                MainThread.handler().post {
                    onDownloadComplete(params, downloadResult.isSuccess(), downloadResult.getError())
                }
                if (downloadResult.isSuccess()) {
                    FinResult(
                        AppletStats(
                            false,
                            downloadResult.getResult()
                        ),
                        null
                    )
                } else {
                    FinResult(null, downloadResult.getError())
                }
            }
        }

        abstract fun download(params: FinApplet): FinResult<File, ApiError>
        abstract fun onDownloadComplete(params: FinApplet, success: Boolean, error: ApiError?)
    }

    data class AppletStats(
        val isSubPackaged: Boolean,
        val file: File?
    )

    /**
     * These are lateinit so that start can check isInitialized and fail early instead of failing
     * partway through the pipeline.
     */
    private lateinit var getAppletInfoTask: SyncTask<Unit, FinApplet, ApiError>
    private lateinit var getFrameworkTask: SyncTask<FinApplet, FrameworkInfo, ApiError>
    private lateinit var downloadAppletTask: DownloadAppletTask

    /**
     * Each setter returns this so the three calls can be chained before start.
     */
    fun setDownloadAppletTask(task: DownloadAppletTask): ParallelGetter {
        downloadAppletTask = task
        return this
    }

    fun setGetAppletInfoTask(task: SyncTask<Unit, FinApplet, ApiError>): ParallelGetter {
        getAppletInfoTask = task
        return this
    }

    fun setGetFrameworkTask(task: SyncTask<FinApplet, FrameworkInfo, ApiError>): ParallelGetter {
        getFrameworkTask = task
        return this
    }

    /**
     * When the combined result is posted, exactly one of these methods is called, on the main
     * thread.
     */
    interface OnGetListener {
        fun onSuccess(
            applet: FinApplet,
            frameworkInfo: FrameworkInfo,
            appletStats: AppletStats
        )

        fun onDownloadError(error: ApiError)
        fun onAppletInfoError(error: ApiError)
    }

    private fun getDefaultFrameworkResultError() =
        ApiError("获取基础库失败", "获取基础库失败")

    /**
     * The message is built when it is needed, using the applet text of the current activity.
     */
    private fun getDefaultAppletResultError() =
        "获取小程序失败".replaceApplet(
            ActivityRegistry.instance.current().getAppletText()
        ).let { ApiError(it, it) }

    fun start(listener: OnGetListener) {
        if (!::getAppletInfoTask.isInitialized
            || !::getFrameworkTask.isInitialized
            || !::downloadAppletTask.isInitialized
        ) {
            throw IllegalStateException("You must call setGetAppletInfoTask, setGetFrameworkTask and setDownloadAppletTask before start")
        }

        FinAppTrace.d("ParallelGetter", "getAppletInfoTask before execute")
        threadPool.execute {
            FinAppTrace.d("ParallelGetter", "getAppletInfoTask execute")
            // The framework and download steps are started only from this block, once applet info
            // is available.
            getAppletInfoTask.execute(Unit).onSuccess { applet ->
                FinAppTrace.d("ParallelGetter", "getAppletInfoTask execute success")
                // The count of 2 matches the two inner tasks. Each task counts down in finally, so
                // await returns even when a task throws.
                val cd = CountDownLatch(2)
                // These are written on pool threads and read after await; countDown and await make
                // the writes visible to this thread.
                var frameworkR: FinResult<FrameworkInfo, ApiError>? = null
                var downloadR: FinResult<AppletStats, ApiError>? = null

                FinAppTrace.d("ParallelGetter", "getFrameworkTask before execute")
                threadPool.execute {
                    try {
                        frameworkR = getFrameworkTask.execute(applet)
                        FinAppTrace.d("ParallelGetter", "getFrameworkTask execute result $frameworkR")
                    } catch (e: Throwable) {
                        // A thrown exception becomes a failed result that carries its localized
                        // message, or an empty string when there is none.
                        frameworkR = FinResult(
                            null,
                            ApiError(e.localizedMessage ?: "", e.localizedMessage ?: "")
                        )
                        FinAppTrace.d("ParallelGetter", "getFrameworkTask execute Throwable $frameworkR")
                    } finally {
                        FinAppTrace.d("ParallelGetter", "getFrameworkTask execute cd.countDown()")
                        cd.countDown()
                    }
                }

                FinAppTrace.d("ParallelGetter", "downloadAppletTask before execute")
                threadPool.execute {
                    try {
                        downloadR = downloadAppletTask.execute(applet)
                        FinAppTrace.d("ParallelGetter", "downloadAppletTask execute result $downloadR")
                    } catch (e: Throwable) {
                        downloadR = FinResult(
                            null,
                            ApiError.withError(e.localizedMessage ?: "")
                        )
                        FinAppTrace.d("ParallelGetter", "downloadAppletTask execute Throwable $downloadR")
                    } finally {
                        FinAppTrace.d("ParallelGetter", "downloadAppletTask execute cd.countDown()")
                        cd.countDown()
                    }
                }

                // Blocks this pool thread until both inner tasks have counted down.
                cd.await()

                FinAppTrace.d("ParallelGetter", "await $frameworkR, $downloadR")

                MainThread.handler().post {
                    // A null result counts as a failure.
                    val frameworkHas = frameworkR?.isSuccess() ?: false
                    val downloadHas = downloadR?.isSuccess() ?: false
                    // Example: if the framework step fails and the download succeeds,
                    // onAppletInfoError gets the framework error. If only the download fails,
                    // onDownloadError is called. If both fail, only the framework error is
                    // reported, through onAppletInfoError.
                    if (frameworkHas && downloadHas) {
                        listener.onSuccess(
                            applet,
                            frameworkR!!.getResult()!!,
                            downloadR!!.getResult()!!
                        )
                    } else if (downloadHas) {
                        listener.onAppletInfoError(frameworkR?.getError() ?: getDefaultFrameworkResultError())
                    } else if (frameworkHas) {
                        listener.onDownloadError(downloadR?.getError() ?: getDefaultAppletResultError())
                    } else {
                        listener.onAppletInfoError(frameworkR?.getError() ?: getDefaultFrameworkResultError())
                    }
                }
            }
        }
    }

    companion object
}
