/*
 * Loads and launches an applet for the home activity when this state's onCreate runs. After a
 * network check, it gives ParallelGetter three tasks: fetch the applet info, resolve a framework
 * for a FinApplet, and download the applet file. Then it reacts to the combined result. The task
 * callbacks write server values into the shared appInfo, so later steps read what earlier ones
 * stored. Errors from the info and framework steps go to onLoadFailed, and download errors go to
 * onDownloadFailed. Full success saves the applet and starts it.
 */
package com.syvonix.lib.applet.main.download

import com.talvenex.tong.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback
import com.syvonix.lib.applet.main.load.FinResult
import com.syvonix.lib.applet.main.load.ParallelGetter
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.helpers.defaultIfEmpty
import com.syvonix.lib.applet.helpers.replaceApplet
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import java.io.File

internal class FinAppletNormalDownloadState constructor(
    activity: FinAppHomeActivity,
    appInfo: FinAppInfo,
    finAppletEventCallback: IFinAppletEventCallback
) :
    FinAppletDownloadState(activity, appInfo, finAppletEventCallback) {

    /**
     * 启动下载，并行获取小程序信息、框架并下载小程序文件，并在成功或失败时进行对应处理
     */
    private fun startDownload() {
        // With no connection, no task is started. The failure is reported with appConfig's applet
        // wording put into the hint, and the method returns.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            onLoadFailed(
                activity.getString(R.string.fin_applet_network_is_not_connected),
                activity.getString(R.string.fin_applet_check_network_then_start_applet)
                    .replaceApplet(appConfig.appletText)
            )
            return
        }

        // These values are read once, before any task runs, so the background fetch uses them even
        // though the callbacks below overwrite appInfo. A null id or type becomes an empty string.
        val appId = appInfo.appId ?: ""
        val appType = appInfo.appType ?: ""
        val sequence = appInfo.sequence
        val storeConfig = appInfo.finStoreConfig
        val grayConfigs = appInfo.grayAppletVersionConfigs
        ParallelGetter()
            .setGetAppletInfoTask(object : ParallelGetter.SyncTask<Unit, FinApplet, ApiError>() {
                override fun doInBackground(params: Unit): FinResult<FinApplet, ApiError> {
                    // The start event is sent before the blocking fetch, so it is reported even
                    // when the fetch then fails.
                    finAppletEventCallback.onEvent("get_applet_info_start", true)
                    return appletInfoLoader.loadAppletInfoSync(appId, appType, sequence, null, grayConfigs)
                }

                override fun onSuccess(result: FinApplet) {
                    FinAppTrace.d(TAG, "setPreGetAppletInfoTask onSuccess ")
                    finAppletEventCallback.onEvent("get_applet_info_done", true)

                    // If the returned id is empty, the appId that was requested is kept.
                    appInfo.appId = result.id.defaultIfEmpty(appId)
                    appInfo.codeId = result.codeId
                    appInfo.userId = result.developer
                    appInfo.developerStatus = result.developerStatus
                    appInfo.appAvatar = result.icon
                    appInfo.appDescription = result.description
                    appInfo.appTitle = result.name
                    appInfo.appThumbnail = result.thumbnail
                    appInfo.appVersion = result.version
                    appInfo.appVersionDescription = result.versionDescription
                    appInfo.sequence = result.sequence
                    appInfo.grayVersion = result.inGrayRelease
                    appInfo.groupId = result.groupId
                    appInfo.groupName = result.groupName
                    appInfo.info = result.info
                    appInfo.frameworkVersion = result.frameworkVersion
                    appInfo.createdBy = result.createdBy
                    appInfo.createdTime = result.createdTime
                    appInfo.md5 = result.fileMd5
                    appInfo.packages = result.packages
                    appInfo.wechatLoginInfo = result.wechatLoginInfo
                    appInfo.appTag = result.appTag
                    appInfo.privacySettingType = result.privacySettingType

                    // Listeners are told about the new info before the isNeedCrt branch, so both
                    // branches run after the notification.
                    notifyAppInfoChanged(appInfo)

                    if (result.isNeedCrt) {
                        onNeedCrt(result.groupId)
                    } else {
                        onNoNeedCrt(result.groupId)
                    }
                }

                override fun onFailure(error: ApiError) {
                    onLoadFailed(error.getErrorTitle(activity), error.getErrorMsg(activity))

                }
            })
            .setGetFrameworkTask(object : ParallelGetter.SyncTask<FinApplet, FrameworkInfo, ApiError>() {
                override fun doInBackground(params: FinApplet): FinResult<FrameworkInfo, ApiError> {
                    return frameworkLoader.getFrameworkSync(params, true)
                }

                override fun onSuccess(result: FrameworkInfo) {
                    // The version is recorded as soon as the framework is known. The final
                    // onSuccess writes it again, together with the applet.
                    appInfo.frameworkVersion = result.version
                }

                override fun onFailure(error: ApiError) {
                    onLoadFailed(error.getErrorTitle(activity), error.getErrorMsg(activity))
                }
            })
            .setDownloadAppletTask(object : ParallelGetter.DownloadAppletTask() {

                override fun onDownloadComplete(params: FinApplet, isSuccess: Boolean, error: ApiError?) {
                    // Only a failed download is reported here. A missing error, or missing error
                    // text, becomes an empty string, so onDownloadFailed is still called.
                    if (!isSuccess) {
                        onDownloadFailed(
                            error?.getErrorTitle(activity) ?: "",
                            error?.getErrorMsg(activity) ?: ""
                        )
                    }
                }

                override fun download(params: FinApplet): FinResult<File, ApiError> {
                    finAppletEventCallback.onEvent("download_applet_start", true)
                    return appletDownloader.downloadAppletFile(params)
                }

                override fun onSuccess(result: ParallelGetter.AppletStats) {
                    // packageSize is the file length in bytes, or null when the stats carry no
                    // file.
                    finAppletEventCallback.onEvent("download_applet_done", true, mapOf("packageSize" to result.file?.length()))
                }

                override fun onFailure(error: ApiError) {
                    // This is only logged. In this file, onDownloadFailed is called from
                    // onDownloadComplete and onDownloadError instead.
                    FinAppTrace.d(TAG, "ParallelGetter.DownloadAppletTask onFailure $error")
                }
            })
            .start(object : ParallelGetter.OnGetListener {

                override fun onSuccess(
                    applet: FinApplet,
                    frameworkInfo: FrameworkInfo,
                    stats: ParallelGetter.AppletStats
                ) {
                    // The shared appInfo and the applet both get the framework version, so the
                    // saved record matches the app that is started.
                    appInfo.frameworkVersion = frameworkInfo.version

                    applet.frameworkVersion = frameworkInfo.version

                    // The path is set only when a file exists. Otherwise applet.path and
                    // appInfo.appPath keep their earlier values.
                    stats.file?.let {
                        applet.path = it.absolutePath
                        appInfo.appPath = applet.path
                    }

                    // The applet is saved before launch, so the stored record holds the path and
                    // framework version set above. A subpackaged app starts through
                    // startSubpackagedApp. Any other app first notifies listeners and then calls
                    // startApp. onAppletDownloaded runs after either start.
                    saveApplet(applet)
                    if (stats.isSubPackaged) {
                        startSubpackagedApp(appInfo)
                    } else {
                        notifyAppInfoChanged(appInfo)
                        startApp(appInfo)
                    }

                    onAppletDownloaded(applet)
                }

                override fun onAppletInfoError(apiError: ApiError) {
                    FinAppTrace.d(TAG, "onGetFrameworkException $apiError")
                    // Info errors end in onLoadFailed, while download errors below end in
                    // onDownloadFailed, so the two failures reach different handlers.
                    onLoadFailed(apiError.getErrorTitle(activity), apiError.getErrorMsg(activity))

                }

                override fun onDownloadError(apiError: ApiError) {
                    FinAppTrace.d(TAG, "onGetAppletException $apiError")
                    onDownloadFailed(apiError.getErrorTitle(activity), apiError.getErrorMsg(activity))
                }
            })

    }

    override fun onCreate() {
        super.onCreate()
        // The download starts right after the base setup. It therefore runs each time this state's
        // onCreate is called, and it reads appInfo as it is at that moment.
        startDownload()
    }

    companion object {
        private const val TAG = "NormalDownloadState"
    }

}
