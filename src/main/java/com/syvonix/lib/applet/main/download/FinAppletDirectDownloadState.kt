/*
 * Starts an applet without asking the server for its info. After a network check it copies the
 * fields already held in finAppInfo into a new FinApplet record and requests framework info for
 * it. It then downloads the package or, when packages are listed, starts the applet directly.
 * onCreate starts the flow, and each step runs in the previous step's success callback. No
 * network, a framework request error or a download error each end the flow with a failure message.
 */
package com.syvonix.lib.applet.main.download

import com.talvenex.tong.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.helpers.replaceApplet
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback
import com.syvonix.lib.applet.modules.common.NetworkUtils
import java.io.File

class FinAppletDirectDownloadState(activity: FinAppHomeActivity, appInfo: FinAppInfo, finAppletEventCallback: IFinAppletEventCallback) : FinAppletDownloadState(activity, appInfo, finAppletEventCallback) {

    private fun directlyDownloadAppThenStart() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            val notConnectedText = activity.getString(R.string.fin_applet_network_is_not_connected)
            val checkNetworkText = activity.getString(R.string.fin_applet_check_network_then_start_applet)
            onDownloadFailure(notConnectedText, checkNetworkText.replaceApplet(appConfig.appletText))
        } else {
            // The record is built only from local data, including url, which the crypt flow does
            // not copy. Any field unset in finAppInfo stays unset on the record.
            val it = FinApplet()
            it.id = finAppInfo.appId
            it.codeId = finAppInfo.codeId
            it.name = finAppInfo.appTitle
            it.appletType = finAppInfo.appType
            it.developer = finAppInfo.userId
            it.developerStatus = finAppInfo.developerStatus
            it.icon = finAppInfo.appAvatar
            it.description = finAppInfo.appDescription
            it.thumbnail = finAppInfo.appThumbnail
            it.version = finAppInfo.appVersion
            it.versionDescription = finAppInfo.appVersionDescription
            it.sequence = finAppInfo.sequence
            it.inGrayRelease = finAppInfo.isGrayVersion
            it.groupId = finAppInfo.groupId
            it.groupName = finAppInfo.groupName
            it.info = finAppInfo.info
            it.frameworkVersion = finAppInfo.frameworkVersion
            it.url = finAppInfo.url
            it.createdBy = finAppInfo.createdBy
            it.createdTime = finAppInfo.createdTime
            it.fileMd5 = finAppInfo.md5
            it.packages = finAppInfo.packages
            it.wechatLoginInfo = finAppInfo.wechatLoginInfo
            it.appTag = finAppInfo.appTag
            it.privacySettingType = finAppInfo.privacySettingType

            val appId = it.id
            // The loader's framework version replaces the copied value on both finAppInfo and the
            // record before any download.
            frameworkLoader.requestFrameworkInfo(it, true, { frameworkInfo ->
                finAppInfo.frameworkVersion = frameworkInfo.version
                it.frameworkVersion = frameworkInfo.version

                // If packages are listed, the download is skipped; finAppInfo is saved and passed
                // to updateAppInfo before the applet starts.
                if (finAppInfo.packages.isNullOrEmpty()) {
                    finAppletEventCallback.onEvent("download_applet_start", true)

                    appletDownloader.downloadApplet(it, object : FinCallback<File> {
                        override fun onSuccess(t: File) {
                            finAppletEventCallback.onEvent("download_applet_done", true, mapOf("packageSize" to t.length()))

                            // The downloaded path reaches storage through finAppInfo.appPath and
                            // saveAppInfo. startApplet runs before onAppletReady.
                            it.path = t.absolutePath
                            finAppInfo.appPath = it.path
                            saveAppInfo(finAppInfo)

                            startApplet(finAppInfo)
                            onAppletReady(it)
                        }

                        override fun onError(code: Int, error: String) {
                            // The error text serves as both the title and the message.
                            showDownloadFailure(error, error)
                        }

                        override fun onProgress(progress: Int, error: String) {

                        }

                    })
                } else {
                    saveAppInfo(finAppInfo)
                    updateAppInfo(finAppInfo)
                    startApplet(finAppInfo)
                    onAppletReady(it)
                }

            }, { reqError ->
                showDownloadFailure(reqError, reqError)
            })
        }
    }

    override fun onCreate() {
        super.onCreate()
        directlyDownloadAppThenStart()
    }

    companion object

}
