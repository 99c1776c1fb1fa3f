package com.syvonix.lib.applet.privatereport

import android.os.AsyncTask
import android.os.SystemClock
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.client.FinStoreConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.report.model.ReportConfigCache
import com.syvonix.lib.applet.network.locator.RestServiceProvider
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.PrivateReportReq
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.rest.model.getResponseError
import kotlin.jvm.internal.Ref
import kotlin.random.Random

class PrivateReporter {

    /** The store of the host's configuration, which reports go to. */
    private fun getStoreConfig(): FinStoreConfig =
        FinAppClient.finAppConfig?.finStoreConfigs?.first() ?: throw IllegalStateException("FinAppClient is not initialized")

    private fun getConfigStore() = ReportConfigStore.get()

    fun singleReport(req: PrivateReportReq) {
        val retry = 0
        // One IntRef is shared by every attempt of this report, so each retry action reads and
        // updates the same counter.
        val retries = Ref.IntRef()
        retries.element = retry

        DelayedSingleReportAction(retries, req).invoke()
    }

    fun report(reportTypes: Set<String>, onComplete: () -> Unit) {
        val retry = 0
        val retries = Ref.IntRef()
        retries.element = retry

        DelayedReportAction(retries, PrivateReportReq(reportTypes), onComplete).invoke()
    }

