/*
 * Gives each state that fetches an applet the container's shared managers, shared saving and
 * starting steps, and one failure path. The manager getters read the container each time, so every
 * state uses the container's one lazily made instance of each manager. Every failure method ends
 * in `fail`, which logs the error and moves the container to its failure state on the UI thread.
 * `startApp` stores the info on the screen, unzips the package and then hands control to the
 * container's service load. `AppletUpdateDialog` only records flags that callers set.
 */
package com.syvonix.lib.applet.main.download

import android.content.Context
import com.syvonix.lib.applet.appinfo.AppInfoManager
import com.syvonix.lib.applet.appinfo.AppletDownloader
import com.syvonix.lib.applet.appinfo.MiniAppSyncManager
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.framework.FrameworkManagerSync
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback
import com.syvonix.lib.applet.main.state.FinAppletState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.gSon
import java.io.File

/**
 * Base of the states that fetch an applet: its info, framework and package from the store, then
 * start it. Saving, starting and failing are the same for every way of fetching.
 */
abstract class FinAppletDownloadState(
    activity: FinAppHomeActivity,
    appInfo: FinAppInfo,
    val finAppletEventCallback: IFinAppletEventCallback
) : FinAppletState(activity) {

    /**
     * The state's own info; it becomes the screen's info only through `saveAppInfo`, which
     * `startApp` calls.
     */
    override val finAppInfo: FinAppInfo = appInfo

    fun finAppInfo(): FinAppInfo = finAppInfo

    fun finAppletEventCallback(): IFinAppletEventCallback = finAppletEventCallback

    fun context(): Context = activity

    /**
     * Read on each use, so the managers below are the container's `by lazy` instances; the first
     * state to touch one creates it.
     */
    private val container get() = activity.finAppletContainer

    /**
     * `appletInfoLoader`, `appletApi` and `appInfoManager()` all return the same manager.
     */
    val appletInfoLoader: AppInfoManager
        get() = container.appInfoManager

    val appletApi: AppInfoManager
        get() = container.appInfoManager

    fun appInfoManager(): AppInfoManager = container.appInfoManager

    internal val frameworkLoader: FrameworkManagerSync
        get() = container.frameworkManager

    internal fun frameworkManager(): FrameworkManagerSync = container.frameworkManager

    val appletDownloader: AppletDownloader
        get() = container.appletDownloader

    fun downloader(): AppletDownloader = container.appletDownloader

    private val updateDialog = AppletUpdateDialog()

    fun dialog(): AppletUpdateDialog = updateDialog

    // ---------------------------------------------------------------- failures

    private fun fail(title: String, message: String) {
        FinAppTrace.e(TAG, "${finAppInfo.appId}: $title $message")
        // Posted to the UI thread because callers may be on download threads; the failure state is
        // entered with `alert` set to true.
        activity.runOnUiThread { container.transitionToFailureState(Error(title, message), true) }
    }

    /**
     * Each of these failure methods goes through `fail` and does the same thing.
     */
    fun onLoadFailed(title: String, message: String) = fail(title, message)

    fun onDownloadFailed(title: String, message: String) = fail(title, message)

    fun onDownloadFailure(title: String, message: String) = fail(title, message)

    fun showDownloadFailure(title: String, message: String) = fail(title, message)

    open fun onDownloadAppletSuccess(finAppInfo: FinAppInfo) {
    }

    /**
     * Fails by default; `onDownloadAppletSuccess` above does nothing unless overridden.
     */
    open fun onDownloadAppletFailure(title: String, message: String) {
        fail(title, message)
    }

    /** Shows the update state of the running applet for this info, then lets the block set it. */
    open fun showUpdateDialog(info: FinAppInfo, block: () -> Unit) {
        // The info is set before the block runs, so the block reads the new info.
        updateDialog.appInfo = info
        block()
    }

    // ---------------------------------------------------------------- saving

    private fun appletStore() = StoreManager.getInstance(activity.application).appletStore

    fun saveApplet(applet: FinApplet) {
        // Stamps the store name and server onto the applet so the saved record matches this store.
        applet.finStoreName = finAppInfo.finStoreConfig.storeName
        applet.apiUrl = finAppInfo.finStoreConfig.apiServer
        // The type is filled only when it is empty: an applet with type "" takes the info's
        // `appType`, and a set type is kept.
        if (applet.appletType.isEmpty()) applet.appletType = finAppInfo.appType
        appletStore().save(applet)
    }

    fun saveAppletInfo(applet: FinApplet) = saveApplet(applet)

    fun storeApplet(applet: FinApplet) = saveApplet(applet)

    /** The applet's info becomes the screen's (and its intent's, for a re-made screen). */
    fun saveAppInfo(info: FinAppInfo) {
        activity.mFinAppInfo = info
        // Kept as JSON in the intent so a re-created screen can read the same info.
        activity.intent.putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, gSon.toJson(info))
    }

    fun updateAppInfo(info: FinAppInfo) {
        saveAppInfo(info)
        // The screen's info is replaced first, then the loading page's title is refreshed.
        notifyAppInfoChanged(info)
    }

    fun notifyAppInfoChanged(info: FinAppInfo) {
        activity.runOnUiThread {
            // The title falls back to the applet id when empty; pages of another class are left as
            // they are.
            container.getLoadingPage().let { (it as? com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletLoadingPage)?.setTitle(info.appTitle.ifEmpty { info.appId }) }
        }
    }

    /** Remembers which applet a QR code id names. */
    fun saveAppId(codeId: String, appId: String) {
        // A later save for the same QR code id overwrites the earlier applet id; `apply` writes in
        // the background.
        activity.getSharedPreferences(PREFS_CODE_IDS, Context.MODE_PRIVATE).edit().putString(codeId, appId).apply()
    }

    /** The applet has its package: its use is counted. */
    fun onAppletReady(applet: FinApplet) {
        applet.timeLastUsed = System.currentTimeMillis()
        // Counts one more use, so 3 becomes 4, and records it under the host's user id.
        applet.numberUsed = applet.numberUsed + 1
        StoreManager.getInstance(activity.application).usedAppletStore.recordUsage(applet, finAppConfig.userId)
    }

    fun onAppletDownloaded(applet: FinApplet) = onAppletReady(applet)

    // ---------------------------------------------------------------- groups (domain certificates)

    fun onNeedCrt(groupId: String) = container.loadGroup(groupId, true)

    /**
     * With `false`, the container clears `needCrt` and returns before fetching any certificates.
     */
    fun onNoNeedCrt(groupId: String) = container.loadGroup(groupId, false)

    fun loadCrtGroup(groupId: String) = onNeedCrt(groupId)

    fun loadGroup(groupId: String) = onNoNeedCrt(groupId)

    fun addCrtGroup(groupId: String) = onNeedCrt(groupId)

    fun addGroup(groupId: String) = onNoNeedCrt(groupId)

    // ---------------------------------------------------------------- starting

    /** Unzips the applet's package into its framework's folder, then loads its service. */
    fun startApp(info: FinAppInfo) {
        // Saving first means the activity holds this info before the unzip reads it.
        saveAppInfo(info)
        finAppletEventCallback.onEvent("unzip_applet_start", false)
        MiniAppSyncManager().startSync(activity, info, object : FinSimpleCallback<Any>() {
            override fun onSuccess(result: Any?) {
                finAppletEventCallback.onEvent("unzip_applet_done", false)
                // The container then builds the domain checker and loads the JS service.
                container.transitionToServiceLoadState()
            }

            override fun onError(code: Int, error: String?) {
                // When the error text is null, the numeric code is shown instead, so code 5
                // appears as "5".
                fail(activity.getString(com.talvenex.tong.R.string.fin_applet_launch_failure), error ?: code.toString())
            }
        })
    }

    fun startApplet(info: FinAppInfo) = startApp(info)

    fun startSubpackagedApp(info: FinAppInfo) = startApp(info)

    /** Starts the applet from its saved package. */
    fun openApplet(local: FinApplet) {
        // The saved package's path and framework version are copied onto this state's info before
        // it starts.
        finAppInfo.appPath = local.path
        finAppInfo.frameworkVersion = local.frameworkVersion
        activity.runOnUiThread { startApp(finAppInfo) }
    }

    /** Fetches the applet's subpackages one after another; the callback hears the last file. */
    fun downloadSubpackage(applet: FinApplet, startParams: FinAppInfo.StartParams?, callback: FinSimpleCallback<File>) {
        // A null package list counts as empty, so the callback gets error 11004 at once.
        val packs = applet.packages.orEmpty()
        FinAppTrace.d(TAG, "downloadSubpackage ${packs.size} for ${startParams?.pageURL}")
        // Chains the downloads: each success calls `next` with the following index, and the first
        // error ends the chain. With two packages, `next(0)` fetches `packs[0]`, then `next(1)`
        // fetches `packs[1]`, then `next(2)` reports the second file.
        fun next(index: Int, last: File?) {
            if (index >= packs.size) {
                if (last != null) callback.onSuccess(last) else callback.onError(11004, "No subpackage")
                return
            }
            appletDownloader.downloadSubpackage(applet, packs[index], object : FinCallback<File> {
                override fun onSuccess(result: File) = next(index + 1, result)
                override fun onError(code: Int, msg: String?) = callback.onError(code, msg)
                // Progress is ignored.
                override fun onProgress(progress: Int, msg: String?) {}
            })
        }
        next(0, null)
    }

    companion object {
        private const val TAG = "DownloadState"
        /**
         * Name of the preferences file that maps QR code ids to applet ids.
         */
        const val PREFS_CODE_IDS = "fin_applet_code_ids"
    }
}

/**
 * Where an update of the running applet stands: its info known, a new version found, the new
 * version loaded, or why it failed.
 */
class AppletUpdateDialog {
    var appInfo: FinAppInfo? = null
    var isInfoReady = false
        private set
    var hasNewVersion = false
        private set
    var isLoaded = false
        private set
    var failure: String? = null
        private set

    fun onAppletInfoReady(ready: Boolean, newVersion: Boolean) {
        // Both flags are replaced together on each call.
        isInfoReady = ready
        hasNewVersion = newVersion
    }

    fun onAppletLoaded(loaded: Boolean) {
        isLoaded = loaded
    }

    fun onGetAppletInfoFailure(failed: Boolean, title: String, message: String) {
        // Only a call with `failed` true records a failure, and it replaces any earlier failure
        // text.
        if (failed) failure = "$title: $message"
    }

    fun onDownloadAppletFailure(failed: Boolean, title: String, message: String) {
        if (failed) failure = "$title: $message"
    }
}
