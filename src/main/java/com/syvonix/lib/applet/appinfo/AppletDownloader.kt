/*
 * Downloads applet archives and their subpackages over HTTP into per-applet storage directories,
 * checks them against expected MD5 sums, and answers questions about applets already on disk. Each
 * download entry point builds an OkHttp request with the common headers and an organId header,
 * wraps it in a FinRequest, and passes it to the shared FinRequestManager through
 * requestWithoutDuplicate, whose lambda does the transfer. A transfer streams the body into a zip
 * under StorageUtil's archive path, then reports to the manager through
 * onRequestWithoutDuplicateSuccess or onRequestWithoutDuplicateFailure; the failure call also
 * receives a lambda that can restart the asynchronous request. Outcomes also go to
 * DownloadTracker, and some failures also go to the event recorder. getDownloadedApplet,
 * needOpenNewVersionApplet and deleteOldApplet combine the AppletCache with file checks to decide
 * what is usable and what can be removed.
 */
package com.syvonix.lib.applet.appinfo

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.talvenex.tong.R
import com.syvonix.lib.applet.base.ext.FileTools
import com.syvonix.lib.applet.helpers.NumberUtils
import com.syvonix.lib.applet.helpers.addCommonHeaders
import com.syvonix.lib.applet.helpers.addHttpLoggingInterceptor
import com.syvonix.lib.applet.helpers.sslSocketCompat
import com.syvonix.lib.applet.cache.AppletCache
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.client.FinStoreConfig
import okhttp3.Request
import okhttp3.Response
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.load.FinResult
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.network.request.FinRequest
import com.syvonix.lib.applet.network.request.FinRequestManager
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.rest.model.getResponseError
import com.syvonix.lib.applet.utils.CloseUtil
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.xlog.DownloadTracker
import java.io.File
import java.io.FileFilter
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

class AppletDownloader(private val application: Application, private val finAppConfig: FinAppConfig, private val finStoreConfig: FinStoreConfig) {

    /**
     * Bound to the main looper: the asynchronous download paths post their MD5 check and their
     * success or retry reporting here, so that part runs on the main thread rather than on the
     * OkHttp callback thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Built on first use of client, with 100-second connect, read and write timeouts; HTTP logging
     * is switched by finAppConfig.isDebugMode, and sslSocketCompat is applied before build.
     */
    private val clientLazy = lazy {
        val builder = OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
        builder.addHttpLoggingInterceptor(finAppConfig.isDebugMode)
                .sslSocketCompat()
                .build()
    }

    /**
     * One manager per downloader instance; every main-package and subpackage download in this
     * class goes through it, keyed by FinRequests built from the download URL.
     */
    private val finRequestManagerLazy = lazy {
        FinRequestManager<File>()
    }

    /**
     * Looked up on each call rather than cached, so it always reflects StoreManager.getInstance
     * for the application.
     */
    private fun getStoreManager(): StoreManager {
        return StoreManager.getInstance(application)
    }

    private fun getAppletStore(): AppletCache {
        return getStoreManager().appletStore
    }

    private val client by clientLazy

    private val finRequestManager by finRequestManagerLazy

    /**
     * 获取没有被使用的小程序包
     */
    private fun getOldAppletArchiveFiles(applet: FinApplet?): List<File>? {
        // Returns null instead of an empty list for any missing input, missing archive directory
        // or missing appletType subdirectory; deleteOldApplet passes that null straight to
        // FileTools.deleteFiles.
        if (applet == null) return null
        val appletId = applet.id
        if (appletId.isNullOrBlank()) return null
        val appletsDir = StorageUtil.getAppletArchiveDir(application, finStoreConfig.storeName, appletId)
        if (!appletsDir.exists()) return null
        if (!appletsDir.isDirectory) return null
        val appType = applet.appletType
        if (appType.isNullOrBlank()) return null
        // Only the child directory whose name equals the applet's type is searched, so archives
        // stored under other types for the same applet id are never collected here.
        val appletTypeDirs = appletsDir.listFiles(FilenameFilter { _, name ->
            appType == name
        })
        if (appletTypeDirs == null || appletTypeDirs.isEmpty()) return null
        val version = applet.version
        if (version.isNullOrBlank()) return null
        val md5 = applet.fileMd5
        if (md5.isNullOrBlank()) return null
        val subpackages = applet.packages
        // The filter accepts a file when its path does not match the archive the applet record
        // still points at. Example: version "1.2", md5 "abc", id "app1" and no subpackages means
        // every file is accepted except a path containing "1.2/abc/app1.zip". With subpackages
        // named "main" and "sub1", files containing "1.2/abc/main.zip" or "1.2/abc/sub1.zip" are
        // rejected instead. A null path is accepted in both branches.
        val filterMain = FileFilter { file ->
            val filePath = file?.absolutePath
            if (subpackages.isNullOrEmpty()) {
                !(filePath != null && filePath.contains("$version/$md5/$appletId.zip"))
            } else {
                subpackages.none { pack ->
                    filePath != null && filePath.contains("$version/$md5/${pack.name}.zip")
                }
            }
        }
        // Gathers the filter's result from each matching type directory through
        // FileTools.collectFiles and merges the results into one list.
        val oldFiles = appletTypeDirs.map {
            FileTools.collectFiles(it, filterMain)
        }.flatten()
        FinAppTrace.d("FinAppDownloader", "getOldAppletArchiveFiles ${oldFiles.map { it.absolutePath }}")
        return oldFiles
    }