    /**
     * Report request after a random delay in background thread.
     *
     * @property[req] request body.
     * @property[completion] action emit by [SendReportAction] when request success.
     * @property[retries] retry times.
     */
    inner class DelayedReportAction(
        private val retries: Ref.IntRef,
        val req: PrivateReportReq,
        private val completion: () -> Unit
    ) : () -> Unit {

        /**
         * Execute a [DelayedReportTask] to execute in THREAD_POOL_EXECUTOR.
         *
         * The task will report after a random delay.
         */
        override fun invoke() {
            val retry = ReportRetryAction()
            val send = SendReportAction(retry)
            // LongRange is inclusive at both ends, so the delay is any whole number of
            // milliseconds from 0 to 100000 (up to 100 s).
            val delay = LongRange(0L, 100000L).random(Random.Default)
            FinAppTrace.d("PrivateReporter", "report delay : $delay")
            // Runs on THREAD_POOL_EXECUTOR rather than the serial default executor, so the long
            // sleep does not hold up other AsyncTasks queued by plain execute().
            DelayedReportTask(delay, send).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }

        /**
         * The action to execute report request.
         *
         * @property[delay] random delayed time(millisecond) from 0 milliseconds to 100000 milliseconds.
         * @property[action] send report request action to [PrivateReportCallback]
         *
         */
        inner class DelayedReportTask(
                private val delay: Long,
                private val action: SendReportAction
        ) : AsyncTask<Any, Any, Any?>() {

            override fun doInBackground(vararg params: Any?): Any? {
                // Blocks this pool thread for the whole delay; SystemClock.sleep does not end
                // early when the thread is interrupted.
                SystemClock.sleep(delay)
                action()
                return null
            }
        }

        /**
         * Sends the private report request.
         */
        inner class SendReportAction(private val retry: () -> Unit) : () -> Unit {
            /**
             * Begin private report request when deplayed time up.
             */
            override fun invoke() {
                FinAppTrace.d("PrivateReporter", "server : ${getStoreConfig().apiServer}\r\n" +
                        "req : $req")
                RestServiceProvider.getRestService().report(gSon.toJson(getStoreConfig()), req)
                        .enqueue(PrivateReportCallback())
            }

            /**
             * The callback of private report request.
             */
            inner class PrivateReportCallback : Callback<ApiResponse<ReportConfig>> {

                override fun onResponse(call: Call<ApiResponse<ReportConfig>>, response: Response<ApiResponse<ReportConfig>>) {
                    if (response.isSuccessful) {
                        (response.body() as ApiResponse<ReportConfig?>).also {
                            FinAppTrace.d("PrivateReporter", "report success")
                            getConfigStore().updateReportConfig(it.data)
                            // Runs only after a successful response; the error and failure paths
                            // schedule a retry and never call completion.
                            completion()
                        }
                    } else {
                        FinAppTrace.d("RestUtil", "response is not successful:$response")
                        // Uses the parsed error field when it is not blank, otherwise the raw
                        // error body text; message is null when there is no error body.
                        val message = response.errorBody()?.string().let { getResponseError(it)?.error.takeIf { !it.isNullOrBlank() }
                                ?: it }
                        FinAppTrace.e("PrivateReporter", "report error : ${Throwable(message).localizedMessage}")
                        // Waits on the pool so the callback thread is not blocked for 30 s.
                        RetryAfterErrorTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                }

                override fun onFailure(call: Call<ApiResponse<ReportConfig>>, t: Throwable) {
                    FinAppTrace.d("RestUtil", "request onFailure:${t.localizedMessage}")
                    FinAppTrace.e("PrivateReporter", "report error : ${t.localizedMessage}")
                    RetryAfterFailureTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }

                /**
                 * Waits 30 seconds in background, then retries.
                 */
                inner class RetryAfterErrorTask : AsyncTask<Any, Any, Any?>() {
                    override fun doInBackground(vararg params: Any?): Any? {
                        // 30000 ms is 30 s. Together with the random delay before resending,
                        // attempts end up 30 to 130 s apart.
                        SystemClock.sleep(30000L)
                        retry()
                        return null
                    }
                }

                /**
                 * Waits 30 seconds in background, then retries.
                 */
                inner class RetryAfterFailureTask : AsyncTask<Any, Any, Any?>() {
                    override fun doInBackground(vararg params: Any?): Any? {
                        SystemClock.sleep(30000L)
                        retry()
                        return null
                    }
                }
            }
        }

        inner class ReportRetryAction : () -> Unit {

            override fun invoke() {
                // Resends while the shared counter is below three, so a report is sent at most
                // four times.
                if (retries.element < 3) {
                    FinAppTrace.d("PrivateReporter", "onRetry")
                    // Rebuilds the request from the store config as it is at retry time, so the
                    // resend uses the current sdkSecret and cryptType.
                    req.resetData(getStoreConfig().sdkSecret, getStoreConfig().cryptType)
                    // Starts a new attempt with a fresh random delay and a new set of send and
                    // retry actions.
                    this@DelayedReportAction.invoke()
                    // The counter is raised only after the next attempt has been queued, so that
                    // attempt is scheduled before this count is taken.
                    retries.element = retries.element + 1
                }
            }
        }
    }

    /**
     * Single report request after a random delay in background thread.
     *
     * @property[req] request body.
     * @property[retries] retry times.
     */
    inner class DelayedSingleReportAction(
            private val retries: Ref.IntRef,
            val req: PrivateReportReq
    ) : () -> Unit {

        /**
         * Execute a [DelayedSingleReportTask] to execute in THREAD_POOL_EXECUTOR.
         *
         * The task will report after a random delay.
         */
        override fun invoke() {
            val retry = SingleReportRetryAction()
            val send = SendSingleReportAction(retry)
            // Same inclusive range as the full report: 0 to 100000 ms.
            val delay = LongRange(0L, 100000L).random(Random.Default)
            FinAppTrace.d("PrivateReporter", "singleReport delay : $delay")
            // Uses the pool executor so the delayed sleep runs in parallel with other AsyncTasks.
            DelayedSingleReportTask(delay, send).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }

        /**
         * The action to execute single report request.
         *
         * @property[delay] random delayed time(millisecond) from 0 milliseconds to 100000 milliseconds.
         * @property[action] send report request action to [SingleReportCallback]
         *
         */
        inner class DelayedSingleReportTask(
                private val delay: Long,
                private val action: SendSingleReportAction
        ) : AsyncTask<Any, Any, Any?>() {

            override fun doInBackground(vararg params: Any?): Any? {
                SystemClock.sleep(delay)
                action()
                return null
            }
        }

        /**
         * Sends the single report request.
         */
        inner class SendSingleReportAction(private val retry: () -> Unit) : () -> Unit {
            /**
             * Begin single report request when deplayed time up.
             */
            override fun invoke() {
                RestServiceProvider.getRestService().report(gSon.toJson(getStoreConfig()), req)
                        .enqueue(SingleReportCallback())
            }

            /**
             * The callback of single report request.
             */
            inner class SingleReportCallback : Callback<ApiResponse<ReportConfig>> {

                override fun onResponse(call: Call<ApiResponse<ReportConfig>>, response: Response<ApiResponse<ReportConfig>>) {
                    if (response.isSuccessful) {
                        (response.body() as ApiResponse<ReportConfig?>).also {
                            FinAppTrace.d("PrivateReporter", "singleReport success $req")
                            // A single report has no completion callback; success only updates the
                            // report config.
                            getConfigStore().updateReportConfig(it.data)
                        }
                    } else {
                        FinAppTrace.d("RestUtil", "response is not successful:$response")
                        val message = response.errorBody()?.string().let { getResponseError(it)?.error.takeIf { !it.isNullOrBlank() }
                                ?: it }
                        FinAppTrace.e("PrivateReporter", "singleReport error : ${Throwable(message).localizedMessage}")
                        // Waits on the pool so the callback thread is not blocked for 30 s.
                        SingleRetryErrorTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                }

                override fun onFailure(call: Call<ApiResponse<ReportConfig>>, t: Throwable) {
                    FinAppTrace.d("RestUtil", "request onFailure:${t.localizedMessage}")
                    FinAppTrace.e("PrivateReporter", "singleReport error : ${t.localizedMessage}")
                    SingleRetryFailureTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }

                /**
                 * Waits 30 seconds in background, then retries.
                 */
                inner class SingleRetryErrorTask : AsyncTask<Any, Any, Any?>() {
                    override fun doInBackground(vararg params: Any?): Any? {
                        SystemClock.sleep(30000L)
                        retry()
                        return null
                    }
                }

                /**
                 * Waits 30 seconds in background, then retries.
                 */
                inner class SingleRetryFailureTask : AsyncTask<Any, Any, Any?>() {
                    override fun doInBackground(vararg params: Any?): Any? {
                        SystemClock.sleep(30000L)
                        retry()
                        return null
                    }
                }
            }
        }

        inner class SingleReportRetryAction : () -> Unit {

            override fun invoke() {
                // Uses the same rule as the full report: resend only while the shared counter is
                // below three.
                if (retries.element < 3) {
                    FinAppTrace.d("PrivateReporter", "singleReport onRetry")
                    // Rebuilds the request with the current sdkSecret and cryptType before it is
                    // sent again.
                    req.resetData(getStoreConfig().sdkSecret, getStoreConfig().cryptType)
                    this@DelayedSingleReportAction.invoke()
                    // Raised after the next delayed attempt has been queued.
                    retries.element = retries.element + 1
                }
            }
        }
    }

    /**
     * Runs the report action when the cached report config allows reporting.
     *
     * @property[action] [DelayedReportAction]
     *
     */
    inner class ReportConfigListener(private val action: DelayedReportAction) : ReportConfigStore.Listener {

        override fun onReportConfig(reportConfigCache: ReportConfigCache) {
            // When reporting is not allowed, nothing is sent and the action's completion never
            // runs.
            if (reportConfigCache.reportable) {
                action.invoke()
            }
        }
    }

    inner class SingleReportConfigListener(private val action: DelayedSingleReportAction) : ReportConfigStore.Listener {

        override fun onReportConfig(reportConfigCache: ReportConfigCache) {
            // Nothing is sent unless the cached config allows reporting.
            if (reportConfigCache.reportable) {
                action.invoke()
            }
        }
    }
}
