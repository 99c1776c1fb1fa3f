/*
 * Checks, downloads and unpacks the framework archive for one store, and returns the outcome as a
 * FinResult. A caller uses requestFrameworkInfo or getFrameworkSync. requestFrameworkInfo runs on
 * a worker thread and posts the result to the main thread. Either path asks the REST service for
 * the latest framework info, in plain form or encrypted and tied to a per-call nonce. The info is
 * validated and compared by file name and MD5 with the archive already on disk. Only when they
 * differ is the zip downloaded through the shared request manager, verified, and extracted by
 * FrameworkUnzipTask. Progress goes to the optional event callback, and failures for release
 * applets are recorded as access exception events.
 */
package com.syvonix.lib.applet.framework

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.webkit.URLUtil
import com.talvenex.tong.R
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import okhttp3.OkHttpClient
import okhttp3.Request
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback
import com.syvonix.lib.applet.main.load.FinResult
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.helpers.addCommonHeaders
import com.syvonix.lib.applet.helpers.addHttpLoggingInterceptor
import com.syvonix.lib.applet.helpers.sslSocketCompat
import com.syvonix.lib.applet.network.locator.RestServiceProvider
import com.syvonix.lib.applet.network.request.FinRequest
import com.syvonix.lib.applet.network.request.FinRequestManager
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.EncryptInfo
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.utils.CloseUtil
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.DigestUtils
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.UnzipListener
import com.syvonix.lib.applet.utils.UnzipUtil
import com.syvonix.xlog.NetworkLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import com.syvonix.lib.applet.utils.MainThread
import kotlin.math.max

/**
 * Every storage path, header and server URL below comes from the two config objects. The event
 * callback may be null, and then no progress events are sent at all.
 */