    /**
     * Blocking download of the main archive. It returns a FinResult that holds either the file or
     * an ApiError, and returns early with the URL-null message if the URL is blank. It fills
     * result only if requestWithoutDuplicate runs its lambda before returning. If the lambda is
     * not run, or runs later, the caller gets the generic file-null error.
     */
    fun downloadAppletFile(finApplet: FinApplet): FinResult<File, ApiError> {
        val appletUrl = finApplet.url ?: ""
        if (appletUrl.isBlank()) {
            return FinResult(null, ApiError.withError(application.getString(R.string.fin_applet_applet_url_null)))
        }
        val appId = finApplet.id ?: ""
        val appletVersion = finApplet.version ?: ""
        // A missing sequence is replaced by -1 through NumberUtils.orDefault. The other string
        // fields fall back to an empty string, so the later path and event calls always receive
        // non-null values.
        val sequence = NumberUtils.orDefault(finApplet.sequence, -1)
        val appType = finApplet.appletType ?: ""
        val appMd5 = finApplet.fileMd5 ?: ""
        val isGrayVersion = finApplet.inGrayRelease
        val frameworkVersion = finApplet.frameworkVersion ?: ""
        val organId = finApplet.groupId ?: ""
        val appletRequest = Request.Builder()
                .addCommonHeaders(finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType)
                .addHeader("organId", organId)
                .url(appletUrl)
                .build()
        // Built without a callback, unlike downloadApplet's FinRequest; this path hands its
        // outcome back through the return value instead.
        val finRequest = FinRequest<File>(appletUrl, appletRequest)

        var result: FinResult<File, ApiError>? = null
        finRequestManager.requestWithoutDuplicate(finRequest) {
            result = downloadAppletSync(appId, appletVersion, sequence, appType, appMd5, isGrayVersion,
                    frameworkVersion, organId, appletUrl, finRequest)
        }
        return result ?: FinResult(null, ApiError.withError(application.getString(R.string.fin_applet_applet_file_null)))
    }

