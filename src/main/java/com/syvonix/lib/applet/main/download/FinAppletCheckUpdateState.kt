/*
 * Launches a mini-program that is already stored on the device, then checks the server for a newer
 * version in the background. The stored FinApplet record `local` is copied into the shared
 * FinAppInfo, shown in the dialog and opened at once, and after 500 ms the version info is
 * requested. The server reply is merged into `local`, compared with the installed copy, and either
 * a whole package or subpackages are downloaded. `local` is mutable state shared by the info
 * callback, the nested framework callbacks and SyncAppletInfoAction, and each of them persists it
 * through storeApplet.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.helpers.NumberUtils
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback
import com.syvonix.lib.applet.main.launchApplet
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.MainThread
import java.io.File

/***
 * 已下载搭载小程序的处理方式
 */
internal class FinAppletCheckUpdateState(activity: FinAppHomeActivity, appInfo: FinAppInfo,
                                         private val local: FinApplet,
                                         finAppletEventCallback: IFinAppletEventCallback) : FinAppletDownloadState(activity, appInfo, finAppletEventCallback) {

    companion object {

    }

    /**
     * After the base state is set up, the local copy is opened and the version check is scheduled.
     */
    override fun onCreate() {
        super.onCreate()
        startAppThenCheckUpdate()
    }

    /**
     * Called from successHandler after FinAppInfo has been refreshed from the updated `local`, so
     * the activity relaunches with the new version's path, md5 and packages.
     */
    override fun onDownloadAppletSuccess(finAppInfo: FinAppInfo) {
        activity().launchApplet(finAppInfo)
        dialog().onAppletLoaded(true)
    }

    /**
     * Coming from failureHandler, title and message are the same download error text.
     */
    override fun onDownloadAppletFailure(title: String, message: String) {
        dialog().onDownloadAppletFailure(true, title, message)
    }

    /**
     * Opens the local copy first and checks for updates afterwards, so the user does not wait on
     * the network before the applet starts.
     */
    private fun startAppThenCheckUpdate() {
        FinAppTrace.d("CheckUpdateState", "startAppThenCheckUpdate start")
        val syncAction = SyncAppletInfoAction()

        // Fills the shared FinAppInfo from the stored record, so the dialog and openApplet work
        // with the installed version before any server data arrives.
        finAppInfo().appId = local.id
        finAppInfo().codeId = local.codeId
        finAppInfo().appType = local.appletType
        finAppInfo().userId = local.developer
        finAppInfo().developerStatus = local.developerStatus
        finAppInfo().appPath = local.path
        finAppInfo().appAvatar = local.icon
        finAppInfo().appDescription = local.description
        finAppInfo().appTitle = local.name
        finAppInfo().appThumbnail = local.thumbnail
        finAppInfo().appVersion = local.version
        finAppInfo().appVersionDescription = local.versionDescription
        finAppInfo().sequence = local.sequence
        finAppInfo().grayVersion = local.inGrayRelease
        finAppInfo().groupId = local.groupId
        finAppInfo().groupName = local.groupName
        finAppInfo().info = local.info
        finAppInfo().frameworkVersion = local.frameworkVersion
        finAppInfo().createdBy = local.createdBy
        finAppInfo().createdTime = local.createdTime
        finAppInfo().md5 = local.fileMd5
        finAppInfo().packages = local.packages
        finAppInfo().wechatLoginInfo = local.wechatLoginInfo
        finAppInfo().appTag = local.appTag
        finAppInfo().privacySettingType = local.privacySettingType

        FinAppTrace.d("CheckUpdateState", "startAppThenCheckUpdate BEFORE onSyncDownloadedAppletInfo")
        // Shows the dialog with info-ready and loaded both false, because only local data is known
        // at this point.
        onSyncDownloadedAppletInfo(finAppInfo())
        FinAppTrace.d("CheckUpdateState", "startAppThenCheckUpdate AFTER onSyncDownloadedAppletInfo")
        openApplet(local)
        // The check is posted 500 ms later on the main-thread handler, so it runs after openApplet
        // has been called. A null appId or appType is sent as "".
        MainThread.handler().postDelayed(Runnable {
            val appId = finAppInfo().appId ?: ""
            finAppletEventCallback().trackEvent("get_applet_info_start", false)
            appInfoManager().requestAppletVersionInfo(appId, finAppInfo().appType ?: "", finAppInfo().sequence, local, finAppInfo().grayAppletVersionConfigs,
                { result ->
                    FinAppTrace.d("CheckUpdateState", "startAppThenCheckUpdate getAppletInfo onSuccess")
                    finAppletEventCallback().trackEvent("get_applet_info_done", false)
                    // Only descriptive metadata is merged here; version, sequence, fileMd5, path
                    // and packages keep their installed values, so the comparison below still sees
                    // what is on disk.
                    finAppInfo().info = result.info


                    local.id = result.id
                    local.description = result.description
                    local.appletType = result.appletType
                    local.developer = result.developer
                    local.developerStatus = result.developerStatus
                    local.groupId = result.groupId
                    local.groupName = result.groupName
                    local.icon = result.icon
                    local.info = result.info
                    local.name = result.name
                    local.thumbnail = result.thumbnail
                    local.timeLastUsed = result.timeLastUsed
                    local.url = result.url
                    local.versionDescription = result.versionDescription
                    local.apiUrl = result.apiUrl
                    local.inGrayRelease = result.inGrayRelease
                    local.needCrt = result.needCrt
                    local.runtimeDomain = result.runtimeDomain
                    local.createdBy = result.createdBy
                    local.createdTime = result.createdTime
                    local.wechatLoginInfo = result.wechatLoginInfo
                    local.appTag = result.appTag
                    local.privacySettingType = result.privacySettingType

                    // When the stored copy uses subpackages, an update is needed if the server no
                    // longer lists packages, or if version, sequence or md5 differ. A null md5
                    // counts as "", so null against "" is equal. For example, local version 1.0.1
                    // against server version 1.0.2 gives needUpdate true.
                    val hasPackandge = !local.packages.isNullOrEmpty()
                    val needUpdate: Boolean //是否需要更新
                    if(hasPackandge) {
                        needUpdate = result.packages.isNullOrEmpty() || (local.version != result.version) || (local.sequence != result.sequence) || (local.fileMd5 ?: "") != (result.fileMd5 ?: "")

                    }else{
                        // Local copy is a single package. Besides the same comparisons, an update
                        // is needed if the server now sends subpackages or if the file at
                        // local.path no longer hashes to the stored fileMd5, where one is stored.
                        needUpdate = !result.packages.isNullOrEmpty() || (local.version != result.version) || (local.sequence != result.sequence) || (local.fileMd5 ?: "") != (result.fileMd5 ?: "") || (!local.fileMd5.isNullOrEmpty() && local.fileMd5 != FileUtils.md5(File(local.path)))
                    }
                    // The server hashcode is adopted only when no update is pending; otherwise
                    // applyAppletInfo sets it after a successful download.
                    if (!result.hashcode.isNullOrEmpty()&&!needUpdate){
                        local.hashcode = result.hashcode
                    }


                    // Persists the merged metadata before any download, so it is kept even if the
                    // download later fails.
                    storeApplet(local)

                    // The second flag tells the dialog whether a newer version exists.
                    if (needUpdate)
                       onGetAppletInfoSuccess(finAppInfo(), true)
                    else
                    {
                        FinAppTrace.d("CheckUpdateState","The applet already exists, it does not need to be updated")
                        onGetAppletInfoSuccess(finAppInfo(), false)
                    }


                    // The download and the group registration run only if the framework check
                    // succeeds; on failure the error is just logged and the local copy keeps
                    // running unchanged.
                    frameworkManager().checkFramework(result, false, {
                        val frameworkVersion = it.version


                        // Saves the framework version only when it differs from the stored one.
                        // This is used on the failure path and the no-update path, where
                        // applyAppletInfo does not run.
                        fun applyFrameworkVersion() {
                            if (local.frameworkVersion != frameworkVersion) {
                                local.frameworkVersion = it.version
                                storeApplet(local)
                            }
                        }

                        // Writes the framework version, the current time and, when a file is
                        // given, its path into `result`. It then copies all of `result` into
                        // `local` (which is stored) and refreshes FinAppInfo from `local`. The
                        // whole-package path passes the file and newPackage true, so the applet is
                        // reopened. The subpackage path passes no file, which keeps the server
                        // path, and false.
                        fun successHandler(file: File? = null, newPackage: Boolean) {
                            result.frameworkVersion = frameworkVersion
                            result.timeLastUsed = System.currentTimeMillis()
                            if (file != null) {
                                result.path = file.absolutePath
                            }
                            syncAction.applyAppletInfo(result)
                            finAppInfo().appVersion = local.version
                            finAppInfo().sequence = local.sequence
                            finAppInfo().appPath = local.path
                            finAppInfo().md5 = local.fileMd5
                            finAppInfo().packages = local.packages
                            finAppInfo().frameworkVersion = local.frameworkVersion
                            onDownloadAppletSuccess(finAppInfo())
                            if (newPackage) {
                                openApplet(local)
                            }
                        }

                        // The installed version fields stay as they were, but the new framework
                        // version is still recorded.
                        fun failureHandler(msg: String) {
                            applyFrameworkVersion()
                            onDownloadAppletFailure(msg, msg)
                        }
                        // Downloads a single package when the server lists no subpackages, and
                        // uses downloadSubpackage with the launch start params otherwise.
                        if (needUpdate) {
                            if (result.packages.isNullOrEmpty()) {
                                finAppletEventCallback().trackEvent("download_applet_start", false)
                                downloader().downloadApplet(result, object : FinCallback<File> {
                                    override fun onSuccess(result: File) {
                                        finAppletEventCallback().trackEvent("download_applet_done", false, mapOf("packageSize" to result.length()))
                                        FinAppTrace.d("CheckUpdateState", "startAppThenCheckUpdate after update download framework.version=$frameworkVersion")
                                        successHandler(result, true)
                                    }

                                    override fun onError(statusCode: Int, msg: String) {
                                        failureHandler(msg)
                                    }

                                    override fun onProgress(status: Int, info: String) {
                                    }
                                })
                            } else {
                                downloadSubpackage(result, finAppInfo().startParams, object : FinSimpleCallback<File>() {
                                    override fun onError(code: Int, msg: String?) {
                                        FinAppTrace.d("CheckUpdateState", "Pre downloadSubpackage onError $code, $msg")
                                        failureHandler(msg ?: "")
                                    }

                                    override fun onSuccess(result: File) {
                                        FinAppTrace.d("CheckUpdateState", "Pre downloadSubpackage onSuccess")
                                        successHandler(newPackage = false)
                                    }
                                })
                            }
                        } else {
                            applyFrameworkVersion()
                        }

                        // Group registration runs whether or not an update was needed. needCrt
                        // selects the certificate variant.
                        if (result.needCrt) {
                            addCrtGroup(result.groupId)
                        } else {
                            addGroup(result.groupId)
                        }
                    }, {
                        FinAppTrace.d("CheckUpdateState", "getFramework failed : $it")
                    })
                },
                {
                    // Only error codes 4 and 5 are shown in the dialog; other errors are only
                    // logged, and the already opened local copy keeps running.
                    FinAppTrace.e("CheckUpdateState", "startAppThenCheckUpdate startApp local not null getAppletInfo error : ${it.error}")
                    if (NumberUtils.isEqual(it.errorCode, 4) || NumberUtils.isEqual(it.errorCode, 5)) {
                        onGetAppletInfoFailureApi(it.getErrorTitle(context()), it.getErrorMsg(context()))
                    }
                })
        }, 500L)
    }

    /**
     * Shows the dialog with local info and marks info not ready and not loaded, until the server
     * answer arrives.
     */
    private fun onSyncDownloadedAppletInfo(info: FinAppInfo) {
        super.showUpdateDialog(info) {
            dialog().onAppletInfoReady(false, false)
            dialog().onAppletLoaded(false)
        }
    }

    /**
     * Marks the info as ready and passes on whether a new version was found.
     */
    private fun onGetAppletInfoSuccess(info: FinAppInfo, hasNewVersion: Boolean) {
        super.showUpdateDialog(info) {
            dialog().onAppletInfoReady(true, hasNewVersion)
        }
    }

    /**
     * The true flag and the localized title and message come from the error branch in
     * startAppThenCheckUpdate.
     */
    private fun onGetAppletInfoFailureApi(errorTitle: String, errorMsg: String) {
        dialog().onGetAppletInfoFailure(true, errorTitle, errorMsg)
    }

    /**
     * Used only after a successful download. Unlike the earlier merge, it also overwrites version,
     * sequence, fileMd5, path, packages and frameworkVersion, so `local` then describes the newly
     * downloaded copy.
     */
    private inner class SyncAppletInfoAction {
        fun applyAppletInfo(result: FinApplet) {
            local.id = result.id
            local.description = result.description
            local.appletType = result.appletType
            local.developer = result.developer
            local.developerStatus = result.developerStatus
            local.groupId = result.groupId
            local.groupName = result.groupName
            local.icon = result.icon
            local.info = result.info
            local.name = result.name
            local.thumbnail = result.thumbnail
            local.timeLastUsed = result.timeLastUsed
            local.url = result.url
            // This overrides the value copied from `result` just above, so the current time is
            // what gets stored.
            local.timeLastUsed = System.currentTimeMillis()
            local.version = result.version
            local.versionDescription = result.versionDescription
            local.sequence = result.sequence

            // A null md5 from the server is stored as "", which the next comparison treats the
            // same as null.
            local.fileMd5 = result.fileMd5 ?: ""
            local.apiUrl = result.apiUrl
            local.frameworkVersion = result.frameworkVersion
            local.inGrayRelease = result.inGrayRelease
            local.path = result.path
            local.needCrt = result.needCrt
            local.packages = result.packages
            local.createdBy = result.createdBy
            local.createdTime = result.createdTime
            local.wechatLoginInfo = result.wechatLoginInfo
            local.appTag = result.appTag
            local.privacySettingType = result.privacySettingType
            // An empty server hashcode leaves the stored one in place.
            if (!result.hashcode.isNullOrEmpty()) {
                local.hashcode = result.hashcode
            }

            // Persists the fully updated record before successHandler copies its fields back into
            // FinAppInfo.
            storeApplet(local)
        }
    }
}
