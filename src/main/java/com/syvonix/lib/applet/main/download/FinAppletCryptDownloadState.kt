/*
 * Starts an applet from encrypted launch info. After a network check it asks the server for the
 * applet record using codeId, appType and cryptInfo. It merges that record into appInfo and saves
 * it, then requests framework info. Next it either downloads the package or, when appInfo already
 * lists packages, starts the applet at once. onCreate triggers the whole chain, and each step runs
 * inside the success callback of the step before it, so any failure ends the chain through
 * onDownloadFailure or showDownloadFailure.
 */
package com.syvonix.lib.applet.main.download

import com.talvenex.tong.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.helpers.defaultIfEmpty
import com.syvonix.lib.applet.helpers.replaceApplet
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback
import com.syvonix.lib.applet.modules.common.NetworkUtils
import java.io.File

/**
 * appletApi, frameworkLoader, appletDownloader and the save and start helpers are not declared
 * here; this state uses them as members.
 */
internal class FinAppletCryptDownloadState(activity: FinAppHomeActivity, appInfo: FinAppInfo, finAppletEventCallback: IFinAppletEventCallback) : FinAppletDownloadState(activity, appInfo, finAppletEventCallback) {

    private fun downloadAppThenStartWithCryptInfo() {
        // When offline, the flow fails before any request is sent. The message text passes through
        // replaceApplet with appConfig.appletText.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            val notConnectedText = activity.getString(R.string.fin_applet_network_is_not_connected)
            val checkNetworkText = activity.getString(R.string.fin_applet_check_network_then_start_applet)
            onDownloadFailure(notConnectedText, checkNetworkText.replaceApplet(appConfig.appletText))
        } else {
            // Null ids become strings here, so the request and the later isBlank check never see
            // null. appInfo.appId is written before the request, so it holds the locally computed
            // id even if the request fails.
            val inputAppId = appInfo.appId ?: ""
            val codeId = appInfo.codeId ?: ""
            var appId = inputAppId defaultIfEmpty codeId
            appInfo.appId = appId
            val appType = appInfo.appType ?: ""
            val finStoreConfig = appInfo.finStoreConfig
            val cryptInfo = appInfo.cryptInfo ?: ""

            // Events are sent in this order: get_applet_info_start, get_applet_info_done, then
            // download_applet_start and download_applet_done when a download happens.
            finAppletEventCallback.onEvent("get_applet_info_start", true)

            appletApi.requestAppletInfo(codeId, appType, cryptInfo, null, {
                finAppletEventCallback.onEvent("get_applet_info_done", true)

                // A blank id in the response is replaced with the local appId, so a blank server
                // id never overwrites the id already known.
                if (it.id.isNullOrBlank()) {
                    it.id = appId
                }
                appId = it.id
                appInfo.appId = appId
                // The response codeId wins, and the codeId from the request is passed to
                // defaultIfEmpty as the fallback.
                appInfo.codeId = it.codeId defaultIfEmpty codeId
                appInfo.userId = it.developer
                appInfo.developerStatus = it.developerStatus
                appInfo.appAvatar = it.icon
                appInfo.appDescription = it.description
                appInfo.appTitle = it.name
                appInfo.appThumbnail = it.thumbnail
                appInfo.appVersion = it.version
                appInfo.appVersionDescription = it.versionDescription
                appInfo.sequence = it.sequence
                appInfo.isGrayVersion = it.inGrayRelease
                appInfo.groupId = it.groupId
                appInfo.groupName = it.groupName
                appInfo.info = it.info
                appInfo.frameworkVersion = it.frameworkVersion
                appInfo.createdBy = it.createdBy
                appInfo.createdTime = it.createdTime
                appInfo.md5 = it.fileMd5
                appInfo.packages = it.packages
                appInfo.wechatLoginInfo = it.wechatLoginInfo
                appInfo.appTag = it.appTag
                appInfo.privacySettingType = it.privacySettingType

                // Only remember the codeId -> appId mapping when no appId was passed in
                if (inputAppId.isBlank()) {
                    saveAppId(codeId, appId)
                }

                // The merged record is saved before framework info is fetched, so it stays stored
                // even if the framework request or the download fails later.
                saveAppInfo(appInfo)

                // The loader's framework version overwrites the one copied from the response, on
                // both appInfo and the applet record, before any download uses the record.
                frameworkLoader.requestFrameworkInfo(it, true, { frameworkInfo ->
                    appInfo.frameworkVersion = frameworkInfo.version
                    it.frameworkVersion = frameworkInfo.version

                    // If packages are already listed, no package is downloaded. The record is
                    // saved, appInfo goes through updateAppInfo, and the applet starts directly.
                    if (appInfo.packages.isNullOrEmpty()) {
                        finAppletEventCallback.onEvent("download_applet_start", true)

                        appletDownloader.downloadApplet(it, object : FinCallback<File> {
                            override fun onSuccess(t: File) {
                                // packageSize is the length of the downloaded file in bytes.
                                finAppletEventCallback.onEvent("download_applet_done", true, mapOf("packageSize" to t.length()))

                                // The file path is set on the record before saveAppletInfo, so the
                                // stored record and appInfo.appPath point to the same file.
                                // startApplet runs before onAppletReady.
                                it.path = t.absolutePath
                                saveAppletInfo(it)
                                appInfo.appPath = it.path
                                saveAppInfo(appInfo)

                                startApplet(appInfo)
                                onAppletReady(it)
                            }

                            override fun onError(code: Int, error: String) {
                                // Download errors pass the same error text as both title and
                                // message to showDownloadFailure, while request failures go
                                // through onDownloadFailure.
                                showDownloadFailure(error, error)
                            }

                            override fun onProgress(progress: Int, error: String) {

                            }

                        })
                    } else {
                        saveAppletInfo(it)
                        updateAppInfo(appInfo)
                        startApplet(appInfo)
                        onAppletReady(it)
                    }

                }, { reqError ->
                    onDownloadFailure(reqError, reqError)
                })

                // Group loading sits outside both framework callbacks, so it runs once
                // requestFrameworkInfo returns, whichever way that request ends. isNeedCrt selects
                // loadCrtGroup instead of loadGroup for the same groupId.
                if (it.isNeedCrt) {
                    loadCrtGroup(it.groupId)
                } else {
                    loadGroup(it.groupId)
                }

            }, {
                // When the applet info request fails, the error supplies a title and message
                // resolved with the activity, and none of the later steps run.
                onDownloadFailure(
                    it.getErrorTitle(activity),
                    it.getErrorMsg(activity)
                )
            })
        }
    }

    override fun onCreate() {
        // The download flow begins only after the base onCreate has returned.
        super.onCreate()
        downloadAppThenStartWithCryptInfo()
    }

    companion object
} // end class