    /**
     * Runs the HTTP call synchronously with execute(), so it blocks the calling thread. Android
     * rejects network calls on the main thread, so this must run elsewhere. Every failure branch
     * reports to DownloadTracker and hands a code to requestWithRetry: -2 for a thrown error, -3
     * when no file was written, -4 for an MD5 mismatch and -5 for a non-200 status.
     */
    private fun downloadAppletSync(appletId: String, appletVersion: String, sequence: Int, appType: String, appMd5: String, isGrayVersion: Boolean,
                                   frameworkVersion: String, organId: String, url: String,
                                   finRequest: FinRequest<File>): FinResult<File, ApiError> {
        FinAppTrace.d("FinAppDownloader", "downloadApplet finRequest : $finRequest")
        var bos: FileOutputStream? = null
        try {
            DownloadTracker.onStart(appletId, url)
            val response = client.newCall(finRequest.request).execute()
            val statusCode = response.code
            if (statusCode == 200) {
                val appletArchivePath = StorageUtil.getAppletArchivePath(application, finStoreConfig.storeName,
                        appletId, appType, appletVersion, appMd5)
                val appletArchiveDir = File(appletArchivePath)
                // If mkdirs fails it usually returns false rather than throwing; outputStream() on
                // the missing directory then throws FileNotFoundException, an IOException, which
                // the inner catch handles as a failed write.
                if (!appletArchiveDir.exists()) {
                    try {
                        appletArchiveDir.mkdirs()
                    } catch (cause: Exception) {
                        cause.printStackTrace()
                    }
                }
                var appletArchiveFile: File? = null
                var bis: InputStream? = null
                try {
                    val appletArchiveFileName = buildAppletArchiveFileName(appletId)
                    val appletArchiveFilePath = buildArchiveFilePath(appletArchivePath, appletArchiveFileName)
                    // A null body makes !! throw NullPointerException, which the inner IOException
                    // catch does not handle; the outer Throwable catch does, and it reports the
                    // failure with code -2.
                    bis = response.body!!.byteStream()
                    appletArchiveFile = File(appletArchiveFilePath)
                    bos = appletArchiveFile.outputStream()
                    val buff = ByteArray(4096)
                    var len = bis.read(buff)
                    // InputStream.read returns -1 only at end of stream, so the loop copies every
                    // chunk, including zero-length reads, until the body is exhausted.
                    while (len >= 0) {
                        bos.write(buff, 0, len)
                        len = bis.read(buff)
                    }
                    bos.flush()

                } catch (cause: IOException) {
                    cause.printStackTrace()
                    DownloadTracker.onResult(false, appletId, url, appletArchiveFile?.name, cause.localizedMessage)
                    appletArchiveFile?.delete()
                    appletArchiveFile = null
                } finally {
                    CloseUtil.closeQuietly(bis, bos)
                }

                // The result branches are checked in order: no file, then MD5 mismatch, then
                // success. The MD5 check is skipped when the expected sum is empty, so an applet
                // record without fileMd5 accepts any completed download.
                return if (appletArchiveFile == null) {
                    val message = application.getString(R.string.fin_applet_applet_file_null)
                    requestWithRetry(-3, message, appletId, appletVersion,
                            sequence, appType, appMd5, isGrayVersion, frameworkVersion, organId, url, finRequest)
                    FinResult(null, ApiError.withError(message))
                } else if (appMd5.isNotEmpty() && FileUtils.getFileMd5(appletArchiveFile) != appMd5) {
                    val message = application.getString(R.string.fin_applet_applet_md5_failed)
                    DownloadTracker.onResult(false, appletId, url, appletArchiveFile.name, message)
                    requestWithRetry(-4, message, appletId, appletVersion,
                            sequence, appType, appMd5, isGrayVersion, frameworkVersion, organId, url, finRequest)
                    FinResult(null, ApiError.withError(message))
                } else {
                    DownloadTracker.onResult(true, appletId, url, appletArchiveFile.name, null)
                    // Only a fully written file that passes the MD5 check is passed to the manager
                    // as a success.
                    cacheAppletFile(finRequest, appletArchiveFile)
                    FinResult(appletArchiveFile, null)
                }
            } else {
                // The error body is parsed with getResponseError; when it cannot be parsed, error
                // stays null and the message is empty, so the returned FinResult then carries
                // neither a file nor an error.
                val responseError = response.body?.string().getResponseError()
                val error = if (responseError != null) ApiError(responseError.errcode, responseError.error) else null
                val errorMsg = error?.getErrorMsg(application) ?: ""
                DownloadTracker.onResult(false, appletId, url, null, errorMsg)
                requestWithRetry(-5, errorMsg, appletId, appletVersion,
                        sequence, appType, appMd5, isGrayVersion, frameworkVersion, organId, url, finRequest)
                recordAccessExceptionEvent(appletId, appletVersion, sequence, appType, isGrayVersion, frameworkVersion, organId,
                        url, errorMsg)
                return FinResult(null, error)
            }
        } catch (cause: Throwable) {
            val localizedMessage = cause.message ?: ""
            DownloadTracker.onResult(false, appletId, url, null, localizedMessage)
            requestWithRetry(-2, localizedMessage, appletId, appletVersion,
                    sequence, appType, appMd5, isGrayVersion, frameworkVersion, organId, url, finRequest)
            recordAccessExceptionEvent(appletId, appletVersion, sequence, appType, isGrayVersion, frameworkVersion, organId,
                    url, localizedMessage)
            return FinResult(null, ApiError.withError(localizedMessage))
        }
    }

