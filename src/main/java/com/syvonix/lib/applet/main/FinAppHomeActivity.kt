/*
 * Hosts one applet in a screen. onCreate decodes the applet info and configuration from JSON
 * extras, attaches the applet process and builds the AppContext. It then registers the screen in
 * ActivityRegistry and starts a FinAppletContainer. Lifecycle and result callbacks go to the
 * container's apisManager only once the container exists, which is why most methods check
 * ::container.isInitialized. AppContext gives the runtime live views of this screen's fields, plus
 * a per-screen HTTP client. launchApplet replaces the info extra and recreates the screen, so
 * onCreate runs again with the new info.
 */
package com.syvonix.lib.applet.main

import android.os.Bundle
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.check.domain.DomainCrtRepository
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.helpers.setCookieJar
import com.syvonix.lib.applet.helpers.sslSocketCompat
import com.syvonix.lib.applet.network.CertificateHostnameVerifier
import com.syvonix.lib.applet.packages.PackageManager
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.talvenex.tong.R
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The applet screen: started with the applet's info (and the host's configuration) as JSON
 * extras. Its container loads the applet from its store and runs it.
 */
open class FinAppHomeActivity : FinAppBaseActivity() {

    /**
     * Set in onCreate and replaced by launchApplet. Reading it before onCreate has set it throws.
     */
    lateinit var mFinAppInfo: FinAppInfo
    lateinit var finAppConfig: FinAppConfig
    private lateinit var finAppContext: AppContext
    private lateinit var container: FinAppletContainer

    val finAppletContainer: FinAppletContainer
        @JvmName("finAppletContainerValue") get() = container

    fun getFinAppletContainer(): FinAppletContainer = container

    /** The page the applet shows now, if any. */
    fun getCurrentPage(): com.syvonix.lib.applet.page.Page? = container.pageManager.currentPage

    override val appContext: FinAppContextInner
        get() = finAppContext

    override fun getAppId(): String = mFinAppInfo.appId

    /** The host's word for "applet", where it sets one. */
    fun getAppletText(): String? = finAppConfig.appletText