internal class FrameworkManagerSync(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig,
    private val finAppletEventCallback: IFinAppletEventCallback?
) {

    /**
     * Built on the first archive download only, because info requests go through
     * RestServiceProvider instead. Connect, read and write each allow 100 seconds, and the logging
     * interceptor is added according to the config's debug flag.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(100, TimeUnit.SECONDS)
            .addHttpLoggingInterceptor(finAppConfig.isDebugMode)
            .sslSocketCompat()
            .build()
    }

    /**
     * One manager per instance. downloadFrameworkSync starts requests through it, and
     * downloadFrameworkFile reports each success and failure back to this same instance, so all of
     * these calls must share it.
     */
    private val finRequestManager: FinRequestManager<File> by lazy {
        FinRequestManager<File>()
    }

    /*
     * 判断是否需要更新基础库
     * 本地存在最新版本的基础库，不需要下载更新
     * 本地不存在最新版本的基础库，需要下载更新
     */
    fun isFrameworkOutdated(frameworkVersion: String, downMd5: String): Boolean {
        // Returns true, meaning a download is needed, in three cases. The archives directory is
        // missing or empty (listFiles gives null for a missing directory), no file name matches
        // the version, or the matching file's MD5 differs from downMd5.
        val frameworkArchivesPath = StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
        val listFiles = File(frameworkArchivesPath).listFiles()
        if (listFiles.isNullOrEmpty()) {
            return true
        }

        // matchesArchiveName 兼容低版本没有sequence命名问题
        val currentFramework = listFiles.firstOrNull { matchesArchiveName(it.name, frameworkVersion) }
            ?: return true

        // Only the first matching file in listing order is hashed, even when several archives for
        // the same version exist.
        val md5 = FileUtils.getFileMd5(currentFramework)
        return md5 != downMd5
    }

    /**
     * Extraction finds the archive by frameworkInfo.version in the archives directory, so it must
     * run after the download has written the file there. It reports failure as false and does not
     * throw.
     */
    fun unzipFramework(frameworkInfo: FrameworkInfo): Boolean {
        return FrameworkUnzipTask(application, finStoreConfig, frameworkInfo).execute()
    }

    /**
     * getFrameworkSync on a worker thread; the result is handed over on the main thread.
     */
    fun requestFrameworkInfo(
        finApplet: FinApplet,
        needTransitionAppletState: Boolean,
        onSuccess: (FrameworkInfo) -> Unit,
        onError: (String) -> Unit
    ) {
        // A new thread is started for each call, because getFrameworkSync blocks on network I/O
        // and must stay off the main thread. Both callbacks are then posted to the main looper, so
        // callers can update UI directly.
        thread(name = "FrameworkManagerSync") {
            val result = getFrameworkSync(finApplet, needTransitionAppletState)
            MainThread.handler().post {
                // Every success result built in this class carries a non-null FrameworkInfo. On
                // failure, a missing error or message reaches onError as an empty string.
                if (result.isSuccess()) onSuccess(result.getResult()!!)
                else onError(result.getError()?.getErrorMsg(application) ?: "")
            }
        }
    }

    /**
     * Behaves exactly like requestFrameworkInfo, under a second name.
     */
    fun checkFramework(
        finApplet: FinApplet,
        needTransitionAppletState: Boolean,
        onSuccess: (FrameworkInfo) -> Unit,
        onError: (String) -> Unit
    ) = requestFrameworkInfo(finApplet, needTransitionAppletState, onSuccess, onError)

    @SuppressLint("CheckResult")
    fun getFrameworkSync(
        finApplet: FinApplet,
        needTransitionAppletState: Boolean
    ): FinResult<FrameworkInfo, ApiError> {
        // Null applet fields become empty strings, while sequence and the gray flag pass through
        // unchanged. The call blocks on network and disk work.
        val appletId = finApplet.id ?: ""
        val version = finApplet.version ?: ""
        val sequence = finApplet.sequence
        val appletType = finApplet.appletType ?: ""
        val inGrayRelease = finApplet.inGrayRelease
        val organId = finApplet.groupId ?: ""
        val frameworkVersion = finApplet.frameworkVersion ?: ""
        return requestFrameworkInfo(
            appletId,
            version,
            sequence,
            appletType,
            inGrayRelease,
            organId,
            frameworkVersion,
            needTransitionAppletState
        )
    }

    /**
     * Fetches the latest framework info and passes it to dealFrameworkInfo. The applet fields are
     * used only for event recording and are handed on to the download.
     */
    private fun requestFrameworkInfo(
        appletId: String,
        version: String,
        sequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        organId: String,
        frameworkVersion: String,
        needTransitionAppletState: Boolean
    ): FinResult<FrameworkInfo, ApiError> {
        // Checks run in this order: missing info or a blank version, then a blank download URL.
        // Each returns an error before any disk access. After that, download and unzip happen only
        // when isFrameworkOutdated says the local archive is stale. Otherwise the info is returned
        // as is, and no extraction runs.
        fun dealFrameworkInfo(frameworkInfo: FrameworkInfo?): FinResult<FrameworkInfo, ApiError> {
            val frameworkInfoVersion = frameworkInfo?.version
            if (frameworkInfo == null || frameworkInfoVersion.isNullOrBlank()) {
                return FinResult(
                    null as FrameworkInfo?,
                    ApiError("", application.getString(R.string.fin_applet_framework_version_invalid))
                )
            }
            val downUrl = frameworkInfo.downUrl
            if (downUrl.isBlank()) {
                return FinResult(
                    null as FrameworkInfo?,
                    ApiError("", application.getString(R.string.fin_applet_framework_link_invalid))
                )
            }

            if (isFrameworkOutdated(frameworkInfoVersion, frameworkInfo.downMd5)) {
                // A value that URLUtil does not treat as an http or https URL is appended straight
                // to apiServer with no separator added, so the two parts must already join
                // correctly.
                val url = if (URLUtil.isNetworkUrl(downUrl)) {
                    downUrl
                } else {
                    finStoreConfig.apiServer + downUrl
                }
                val frameworkArchivesPath =
                    StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
                // onStart 部分
                finAppletEventCallback?.onEvent("download_framework_start", needTransitionAppletState)
                // Blocks until the file has been written and checked, or the attempt has failed.
                // The archive name includes frameworkInfo.sequence.
                val resource = downloadFrameworkSync(
                    url,
                    frameworkInfo.downMd5,
                    frameworkInfoVersion,
                    frameworkInfo.sequence,
                    frameworkArchivesPath,
                    appletId,
                    version,
                    sequence,
                    appletType,
                    inGrayRelease,
                    organId
                )
                // onError部分
                if (resource.isError()) {
                    // The download error is returned unchanged. No done event is sent and no unzip
                    // is attempted.
                    return FinResult(null, resource.error)
                }

                // onSuccess部分
                finAppletEventCallback?.onEvent(
                    "download_framework_done",
                    needTransitionAppletState,
                    mapOf("packageSize" to resource.data?.length())
                )
                // The packageSize sent just before this is the downloaded file's length in bytes.
                // The same value is sent again with unzip_framework_done.
                finAppletEventCallback?.onEvent("unzip_framework_start", needTransitionAppletState)
                val unzipFramework = unzipFramework(frameworkInfo)
                if (unzipFramework) {
                    finAppletEventCallback?.onEvent(
                        "unzip_framework_done",
                        needTransitionAppletState,
                        mapOf("packageSize" to resource.data?.length())
                    )
                    return FinResult(frameworkInfo, null)
                } else {
                    return FinResult(
                        null as FrameworkInfo?,
                        ApiError("", application.getString(R.string.fin_applet_framework_unzip_failed))
                    )
                }
            } else {
                return FinResult(frameworkInfo, null)
            }
        }

        // A fresh random nonce is made for each call. In encrypted mode it is sent as uuid, and
        // the decrypted payload must return the same value, so a payload carrying any other uuid
        // is rejected.
        val nonce = UUID.randomUUID().toString()
        finAppletEventCallback?.onEvent("get_framework_info_start", needTransitionAppletState)
        try {
            // encryptServerData picks the path. Plain mode reads FrameworkInfo straight from the
            // body. Encrypted mode uses the secondary service and decrypts with sdkSecret.
            if (!finStoreConfig.encryptServerData) {
                // The whole store config is sent serialized as JSON, and the second argument is
                // always empty here.
                val frameworkInfoSync = RestServiceProvider.getRestService().getLatestFrameworkInfo(
                    gSon.toJson(finStoreConfig),
                    "",
                    organId,
                    sdkVer = "2.40.1"
                )
                NetworkLog.logRequest(frameworkInfoSync, appletId)
                // execute() is synchronous. Any exception from it, or from reading or parsing the
                // response, lands in the catch below.
                val response = frameworkInfoSync.execute()
                NetworkLog.logResponse(response, appletId, frameworkInfoSync.request().url.toString())
                // A successful status whose body or data is null gives the info-failed error. In
                // this branch get_framework_info_done is sent only when data is present.
                return if (response.isSuccessful) {
                    val frameworkInfo =
                        (response.body() as ApiResponse<*>?)?.data as FrameworkInfo?
                    if (frameworkInfo != null) {
                        finAppletEventCallback?.onEvent("get_framework_info_done", needTransitionAppletState)
                        dealFrameworkInfo(frameworkInfo)
                    } else {
                        FinResult(
                            null,
                            ApiError("", application.getString(R.string.fin_applet_framework_info_failed))
                        )
                    }
                } else {
                    // The error body is parsed into an ApiError and stamped with the HTTP status.
                    // The failure is recorded against the latest-basic-pack path on apiServer.
                    val errResp = response.errorBody()?.string()
                    val error = gSon.fromJson(errResp, ApiError::class.java)
                    error.httpStatusCode = response.code()

                    recordAccessExceptionEvent(appletId, version, sequence, appletType, inGrayRelease,
                        frameworkVersion, organId, finStoreConfig.apiServer + "runtime/latest-basic-pack",
                        error.getErrorMsg(application))
                    FinResult(null, error)
                }
            } else {
                val encryptInfo = RestServiceProvider.getSecondaryRestService().getLatestFrameworkInfoV2(
                    gSon.toJson(finStoreConfig),
                    "",
                    organId,
                    sdkVer = "2.40.1",
                    uuid = nonce
                )
                NetworkLog.logRequest(encryptInfo, appletId)
                val response = encryptInfo.execute()
                NetworkLog.logResponse(response, appletId, encryptInfo.request().url.toString())
                // Unlike the plain branch, get_framework_info_done fires here as soon as a body
                // arrives, before decryption is checked.
                if (response.isSuccessful && response.body() != null) {
                    finAppletEventCallback?.onEvent("get_framework_info_done", needTransitionAppletState)

                    val data = response.body()?.data as EncryptInfo?
                    val decryptInfo = data?.decryptInfo(finStoreConfig.sdkSecret, FrameworkInfo::class.java)
                    // A null decryption result or a uuid different from nonce gives the
                    // decrypt-failure error. A matching payload whose data is null still reaches
                    // dealFrameworkInfo, which then reports the invalid-version error.
                    if (decryptInfo != null && decryptInfo.uuid == nonce) {
                        return dealFrameworkInfo(decryptInfo.data as FrameworkInfo?)
                    } else {
                        return FinResult(
                            null,
                            ApiError("", application.getString(R.string.fin_applet_data_decrypt_failure))
                        )
                    }
                } else {
                    val errResp = response.errorBody()?.string()
                    val error = gSon.fromJson(errResp, ApiError::class.java)
                    error.httpStatusCode = response.code()

                    recordAccessExceptionEvent(appletId, version, sequence, appletType, inGrayRelease,
                        frameworkVersion, organId, finStoreConfig.apiServer + "runtime/latest-basic-pack",
                        error.getErrorMsg(application))
                    return FinResult(null, error)
                }
            }
        } catch (e: Throwable) {
            // Catches every Throwable thrown in the try, including those from dealFrameworkInfo.
            // The returned ApiError uses the localized message, possibly empty, for both of its
            // fields.
            recordAccessExceptionEvent(appletId, version, sequence, appletType, inGrayRelease,
                frameworkVersion, organId, finStoreConfig.apiServer + "runtime/latest-basic-pack",
                e.message ?: "")

            return FinResult(
                null,
                ApiError(e.localizedMessage ?: "", e.localizedMessage ?: "")
            )
        }
    }

    private fun downloadFrameworkSync(
        downUrl: String,
        downMd5: String,
        frameworkVersion: String,
        frameworkSequence: Int,
        frameworkArchivesPath: String,
        appletId: String,
        version: String,
        sequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        organId: String
    ): FinResult<File, ApiError> {
        FinAppTrace.d("FrameworkManagerSync", "downloadFrameworkSync")
        if (downUrl.isBlank()) {
            return FinResult(
                null as File?,
                ApiError("", application.getString(R.string.fin_applet_framework_link_invalid))
            )
        }

        // Besides the common SDK headers, the request carries organId. The FinRequest below is
        // created with downUrl as its first argument.
        val okHttpRequest =
            Request.Builder().addCommonHeaders(finStoreConfig.sdkKey, finStoreConfig.fingerprint,
                finStoreConfig.cryptType)
                .addHeader("organId", organId).url(downUrl).build()
        var result: FinResult<File, ApiError>? = null
        val finRequest = FinRequest<File>(downUrl, okHttpRequest)
        // result is assigned only inside this block. If the manager does not run the block before
        // returning, result stays null and the generic error below is returned.
        finRequestManager.requestWithoutDuplicate(finRequest) {
            result = downloadFrameworkFile(
                downUrl,
                downMd5,
                frameworkVersion,
                frameworkSequence,
                frameworkArchivesPath,
                appletId,
                version,
                sequence,
                appletType,
                inGrayRelease,
                organId,
                finRequest
            )
        }
        return result ?: FinResult<File, ApiError>(
            null as File?,
            ApiError("Null file of downloadFrameworkSync", "")
        )
    }

    private fun downloadFrameworkFile(
        downUrl: String,
        downMd5: String,
        frameworkVersion: String,
        frameworkSequence: Int,
        frameworkArchivesPath: String,
        appletId: String,
        version: String,
        sequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        organId: String,
        rawFinRequest: FinRequest<File>
    ): FinResult<File, ApiError> {
        try {
            NetworkLog.logDownloadStart(appletId, downUrl)

            // Each attempt, including any run from the retry block, makes a fresh call for the
            // same okhttp Request.
            val response = okHttpClient.newCall(rawFinRequest.request).execute()
            // Any status other than exactly 200, including other 2xx codes, counts as a failure.
            // The response is closed first, and the failure is reported to the manager with -5.
            // The status message is then tried as ApiError JSON.
            if (response.code != 200) {
                val s = response.message ?: ""
                response.close()
                NetworkLog.logDownloadResult(false, appletId, downUrl, null, s)
                FinAppTrace.d("FrameworkManagerSync", s)
                val err = "基础库下载失败，$s"
                retryDownloadRequest(
                    -5,
                    err,
                    downUrl,
                    downMd5,
                    frameworkVersion,
                    frameworkSequence,
                    frameworkArchivesPath,
                    appletId,
                    version,
                    sequence,
                    appletType,
                    inGrayRelease,
                    organId,
                    rawFinRequest
                )

                recordAccessExceptionEvent(appletId, version, sequence, appletType, inGrayRelease,
                    frameworkVersion, organId, downUrl, s)

                // runCatching absorbs a parse exception. Both that case and a null parse result
                // fall back to an ApiError built from the local message.
                val errBodyResp = runCatching { gSon.fromJson<ApiError>(s, ApiError::class.java) }.getOrNull()
                    ?: ApiError("", err)
                errBodyResp.httpStatusCode = response.code
                return FinResult(null, errBodyResp)
            }

            //create store file if not exist
            val tmpFile = File(StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName))
            // Creates the archives directory if needed. A failure is only printed; opening the
            // output stream below then throws a FileNotFoundException, which is an IOException.
            if (!tmpFile.exists()) {
                try {
                    tmpFile.mkdirs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // For example, version "1.2.3" with sequence 4 gives ".../framework-1.2.3-4.zip". An
            // existing file with that name is overwritten.
            val filePath = buildArchiveFilePath(
                frameworkArchivesPath,
                buildFrameworkArchiveFileName(frameworkVersion, frameworkSequence)
            )
            var `is`: InputStream? = null
            var file: File? = null
            var os: FileOutputStream? = null
            try {
                `is` = response.body!!.byteStream()
                file = File(filePath)
                os = FileOutputStream(file)
                // Copies in 4096-byte chunks until read returns -1.
                val buffer = ByteArray(4096)
                var len = `is`.read(buffer)
                while (len >= 0) {
                    os.write(buffer, 0, len)
                    len = `is`.read(buffer)
                }
                os.flush()
            } catch (e: IOException) {
                e.printStackTrace()
                NetworkLog.logDownloadResult(false, appletId, downUrl, file?.name, e.localizedMessage)
                file?.delete()
                file = null
            } finally {
                // Both streams are closed on every path through the copy, whether it succeeded or
                // failed.
                CloseUtil.closeQuietly(`is`, os)
            }

            if (file != null) {
                // An empty downMd5 skips the check. On a mismatch the file stays on disk, and
                // isFrameworkOutdated will report it stale again on the next call.
                if (downMd5.isNotEmpty() && FileUtils.getFileMd5(file) != downMd5) {
                    val fileName = file.name
                    val errorMessage: String = application.getString(R.string.fin_applet_framework_md5_failed)
                    NetworkLog.logDownloadResult(false, appletId, downUrl, fileName, errorMessage)
                    retryDownloadRequest(
                        -4,
                        errorMessage,
                        downUrl,
                        downMd5,
                        frameworkVersion,
                        frameworkSequence,
                        frameworkArchivesPath,
                        appletId,
                        version,
                        sequence,
                        appletType,
                        inGrayRelease,
                        organId, rawFinRequest
                    )
                    return FinResult(
                        null,
                        ApiError("", application.getString(R.string.fin_applet_framework_md5_failed))
                    )
                } else {
                    NetworkLog.logDownloadResult(true, appletId, downUrl, file.name, null as String?)
                    // Success is reported to the manager before returning, so the manager receives
                    // the same file this call returns. The 10L value is passed through unchanged.
                    deliverDownloadedFile(rawFinRequest, file)
                    return FinResult(file, null)
                }
            } else {
                val errorMessage: String = application.getString(R.string.fin_applet_framework_file_not_exist)
                retryDownloadRequest(
                    -3,
                    errorMessage,
                    downUrl,
                    downMd5,
                    frameworkVersion,
                    frameworkSequence,
                    frameworkArchivesPath,
                    appletId,
                    version,
                    sequence,
                    appletType,
                    inGrayRelease,
                    organId, rawFinRequest
                )
                return FinResult(
                    null,
                    ApiError("", application.getString(R.string.fin_applet_framework_file_not_exist))
                )
            }
        } catch (e: Exception) {
            // Any other exception lands here, such as a network error or a null response body. It
            // is reported to the manager with -6. The caller gets a generic network-exception
            // message, while the exception text goes only to the logs.
            e.printStackTrace()
            NetworkLog.logDownloadResult(false, appletId, downUrl, null, e.localizedMessage)
            FinAppTrace.d("FrameworkManagerSync", e.localizedMessage)
            val errMsg = "基础库下载失败，${e.localizedMessage}"
            retryDownloadRequest(
                -6,
                errMsg,
                downUrl,
                downMd5,
                frameworkVersion,
                frameworkSequence,
                frameworkArchivesPath,
                appletId,
                version,
                sequence,
                appletType,
                inGrayRelease,
                organId, rawFinRequest
            )
            return FinResult(
                null,
                ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception))
            )
        }
    }

    private fun deliverDownloadedFile(rawFinRequest: FinRequest<File>, result: File) {
        // Hands the finished file to the manager for the original request.
        finRequestManager.onRequestWithoutDuplicateSuccess(rawFinRequest, result, 10L)
    }

    private fun retryDownloadRequest(
        errorCode: Int,
        message: String,
        downUrl: String,
        downMd5: String,
        frameworkVersion: String,
        frameworkSequence: Int,
        frameworkArchivesPath: String,
        appletId: String,
        version: String,
        sequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        organId: String,
        rawFinRequest: FinRequest<File>
    ) {
        // Reports the code and message to the manager along with a block that runs
        // downloadFrameworkFile again, with the same parameters and the request the manager passes
        // as it. Whether and when that block runs is up to the manager.
        finRequestManager.onRequestWithoutDuplicateFailure(errorCode, message, rawFinRequest) {
            downloadFrameworkFile(
                downUrl,
                downMd5,
                frameworkVersion,
                frameworkSequence,
                frameworkArchivesPath,
                appletId,
                version,
                sequence,
                appletType,
                inGrayRelease,
                organId,
                it
            )
        }
    }

    /*
     * sequence字段在旧版本中是没有的, 所以需要做兼容.
     */
    fun buildFrameworkArchiveFileName(frameworkVersion: String, frameworkSequence: Int?): String {
        // For version "1.2.3": a null sequence gives "framework-1.2.3.zip", 4 gives
        // "framework-1.2.3-4.zip", and -1 is clamped by max to give "framework-1.2.3-0.zip".
        return if (frameworkSequence == null)
            "framework-$frameworkVersion.zip"
        else
            "framework-$frameworkVersion-${max(frameworkSequence, 0)}.zip"
    }

    fun buildArchiveFilePath(archivePath: String, archiveFileName: String): String {
        // Joins the two parts with one slash, so a trailing slash on archivePath yields a double
        // slash.
        return "${archivePath}/${archiveFileName}"
    }

    private fun recordAccessExceptionEvent(appletId: String, appletVersion: String, appletSequence: Int,
                                           appletType: String, inGrayRelease: Boolean, appVersion: String,
                                           groupId: String, requestPath: String, desc: String) {
        // Only applets of type "release" are recorded. At every call site in this class,
        // appVersion receives the framework version. The timestamp is taken when the event is
        // recorded.
        if (appletType != "release") {
            return
        }
        eventRecorder.recordAccessExceptionEvent(appletId, appletVersion, appletSequence, inGrayRelease, appVersion,
            groupId, finStoreConfig.apiServer, requestPath, desc, System.currentTimeMillis())
    }

    /**
     * Paths are resolved once, at construction: the extraction target for this version, and the
     * archives directory that downloads write into.
     */
    private class FrameworkUnzipTask(
        context: Context,
        finStoreConfig: FinStoreConfig,
        private val frameworkInfo: FrameworkInfo,
        private val unzipCallback: UnzipCallback? = null
    ) {
        private val frameworkPath: String
        private val frameworkArchivesPath: String

        init {
            val frameworkFile = StorageUtil.getFrameworkDir(
                context,
                finStoreConfig.storeName, frameworkInfo.version
            )
            frameworkPath = frameworkFile.absolutePath

            frameworkArchivesPath = StorageUtil.getFrameworkArchivesPath(context, finStoreConfig.storeName)
        }

        fun execute(): Boolean {
            val frameworkArchivesFile = File(frameworkArchivesPath)
            var frameworkZipFile: File? = null
            // If the directory is missing or empty, execute returns false without calling unzip.
            // Otherwise it takes the archive matching the version. If nothing matches, or the
            // version is blank, it uses the first listed file, so with several archives the choice
            // depends on listing order.
            if (frameworkArchivesFile.exists()) {
                val listFiles = frameworkArchivesFile.listFiles()
                if (listFiles != null && listFiles.isNotEmpty()) {
                    // matchesArchiveName 兼容低版本没有sequence的命名
                    val version = frameworkInfo.version
                    frameworkZipFile = if (!version.isBlank()) {
                        listFiles.firstOrNull { matchesArchiveName(it.name, version) }
                    } else {
                        listFiles[0]
                    } ?: listFiles[0]
                }
            }
            if (frameworkZipFile == null) {
                return false
            }
            FinAppTrace.d("FrameworkManagerSync", "unzip start")
            // The result is true when UnzipUtil.unzip returns without throwing and the listener
            // reported no failure. onFailure logs, marks the failure and forwards to unzipCallback.
            var failed = false
            return try {
                UnzipUtil.unzip(
                    frameworkZipFile.absolutePath, frameworkPath,
                    DigestUtils.md5("miniprogram${frameworkInfo.version}"),
                    null, object : UnzipListener {
                        override fun onFailure(msg: String?) {
                            FinAppTrace.d("FrameworkManagerSync", "onFailure : $msg")
                            failed = true
                            unzipCallback?.onFailure()
                        }

                        override fun onStarted() {
                            FinAppTrace.d("FrameworkManagerSync", "onStarted")
                        }

                        override fun onSuccess() {
                            FinAppTrace.d("FrameworkManagerSync", "onSuccess")
                            unzipCallback?.onSuccess()
                        }
                    }
                )
                !failed
            } catch (e: Throwable) {
                // Any Throwable from unzip, errors included, becomes false.
                false
            }
        }
    }

    /**
     * An optional listener for extraction results. unzipFramework builds the task without one, so
     * these methods are reached only when a listener is supplied.
     */
    interface UnzipCallback {
        fun onFailure()
        fun onSuccess()
    }

    private companion object {
        /**
         * For version "1.2.3", "framework-1.2.3.zip" passes the first test.
         * "framework-1.2.3-7.zip" passes the second, because substringBeforeLast("-") drops
         * "-7.zip". "framework-1.2.zip" matches neither.
         */
        fun matchesArchiveName(fileName: String, frameworkVersion: String): Boolean {
            return fileName == "framework-$frameworkVersion.zip" ||
                    fileName.substringBeforeLast("-") == "framework-$frameworkVersion"
        }
    }
}