    /**
     * Asynchronous counterpart of downloadAppletSync with the same failure codes. The stream copy
     * runs on OkHttp's callback thread, and the final MD5 check and reporting are posted to the
     * main handler. requestWithRetry also calls it again with a new FinRequest.
     */
    private fun requestApplet(appletId: String, appletVersion: String, sequence: Int, appType: String, appMd5: String, isGrayVersion: Boolean,
                              frameworkVersion: String, organId: String, url: String,
                              finRequest: FinRequest<File>) {
        FinAppTrace.d("FinAppDownloader", "downloadApplet finRequest : $finRequest")
        DownloadTracker.onStart(appletId, url)
        client.newCall(finRequest.request).enqueue(object : Callback {
            // Transport failures such as a timeout or a refused connection arrive here without a
            // response. They are reported with code -2 and also recorded as an access exception
            // for release applets.
            override fun onFailure(call: Call, e: IOException) {
                val localizedMessage = e.message ?: ""
                DownloadTracker.onResult(false, appletId, url, null, localizedMessage)
                requestWithRetry(-2, localizedMessage, appletId, appletVersion,
                        sequence, appType, appMd5, isGrayVersion, frameworkVersion, organId, url, finRequest)
                recordAccessExceptionEvent(appletId, appletVersion, sequence, appType, isGrayVersion, frameworkVersion, organId,
                        url, localizedMessage)
            }

            override fun onResponse(call: Call, response: Response) {
                val statusCode = response.code
                FinAppTrace.d("FinAppDownloader", "statusCode : $statusCode")
                if (statusCode == 200) {
                    val appletArchivePath = StorageUtil.getAppletArchivePath(application, finStoreConfig.storeName,
                            appletId, appType, appletVersion, appMd5)
                    val appletArchiveDir = File(appletArchivePath)
                    if (!appletArchiveDir.exists()) {
                        try {
                            appletArchiveDir.mkdirs()
                        } catch (cause: Exception) {
                            cause.printStackTrace()
                        }
                    }
                    // Declared as a var and captured by the posted lambda, so the lambda sees the
                    // value left after the catch block, which is null after a failed write.
                    var appletArchiveFile: File? = null
                    val appletArchiveFileName = buildAppletArchiveFileName(appletId)
                    val appletArchiveFilePath = buildArchiveFilePath(appletArchivePath, appletArchiveFileName)
                    var bis: InputStream? = null
                    var bos: FileOutputStream? = null
                    try {
                        bis = response.body!!.byteStream()
                        appletArchiveFile = File(appletArchiveFilePath)
                        bos = appletArchiveFile.outputStream()
                        val buff = ByteArray(4096)
                        var len = bis.read(buff)
                        while (len >= 0) {
                            bos.write(buff, 0, len)
                            len = bis.read(buff)
                        }
                        bos.flush()
                    } catch (cause: IOException) {
                        cause.printStackTrace()
                        DownloadTracker.onResult(false, appletId, url, appletArchiveFile?.name, cause.localizedMessage)
                        appletArchiveFile?.delete()
                        appletArchiveFile = null
                    } finally {
                        CloseUtil.closeQuietly(bis, bos)
                    }

                    // Posting keeps the MD5 computation, the manager callbacks and any retry on
                    // the main looper. Write and MD5 failures in this branch go only to
                    // DownloadTracker and the retry, not to recordAccessExceptionEvent.
                    handler.post {
                        if (appletArchiveFile == null) {
                            val message = application.getString(R.string.fin_applet_applet_file_null)
                            requestWithRetry(-3, message, appletId, appletVersion,
                                    sequence, appType, appMd5, isGrayVersion, frameworkVersion, organId, url, finRequest)
                        } else if (appMd5.isNotEmpty() && FileUtils.getFileMd5(appletArchiveFile) != appMd5) {
                            DownloadTracker.onResult(false, appletId, url, appletArchiveFile.name, application.getString(R.string.fin_applet_applet_md5_failed))
                            val message = application.getString(R.string.fin_applet_applet_md5_failed)
                            requestWithRetry(-4, message, appletId, appletVersion,
                                    sequence, appType, appMd5, isGrayVersion, frameworkVersion, organId, url, finRequest)
                        } else {
                            DownloadTracker.onResult(true, appletId, url, appletArchiveFile.name, null)
                            cacheAppletFile(finRequest, appletArchiveFile)
                        }
                    }
                } else {
                    // The status is not 200. The error body is read and parsed, reported with code
                    // -5, and recorded as an access exception for release applets.
                    val responseError = response.body?.string().getResponseError()
                    val error = if (responseError != null) ApiError(responseError.errcode, responseError.error) else null
                    val errorMsg = error?.getErrorMsg(application) ?: ""
                    DownloadTracker.onResult(false, appletId, url, null, errorMsg)
                    requestWithRetry(-5, errorMsg, appletId, appletVersion,
                            sequence, appType, appMd5, isGrayVersion, frameworkVersion, organId, url, finRequest)
                    recordAccessExceptionEvent(appletId, appletVersion, sequence, appType, isGrayVersion, frameworkVersion, organId,
                            url, errorMsg)
                }
            }
        })
    }