    override fun onCreate(savedInstanceState: Bundle?) {
        mFinAppInfo = gSon.fromJson(intent.getStringExtra(EXTRA_FIN_APP_INFO), FinAppInfo::class.java)
        // The configuration in the extra wins. Without it the client's configuration is used, and
        // with neither the screen throws before super.onCreate.
        finAppConfig = intent.getStringExtra(EXTRA_FIN_APP_CONFIG)?.let { gSon.fromJson(it, FinAppConfig::class.java) }
            ?: FinAppClient.finAppConfig ?: throw IllegalStateException("FinAppClient is not initialized")
        FinAppClient.attachAppletProcess(application, finAppConfig)
        // A start time already carried in the info is kept. The current time is used only when it
        // is 0.
        if (mFinAppInfo.startTime == 0L) mFinAppInfo.startTime = System.currentTimeMillis()
        // appContext returns this object, so it is made before super.onCreate and is usable from
        // then on.
        finAppContext = AppContext()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fin_applet_activity_home)
        // This happens before the container is built, so any lookup by appId from here on finds
        // this screen.
        ActivityRegistry.register(mFinAppInfo.appId, this)
        container = FinAppletContainer(this)
        container.rootView.addOnLayoutChangeListener(com.syvonix.lib.applet.page.PageChangeListener(this))
        container.start()
    }

    override fun onResume() {
        super.onResume()
        if (::container.isInitialized) container.apisManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (::container.isInitialized) container.apisManager.onPause()
    }

    /** Leaving the applet leaves its page: where the page asks for it, the user confirms first. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // message is null when there is no container, no current page or no unload message. In
        // each of those cases the back press goes through at once.
        val message = if (::container.isInitialized) getCurrentPage()?.alertController?.alertBeforeUnloadMessage else null
        if (message == null) {
            super.onBackPressed()
            return
        }
        // Cancel keeps the screen open. OK runs the base back handling, just as a press with no
        // message would.
        android.app.AlertDialog.Builder(this).setMessage(message)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> super.onBackPressed() }
            .show()
    }

    override fun onDestroy() {
        // A dialog still showing when the activity is destroyed leaks its window, so it is closed
        // first.
        dismissStickyWaitingDialog()
        super.onDestroy()
        if (::container.isInitialized) {
            container.apisManager.onDestroy()
            getCurrentPage()?.currentPageCore?.onDestroy()
        }
        // ActivityRegistry removes the entry only while it still points to this instance. A newer
        // screen for the same applet therefore stays registered.
        ActivityRegistry.unregister(getAppId(), this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (::container.isInitialized) container.apisManager.onActivityResult(requestCode, resultCode, data)
    }

    private var stickyWaitingDialog: android.app.AlertDialog? = null

    /** A waiting dialog with [messageId] the user can't close; dismissStickyWaitingDialog closes it. */
    fun showStickyWaitingDialog(messageId: Int) {
        // Any earlier waiting dialog is closed, so at most one is showing.
        stickyWaitingDialog?.dismiss()
        stickyWaitingDialog = android.app.AlertDialog.Builder(this).setMessage(messageId).setCancelable(false).show()
    }

    fun dismissStickyWaitingDialog() {
        stickyWaitingDialog?.dismiss()
        stickyWaitingDialog = null
    }

    /** Sends an event (socket, task and state events of the API modules) to the applet's service. */
    fun notifyServiceSubscribeHandler(event: String?, params: String?, viewId: Int) {
        if (::container.isInitialized) container.appService?.notifyServiceSubscribeHandler(event, params, viewId)
    }

    /** Sends an event to the applet's service; [valueCallback] hears what the service answered. */
    fun subscribeHandler(event: String?, params: String?, viewId: Int, valueCallback: android.webkit.ValueCallback<String?>?) {
        if (::container.isInitialized) container.appService?.subscribeHandler(event, params, viewId, valueCallback)
    }

    override fun syncApp() {
        // The host asks running applets to check their versions again.
        if (::container.isInitialized && !container.isLoading()) container.transitionToColdStartState()
    }

    override fun closeApplet() {
        finish()
    }

    override fun ifLoadingStatusMoveTaskToFront(appId: String?): Boolean {
        // Returns true only when the ids match and the container exists and is loading. For
        // example, a loading screen of applet a asked with b returns false and stays where it is.
        if (appId != getAppId() || !::container.isInitialized || !container.isLoading()) return false
        moveTaskToFront()
        return true
    }

    override fun checkFinAppProcess(finAppProcess: com.syvonix.lib.applet.ipc.FinAppProcess, action: () -> Unit) {
        // Only calls meant for this process's applet run here.
        if (finAppProcess.appId == getAppId()) action()
    }

    private inner class AppContext : FinAppContextInner {
        override val appId: String?
            get() = mFinAppInfo.appId
        override val finAppInfo: FinAppInfo
            get() = mFinAppInfo
        override val finAppConfig: FinAppConfig
            get() = this@FinAppHomeActivity.finAppConfig
        /**
         * Each AppContext, and so each onCreate, gets a fresh manager. Entries therefore don't
         * survive recreate.
         */
        override val performanceManager: IAppletPerformanceManager = AppletPerformanceManager()
        override var startParams: FinAppInfo.StartParams? = null
        override val eventReporter: FinAppletEventReporter by lazy { FinAppletEventReporter(this) }
        override val packageManager: PackageManager by lazy { PackageManager(this@FinAppHomeActivity) }
        /**
         * Built once, on first use. Its cookie jar and hostname verifier are bound to this
         * context.
         */
        override val okHttpUtil: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .sslSocketCompat()
                .setCookieJar(this)
                .hostnameVerifier(CertificateHostnameVerifier(this))
                .build()
        }
        override val isLocalApplet: Boolean
            get() = mFinAppInfo.appType == "local"
        /**
         * Unlike domainCrtChecker, this reads the container without checking it, so it throws
         * before onCreate has built the container.
         */
        override val appConfig: com.syvonix.lib.applet.config.AppConfig
            get() = container.appConfig
        override val domainCrtChecker: DomainCrtRepository?
            get() = if (::container.isInitialized) container.domainCrtRepository else null
        override val domainChecker: com.syvonix.lib.applet.check.domain.DomainChecker?
            get() = if (::container.isInitialized) container.domainChecker else null

        /**
         * Before the container exists, no host needs a matching certificate.
         */
        override fun isStrongVerify(hostname: String?): Boolean =
            ::container.isInitialized && container.needCrt
    }
}

/**
 * Runs the applet again with the given info: the screen is made anew from it.
 */
fun FinAppHomeActivity.launchApplet(finAppInfo: FinAppInfo) {
    mFinAppInfo = finAppInfo
    // The extra is rewritten because recreate runs onCreate again, and onCreate reads the info
    // from the intent rather than from the field.
    intent.putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, gSon.toJson(finAppInfo))
    // recreate is posted to the UI thread, so this may be called from any thread.
    runOnUiThread { recreate() }
}
