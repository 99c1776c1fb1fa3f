/*
 * Prepares a mini app's unpacked files on a background thread and reports the outcome through the
 * caller's callback on the UI thread. startSync takes one of three paths. If both the package
 * manager and the app have subpackages enabled, it hands the package list to loadSubpackages. If
 * only the package manager does, it clears the unpacked directory. Otherwise it unzips the
 * archive, first copying it from assets when the app has subpackages enabled. A stored
 * unzipped-info record, keyed by store name, framework version and app id, is compared by
 * isOutdated against the app's type, version, md5 and subpackage flag. writeUnzippedInfo refreshes
 * that record after success, so matching values skip the work next time.
 */
package com.syvonix.lib.applet.appinfo

import android.content.Context
import com.talvenex.tong.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.main.AppletMainHelper
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppContextProvider
import com.syvonix.lib.applet.model.FinAppUnzippedInfo
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.helpers.defaultIfEmpty
import com.syvonix.lib.applet.helpers.doAsync
import com.syvonix.lib.applet.helpers.runOnUiThread
import com.syvonix.lib.applet.utils.DigestUtils
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.UnzipListener
import com.syvonix.lib.applet.utils.UnzipUtil
import java.io.File
import java.io.IOException

internal class MiniAppSyncManager {

    companion object {
        private const val TAG = "FinAppSyncManager"
    }

    fun startSync(context: Context, appInfo: FinAppInfo, callback: FinSimpleCallback<Any>) {
        // Every outcome passes through here so the caller's callback runs on the UI thread; a
        // failure lacking either code or message is reported as -1 with a null message.
        val resultCallback = { isSuccess: Boolean, code: Int?, msg: String? ->
            context.runOnUiThread {
                if(isSuccess) {
                    callback.onSuccess(null)
                } else {
                    if(code != null && msg != null) {
                        callback.onError(code, msg)
                    } else {
                        callback.onError(-1, null)
                    }
                }
            }
        }
        doAsync{
            // Missing fields become empty strings so they can still be compared and stored by
            // isOutdated and writeUnzippedInfo.
            val appId: String = appInfo.appId ?: ""
            val appType = appInfo.appType ?: ""
            val appVersion = appInfo.appVersion ?: ""
            val appMd5 = appInfo.md5 ?: ""
            var appPath: String? = appInfo.appPath
            val finAppStoreName = appInfo.finStoreConfig.storeName
            val isSubpackagesLoad = AppletMainHelper.isSubpackageEnabled(appInfo)
            val frameworkVersion = appInfo.frameworkVersion
            val packages = appInfo.packages

            // The context must implement FinAppContextProvider and its appContext must be
            // FinAppContextInner, otherwise this cast throws inside the async block and no
            // callback is made.
            val packageManager = ((context as FinAppContextProvider).appContext as FinAppContextInner).packageManager
            val miniAppSoFile = StorageUtil.getMiniAppSoFile(context, finAppStoreName, frameworkVersion, appId)
            val miniAppSoPath = miniAppSoFile.absolutePath
            if (packageManager.isSubpackageEnabled) {
                if (packages.isNullOrEmpty()) {
                    // Subpackage mode with no package list fails with 15022.
                    resultCallback(false, 15022,
                            context.getString(R.string.fin_applet_package_json_null))
                } else if (isSubpackagesLoad) {
                    packageManager.loadSubpackages(packages, resultCallback)
                } else {
                    // Drop any previously unzipped files and record the current app info
                    if (isOutdated(context, appId, appType, appVersion, appMd5, finAppStoreName, frameworkVersion, true)) {
                        // The record is written with the flag true, so a later call taking the
                        // unzip branch (which checks with false) sees it as outdated and unzips
                        // again.
                        FileUtils.delete(miniAppSoPath)
                        writeUnzippedInfo(context, appId, appType, appVersion, appMd5, finAppStoreName,
                                frameworkVersion, true)
                        resultCallback(true, null, null)
                    } else {
                        resultCallback(true, null, null)
                    }
                }
            } else {
                // Nothing is done when the stored record matches this app's type, version, md5 and
                // a false subpackage flag.
                if (!isOutdated(context, appId, appType, appVersion, appMd5, finAppStoreName, frameworkVersion, false)) {
                    FinAppTrace.d(TAG, "The applet archive file does not need to be unzipped once again")
                    resultCallback(true, null, null)
                    return@doAsync
                }
                if (isSubpackagesLoad) {
                    // The archive is bundled in the assets; copy it into the app directory first
                    try {
                        val fileName = "$appId.zip"
                        val inputStream = context.assets.open(fileName)
                        val fileDir: String = StorageUtil.getMiniAppDir(context, appInfo)
                        // The directory string is joined without a separator, so it must already
                        // end with one.
                        appPath = "$fileDir$fileName"
                        FileUtils.copy(inputStream, appPath)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // A null path here leads to the 15023 error below.
                        appPath = null
                    }

                }
                // This also catches an app whose own appPath was null or blank in the
                // non-subpackage case.
                if (appPath.isNullOrBlank()) {
                    resultCallback(false,
                            15023,
                            context.getString(R.string.fin_applet_path_null).defaultIfEmpty(""))
                    return@doAsync
                }
                // The old output is removed first so files from a previous version are not left
                // beside the new ones.
                FileUtils.delete(miniAppSoPath)
                callback.onProgress(103, null)
                // Copied into a val so the listener below captures a fixed non-null path.
                val arg: String = appPath!!
                UnzipUtil.unzip(arg, miniAppSoPath, DigestUtils.md5("miniprogram$appId"), null, object : UnzipListener {
                    override fun onFailure(error: String?) {
                        FinAppTrace.d(TAG, "onFailure : " + error)
                        resultCallback(false, null, null)
                    }

                    override fun onStarted() {
                        FinAppTrace.d(TAG, "onStarted")
                    }

                    override fun onSuccess() {
                        FinAppTrace.d(TAG, "onSuccess")
                        // Reports the archive's size in bytes as a string.
                        callback.onProgress(104, File(arg).length().toString())
                        resultCallback(true, null, null)
                        // The record is written only after a successful unzip, so a failed unzip
                        // leaves it stale and the next call retries.
                        writeUnzippedInfo(context, appId, appType, appVersion, appMd5, finAppStoreName,
                                frameworkVersion, false)
                    }
                }
                )
            }
        }
    }

    private fun writeUnzippedInfo(context: Context, appId: String, appType: String, appVersion: String, appMd5: String, finAppStoreName: String, frameworkVersion: String, isSubpackagesLoad: Boolean) {
        StorageUtil.saveUnzippedInfoFile(context, finAppStoreName, frameworkVersion, appId,
            FinAppUnzippedInfo(appId, appType, appVersion, appMd5, isSubpackagesLoad)
        )
    }

    /**
     * Returns true when no record exists or any of the four stored values differ; e.g. a stored
     * version of 1.0 against 1.1 returns true.
     */
    private fun isOutdated(context: Context, appId: String, appType: String, appVersion: String, appMd5: String,
                           finAppStoreName: String,
                           frameworkVersion: String,
                           isSubpackagesLoad: Boolean): Boolean {
        val unzippedInfo = StorageUtil.getUnzippedInfo(context, finAppStoreName, frameworkVersion, appId)
        return unzippedInfo == null || unzippedInfo.appVersion != appVersion || unzippedInfo.appType != appType
                || unzippedInfo.appMd5 != appMd5 || unzippedInfo.isSubpackagesLoad != isSubpackagesLoad
    }
}