    /**
     * Passes the failure code and message to the manager along with a lambda that restarts the
     * asynchronous requestApplet with whatever new FinRequest the manager supplies. Whether and
     * how often that lambda runs depends on FinRequestManager.
     */
    private fun requestWithRetry(code: Int, message: String, appletId: String, appletVersion: String,
                                 sequence: Int, appType: String, appMd5: String, isGrayVersion: Boolean,
                                 frameworkVersion: String, organId: String, url: String,
                                 finRequest: FinRequest<File>) {
        finRequestManager.onRequestWithoutDuplicateFailure(code, message, finRequest) { newFinRequest ->
            requestApplet(appletId, appletVersion, sequence, appType, appMd5, isGrayVersion,
                    frameworkVersion, organId, url, newFinRequest)
        }
    }

    /**
     * Passes 10 as the third argument to onRequestWithoutDuplicateSuccess.
     */
    private fun cacheAppletFile(finRequest: FinRequest<File>, file: File) {
        finRequestManager.onRequestWithoutDuplicateSuccess(finRequest, file, 10)
    }

    /**
     * The main archive is always named after the applet id. getOldAppletArchiveFiles and
     * getDownloadedApplet match against this same "<id>.zip" name, so the three must stay in step.
     */
    fun buildAppletArchiveFileName(appId: String): String {
        return "$appId.zip"
    }

    /**
     * Strips a single trailing slash before joining. Example: "/data/app/1.0/abc/" and "app1.zip"
     * give "/data/app/1.0/abc/app1.zip", and the same directory without the slash gives the same
     * result.
     */
    fun buildArchiveFilePath(archivePath: String, archiveFileName: String): String {
        val path = if (archivePath.endsWith("/")) {
            archivePath.removeSuffix("/")
        } else {
            archivePath
        }
        return "$path/$archiveFileName"
    }

    /**
     * Builds the subpackage download from a FinAppInfo. The two overloads read the same fields
     * from different models and apply the same defaults, so both reach downloadSubpackageFile with
     * identical inputs.
     */
    fun downloadSubpackage(finAppInfo: FinAppInfo, pack: Package, callback: FinCallback<File>) {
        val appId = finAppInfo.appId ?: ""
        val appletVersion = finAppInfo.appVersion ?: ""
        val sequence = NumberUtils.orDefault(finAppInfo.sequence, -1)
        val appType = finAppInfo.appType ?: ""
        val appMd5 = finAppInfo.md5 ?: ""
        val isGrayVersion = finAppInfo.isGrayVersion
        val frameworkVersion = finAppInfo.frameworkVersion ?: ""
        val organId = finAppInfo.groupId ?: ""
        downloadSubpackageFile(appId, appletVersion, sequence, appType, appMd5, isGrayVersion,
                frameworkVersion, organId, pack, callback)
    }

    /**
     * FinApplet variant: reads id, version, appletType, fileMd5, inGrayRelease and groupId in
     * place of FinAppInfo's appId, appVersion, appType, md5, isGrayVersion and groupId.
     */
    fun downloadSubpackage(finApplet: FinApplet, pack: Package, callback: FinCallback<File>) {
        val appId = finApplet.id ?: ""
        val appletVersion = finApplet.version ?: ""
        val sequence = NumberUtils.orDefault(finApplet.sequence, -1)
        val appType = finApplet.appletType ?: ""
        val appMd5 = finApplet.fileMd5 ?: ""
        val isGrayVersion = finApplet.inGrayRelease
        val frameworkVersion = finApplet.frameworkVersion ?: ""
        val organId = finApplet.groupId ?: ""
        downloadSubpackageFile(appId, appletVersion, sequence, appType, appMd5, isGrayVersion,
                frameworkVersion, organId, pack, callback)
    }

    /**
     * Validates the package before any network work. A blank file URL reports 11002 and a blank
     * resolved filename reports 11003, both directly to the callback without going through the
     * manager.
     */
    private fun downloadSubpackageFile(appletId: String, appletVersion: String, sequence: Int, appType: String, appMd5: String, isGrayVersion: Boolean,
                                       frameworkVersion: String, organId: String, pack: Package,
                                       callback: FinCallback<File>) {
        val appletUrl = pack.fileUrl ?: ""
        if (appletUrl.isBlank()) {
            callback.onError(11002, "File url is blank")
            return
        }
        // Prefers pack.filename and falls back to pack.name with ".zip" appended. Example:
        // filename null and name "sub1" gives "sub1.zip", and both blank gives null, which is
        // rejected below.
        val filename = pack.filename.takeUnless { it.isNullOrBlank() }
                ?: pack.name.takeUnless { it.isNullOrBlank() }?.let { "$it.zip" }
        if (filename.isNullOrBlank()) {
            callback.onError(11003, "Filename is blank")
            return
        }
        val appletRequest = Request.Builder()
                .addCommonHeaders(finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType)
                .addHeader("organId", organId)
                .url(appletUrl)
                .build()
        // Carries the caller's callback, so the result reaches the caller through the manager's
        // success and failure handling rather than as a return value.
        val finRequest = FinRequest<File>(appletUrl, appletRequest, callback)
        finRequestManager.requestWithoutDuplicate(finRequest) {
            requestSubpackage(appletId, appletVersion, sequence, appType, appMd5, isGrayVersion,
                    frameworkVersion, organId, pack, appletUrl, filename, finRequest)
        }
    }

    /**
     * Mirrors requestApplet but writes the file named by the package into the same archive
     * directory as the main zip, and checks it against pack.fileMd5. Its codes differ from the
     * main-package path: -3 for a transport failure, -4 when no file was written, -5 for an MD5
     * mismatch and -6 for a non-200 status.
     */
    private fun requestSubpackage(appletId: String, appletVersion: String, sequence: Int, appType: String, appMd5: String, isGrayVersion: Boolean,
                                  frameworkVersion: String, organId: String, pack: Package,
                                  url: String, filename: String,
                                  finRequest: FinRequest<File>) {
        FinAppTrace.d("FinAppDownloader", "downloadSubpackage finRequest : $finRequest")
        DownloadTracker.onStart(appletId, url)
        client.newCall(finRequest.request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val localizedMessage = e.message ?: ""
                DownloadTracker.onResult(false, appletId, url, null, localizedMessage)
                requestSubpackageWithRetry(-3, localizedMessage, appletId, appletVersion,
                        sequence, appType, appMd5, isGrayVersion, frameworkVersion, organId, pack, url,
                        filename, finRequest)
                recordAccessExceptionEvent(appletId, appletVersion, sequence, appType, isGrayVersion, frameworkVersion, organId,
                        url, localizedMessage)
            }

            override fun onResponse(call: Call, response: Response) {
                val statusCode = response.code
                FinAppTrace.d("FinAppDownloader", "statusCode : $statusCode")
                if (statusCode == 200) {
                    val appletArchivePath = StorageUtil.getAppletArchivePath(application, finStoreConfig.storeName,
                            appletId, appType, appletVersion, appMd5)
                    val appletArchiveDir = File(appletArchivePath)
                    if (!appletArchiveDir.exists()) {
                        try {
                            appletArchiveDir.mkdirs()
                        } catch (cause: Exception) {
                            cause.printStackTrace()
                        }
                    }
                    var appletArchiveFile: File? = null
                    // The filename comes from package data, so the joined path is checked against
                    // the archive directory before anything is written.
                    val appletArchiveFilePath = buildArchiveFilePath(appletArchivePath, filename)
                    var bis: InputStream? = null
                    var bos: FileOutputStream? = null
                    try {
                        bis = response.body!!.byteStream()
                        val targetFile = File(appletArchiveFilePath)
                        // Throwing here runs before appletArchiveFile is assigned, so the catch
                        // deletes nothing and the posted block takes the file-null retry with code
                        // -4. Example: "../x.zip" resolves outside the archive directory and is
                        // rejected.
                        if (!isFileInsideDir(appletArchiveDir, targetFile)) {
                            throw IOException("Invalid subpackage filename: $filename")
                        }
                        appletArchiveFile = targetFile
                        bos = appletArchiveFile.outputStream()
                        val buff = ByteArray(4096)
                        var len = bis.read(buff)
                        while (len >= 0) {
                            bos.write(buff, 0, len)
                            len = bis.read(buff)
                        }
                        bos.flush()
                    } catch (cause: IOException) {
                        cause.printStackTrace()
                        DownloadTracker.onResult(false, appletId, url, appletArchiveFile?.name, cause.localizedMessage)
                        appletArchiveFile?.delete()
                        appletArchiveFile = null
                    } finally {
                        CloseUtil.closeQuietly(bis, bos)
                    }
                    // The expected sum is the package's own fileMd5, not the applet's. An empty
                    // value skips the check, so any complete download is accepted.
                    val md5 = pack.fileMd5 ?: ""
                    handler.post {
                        if (appletArchiveFile == null) {
                            val message = "Subpackage file is null"
                            requestSubpackageWithRetry(-4, message, appletId, appletVersion,
                                    sequence, appType, appMd5, isGrayVersion, frameworkVersion, organId, pack, url,
                                    filename, finRequest)
                        } else if (md5.isNotEmpty() && FileUtils.getFileMd5(appletArchiveFile) != md5) {
                            DownloadTracker.onResult(false, appletId, url, appletArchiveFile.name, "Subpackage file md5 check failed")
                            val message = "Subpackage file md5 check failed"
                            requestSubpackageWithRetry(-5, message, appletId, appletVersion,
                                    sequence, appType, appMd5, isGrayVersion, frameworkVersion, organId, pack, url,
                                    filename, finRequest)
                        } else {
                            DownloadTracker.onResult(true, appletId, url, appletArchiveFile.name, null)
                            cacheSubpackageFile(finRequest, appletArchiveFile)
                        }
                    }
                } else {
                    val responseError = response.body?.string().getResponseError()
                    val error = if (responseError != null) ApiError(responseError.errcode, responseError.error) else null
                    val errorMsg = error?.getErrorMsg(application) ?: ""
                    DownloadTracker.onResult(false, appletId, url, null, errorMsg)
                    requestSubpackageWithRetry(-6, errorMsg, appletId, appletVersion,
                            sequence, appType, appMd5, isGrayVersion, frameworkVersion, organId, pack, url,
                            filename, finRequest)
                    recordAccessExceptionEvent(appletId, appletVersion, sequence, appType, isGrayVersion, frameworkVersion, organId,
                            url, errorMsg)
                }
            }
        })
    }

    /**
     * Same pattern as requestWithRetry, but the restart lambda also carries the package and the
     * resolved filename, so a retry writes to the same target file.
     */
    private fun requestSubpackageWithRetry(code: Int, message: String, appletId: String, appletVersion: String, sequence: Int, appType: String,
                                           appMd5: String, isGrayVersion: Boolean, frameworkVersion: String, organId: String,
                                           pack: Package, url: String, filename: String, finRequest: FinRequest<File>) {
        finRequestManager.onRequestWithoutDuplicateFailure(code, message, finRequest) { newFinRequest ->
            requestSubpackage(appletId, appletVersion, sequence, appType, appMd5, isGrayVersion, frameworkVersion,
                    organId, pack, url, filename, newFinRequest)
        }
    }

    /**
     * Same manager success call as cacheAppletFile, including the argument 10, kept separate for
     * the subpackage path.
     */
    private fun cacheSubpackageFile(finRequest: FinRequest<File>, file: File) {
        finRequestManager.onRequestWithoutDuplicateSuccess(finRequest, file, 10)
    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments and, where the file system
     * allows, symbolic links. The separator is appended so that "/data/app" does not match
     * "/data/app2/x.zip". A file equal to the directory itself fails, because its path lacks the
     * trailing separator.
     */
    private fun isFileInsideDir(dir: File, file: File): Boolean {
        val dirPath = dir.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(dirPath.removeSuffix(File.separator) + File.separator)
    }

    /**
     * Asynchronous main-archive download. A blank URL reports 11002 straight to the callback.
     * Otherwise the FinRequest keeps the callback and requestApplet runs inside
     * requestWithoutDuplicate, so the outcome reaches the caller through the manager.
     */
    fun downloadApplet(finApplet: FinApplet, callback: FinCallback<File>) {
        val appletUrl = finApplet.url ?: ""
        if (appletUrl.isBlank()) {
            callback.onError(11002, application.getString(R.string.fin_applet_applet_url_null))
            return
        }
        val appId = finApplet.id ?: ""
        val appletVersion = finApplet.version ?: ""
        val sequence = NumberUtils.orDefault(finApplet.sequence, -1)
        val appType = finApplet.appletType ?: ""
        val appMd5 = finApplet.fileMd5 ?: ""
        val isGrayVersion = finApplet.inGrayRelease
        val frameworkVersion = finApplet.frameworkVersion ?: ""
        val organId = finApplet.groupId ?: ""
        val appletRequest = Request.Builder()
                .addCommonHeaders(finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType)
                .addHeader("organId", organId)
                .url(appletUrl)
                .build()
        val finRequest = FinRequest<File>(appletUrl, appletRequest, callback)
        finRequestManager.requestWithoutDuplicate(finRequest) {
            requestApplet(appId, appletVersion, sequence, appType, appMd5, isGrayVersion,
                    frameworkVersion, organId, appletUrl, finRequest)
        }
    }

    /**
     * Filters by type: only applets whose appType is exactly "release" produce an event. The event
     * is stamped with the current wall-clock time and the store's apiServer.
     */
    private fun recordAccessExceptionEvent(appletId: String, appletVersion: String, sequence: Int, appType: String, isGrayVersion: Boolean,
                                           frameworkVersion: String, organId: String, url: String,
                                           desc: String) {
        if (appType != "release") {
            return
        }

        eventRecorder.recordAccessExceptionEvent(appletId, appletVersion, sequence, isGrayVersion, frameworkVersion, organId,
                finStoreConfig.apiServer, url, desc, System.currentTimeMillis())
    }

    /**
     * Returns false when nothing usable is downloaded. It returns true when no unzipped info
     * exists for the stored applet, or when the unzipped version, type or MD5 differs from the
     * stored record. Example: stored version "1.1" against unzipped "1.0" gives true. Only the
     * stored record is compared; finAppInfo supplies just the id and type.
     */
    fun needOpenNewVersionApplet(finAppInfo: FinAppInfo): Boolean {
        val appId = finAppInfo.appId
        val finApplet = getDownloadedApplet(appId, finAppInfo.appType) ?: return false
        val oldStoreName = finApplet.finStoreName ?: ""
        val oldFrameWorkVersion = finApplet.frameworkVersion ?: ""
        // The unzipped info is looked up with the store name and framework version saved on the
        // downloaded record, not the current config, so it finds the copy unpacked for that
        // record.
        val appletInfoOld = StorageUtil.getUnzippedInfo(application, oldStoreName, oldFrameWorkVersion, appId)
        return appletInfoOld == null ||
                appletInfoOld.appVersion != finApplet.version ||
                appletInfoOld.appType != finApplet.appletType ||
                appletInfoOld.appMd5 != finApplet.fileMd5
    }

    /**
     * 删除即将被替换的旧版本小程序
     */
    fun deleteOldApplet(oldApplet: FinApplet?) {
        // Removes every archive for the applet's id and type except the one the given record
        // points at, as selected by getOldAppletArchiveFiles. A null record or missing directories
        // give null, and that null is passed to deleteFiles.
        val oldAppletArchiveFile = getOldAppletArchiveFiles(oldApplet)
        FinAppTrace.d("FinAppDownloader", "oldAppletArchiveFile : ${oldAppletArchiveFile?.map { it.absolutePath }}")
        FileTools.deleteFiles(oldAppletArchiveFile)
    }

    /**
     * 获取完成下载好可能已经过期的小程序
     */
    fun getDownloadedApplet(appId: String?, appType: String?): FinApplet? {
        // The blank checks also narrow both parameters to non-null for the path matching below.
        if (appId.isNullOrBlank() || appType.isNullOrBlank()) return null

        val applet = getAppletStore().load(appId)

        if (applet == null) {
            return null
        } else if (applet.packages.isNullOrEmpty()) {
            return if (applet.path?.isNotEmpty() == true && applet.frameworkVersion != null
                    && applet.path?.contains("${appId}/${appType}") == true
                    && applet.path?.endsWith("${appId}.zip") == true) {
                val dest = File(applet.path)
                if (dest.exists()) {
                    applet
                } else {
                    null
                }
            } else {
                null
            }

        } else {
            // With subpackages, only frameworkVersion is required; neither the path nor file
            // existence is checked, and the appType argument is not used in this branch.
            return applet.takeIf { it.frameworkVersion != null }
        }
    }

    companion object

}
