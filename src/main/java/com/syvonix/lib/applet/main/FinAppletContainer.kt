package com.syvonix.lib.applet.main

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.appinfo.AppInfoManager
import com.syvonix.lib.applet.appinfo.AppletDownloader
import com.syvonix.lib.applet.appservice.AppServiceView
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.crash.CrashHandler
import com.syvonix.lib.applet.db.entity.DomainCrt
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.check.domain.DomainChecker
import com.syvonix.lib.applet.check.domain.DomainCrtRepository
import com.syvonix.lib.applet.framework.FrameworkManagerSync
import com.syvonix.lib.applet.gray.GrayVersionManager
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.download.FinAppletCheckUpdateState
import com.syvonix.lib.applet.main.download.FinAppletCryptDownloadState
import com.syvonix.lib.applet.main.download.FinAppletDirectDownloadState
import com.syvonix.lib.applet.main.download.FinAppletLoadingDownloadState
import com.syvonix.lib.applet.main.download.FinAppletNormalDownloadState
import com.syvonix.lib.applet.main.download.FinAppletInfoStartState
import com.syvonix.lib.applet.main.download.FinAppletFrameworkStartState
import com.syvonix.lib.applet.main.download.FinAppletUnzipStartState
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback
import com.syvonix.lib.applet.main.state.FinAppletState
import com.syvonix.lib.applet.main.state.FinAppletStateManager
import com.syvonix.lib.applet.main.state.home.HomeLoadState
import com.syvonix.lib.applet.main.state.load.PageLoadState
import com.syvonix.lib.applet.main.state.load.ServiceReadyLoadState
import com.syvonix.lib.applet.main.state.load.ServiceStartLoadState
import com.syvonix.lib.applet.main.state.result.FailureState
import com.syvonix.lib.applet.main.state.result.SuccessState
import com.syvonix.lib.applet.main.state.start.ReadyState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletLoadingPage
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.network.locator.RestServiceProvider
import com.syvonix.lib.applet.orientation.landscape.LandscapeOrientationController
import com.syvonix.lib.applet.orientation.portrait.PortraitOrientationController
import com.syvonix.lib.applet.orientation.unlocked.UnlockedOrientationController
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.rest.model.DomainCrtReq
import com.syvonix.lib.applet.utils.StorageUtil
import com.google.gson.reflect.TypeToken
import com.talvenex.tong.R
import java.io.File
import kotlin.concurrent.thread

/**
 * What runs an applet on its screen: the loading page, the start state machine (info, framework,
 * package, service, page), the JS service and the page manager.
 */
class FinAppletContainer(val activity: FinAppHomeActivity) : FinAppletStateManager, IFinAppletEventCallback {

    private val application get() = activity.application

    val storeConfig: FinStoreConfig
        get() = activity.mFinAppInfo.finStoreConfig

    /** The host's configuration the screen was started with. */
    val finAppConfig: FinAppConfig
        get() = activity.finAppConfig

    private val loadingPage = FinAppletLoadingPage(activity)

    /** The loading page, laid over the applet until it has started. */
    val view: View
        get() = loadingPage

    val rootView: ViewGroup = activity.findViewById<ViewGroup>(R.id.root)!!

    private val loadingCallback = LoadingCallback { pageManager.currentPage }

    val appConfig = AppConfig(activity.finAppConfig.appletText) {
        File(StorageUtil.getMiniAppSoFile(activity, storeConfig.storeName, activity.mFinAppInfo.frameworkVersion,
            activity.mFinAppInfo.appId), "app-config.json")
    }

    val apisManager = ApisManager(activity)

    var appService: AppServiceView? = null
        private set

    val pageManager = FinAppletPageManager(this)

    val loader = FinAppletLoader(this)

    val loadingView = LoadingView()

    val launchOptions = LaunchOptions(activity.intent.getBooleanExtra(EXTRA_IS_PRELOAD, false))

    val reporter = FailureReporter()

    val appInfoManager by lazy { AppInfoManager(application, activity.finAppConfig, storeConfig) }
    val appletDownloader by lazy { AppletDownloader(application, activity.finAppConfig, storeConfig) }
    internal val frameworkManager by lazy { FrameworkManagerSync(application, activity.finAppConfig, storeConfig, this) }

    /** Whether the applet's group needs certificates for its domains, and those certificates. */
    var needCrt = false
        private set
    var domainCrtRepository: DomainCrtRepository? = null
        private set

    /** Checks the URLs the applet asks for against the run-time domains the store gave the applet (kept with it). */
    var domainChecker: DomainChecker? = null
        private set

    private var currentState: FinAppletState? = null

    /** Hears the service start and become ready; a ready service gets its first page. */
    val serviceEventListener = object : OnEventListener {
        override fun onServiceLoading() {
        }

        override fun onServiceStart() {
            FinAppTrace.d(TAG, "service started")
        }

        override fun onServiceReady() {
            pageManager.onServiceReady()
            transitionToPageLoadState(false)
        }
    }

    fun start() {
        CrashHandler.init()
        // the applet's config names its orientation; its controller applies it once the applet is ready
        appConfig.addOnInitializeCallback(object : AppConfig.OnInitializeCallback {
            override fun onInitialize(appConfig: AppConfig) {
                loadingCallback.addCallback(when (appConfig.pageOrientation) {
                    "landscape" -> LandscapeOrientationController(activity)
                    "auto" -> UnlockedOrientationController(activity)
                    else -> PortraitOrientationController(activity)
                })
            }
        })
        rootView.addView(loadingPage, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        loadingPage.setTitle(activity.mFinAppInfo.appTitle.ifEmpty { activity.mFinAppInfo.appId })
        rootView.addView(capsuleView, android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(android.widget.RelativeLayout.ALIGN_PARENT_END)
            val margin = (8 * activity.resources.displayMetrics.density).toInt()
            setMargins(margin, margin, margin, margin)
        })
        currentState = HomeLoadState(activity)
        transitionToColdStartState()
    }

    /** The host's native component classes by component name (FinAppConfig.nativeViewClasses). */
    val nativeViewClasses: Map<String, String>?
        get() = activity.finAppConfig.nativeViewClasses

    fun componentClassMap(): Map<String, String>? = nativeViewClasses

    fun orientation(): Int = activity.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT

    fun getAppDataSource(): FinAppDataSource = FinAppDataSource(activity.finAppConfig)

    fun getLoadingPage(): IFinAppletLoadingPage = loadingPage

    /** The capsule (more and close buttons) at the top right, over the pages and the loading page. */
    private val capsuleView = com.syvonix.lib.applet.page.view.CapsuleView(activity)

    fun getCapsuleView(): com.syvonix.lib.applet.page.view.CapsuleView = capsuleView

    /** The tab bar of the applet's config, made with the first page shown, on tab pages only. */
    var tabBar: com.syvonix.lib.applet.page.view.TabBarView? = null
        private set

    fun showTabBarFor(pagePath: String) {
        val config = appConfig.tabBar?.takeIf { !appConfig.isCustomTabBar } ?: return
        val bar = tabBar ?: com.syvonix.lib.applet.page.view.TabBarView(activity, config,
            activity.appContext.packageManager.packageDir()).also {
            tabBar = it
            rootView.addView(it, rootView.indexOfChild(view).coerceAtLeast(0), android.widget.RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (50 * activity.resources.displayMetrics.density).toInt()).apply {
                addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM)
            })
        }
        bar.visibility = if (bar.isTabPage(pagePath)) View.VISIBLE else View.GONE
        bar.select(pagePath)
    }

    /** Shows [text] as the badge of the tab [index]; null removes it. */
    fun setTabBarBadge(index: Int, text: String?) {
        tabBar?.setBadge(index, text)
    }

    /** Runs [block] on the page in web view [webViewId], if that page is shown. */
    fun withPage(webViewId: Int, block: com.syvonix.lib.applet.page.Page.() -> Unit) {
        val page = pageManager.currentPage ?: return
        if (page.currentPageCore.pageWebView.viewId == webViewId) page.block()
    }

    /** Runs [block] on the alert controller of the page in web view [webViewId], if that page is shown. */
    fun withAlertController(webViewId: Int, block: com.syvonix.lib.applet.page.AlertController.() -> Unit) {
        withPage(webViewId) { alertController.block() }
    }

    fun getLoadingCallback(): LoadingCallback? = loadingCallback

    fun requestAppConfig(callback: AppConfigRequest.Callback) {
        callback.onAppConfigReady(appConfig)
    }

    /** Makes the JS service of the applet and loads it. */
    fun loadService() {
        val service = appService ?: AppServiceView(activity, serviceEventListener, apisManager).also {
            appService = it
            rootView.addView(it, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        eventReporter().report("load_service_start")
        service.loadService()
    }

    /**
     * The applet's group: where it needs certificates, they are fetched from the store and kept
     * (encrypted) on the device, and requests to its domains must match them.
     */
    fun loadGroup(groupId: String, crt: Boolean) {
        needCrt = crt
        if (!crt) return
        val store = StoreManager.getInstance(application).getDomainCrtStore(groupId)
        domainCrtRepository = DomainCrtRepository().apply { setCrts(store.loadAll()) }
        thread(name = "DomainCrt") {
            try {
                val response = RestServiceProvider.getRestService()
                    .getDomainCrts(gSon.toJson(storeConfig), DomainCrtReq(groupId)).execute()
                val body = response.body()
                if (response.isSuccessful && body != null && body.isOk() && body.data != null) {
                    val crts: List<DomainCrt> = gSon.fromJson(body.data, object : TypeToken<List<DomainCrt>>() {}.type)
                    store.save(crts)
                    domainCrtRepository?.setCrts(crts)
                }
            } catch (e: Exception) {
                FinAppTrace.e(TAG, "domain certificates of $groupId failed", e)
            }
        }
    }

    private fun eventReporter() = activity.appContext.eventReporter

    // ---------------------------------------------------------------- IFinAppletEventCallback

    override fun onEvent(event: String, needTransitionAppletState: Boolean, params: Map<String, Any?>?) {
        eventReporter().report(event)
        if (needTransitionAppletState) activity.runOnUiThread { transitionState(event) }
    }

    override fun trackEvent(event: String, needTransitionAppletState: Boolean, params: Map<String, Any?>?) {
        onEvent(event, needTransitionAppletState, params)
    }

    // ---------------------------------------------------------------- FinAppletStateManager

    override fun transitionToCheckUpdateState(finAppInfo: FinAppInfo, localApplet: FinApplet,
                                              finAppletEventCallback: IFinAppletEventCallback) {
        enter(FinAppletCheckUpdateState(activity, finAppInfo, localApplet, finAppletEventCallback))
    }

    override fun transitionToNormalDownloadState(finAppInfo: FinAppInfo, finAppletEventCallback: IFinAppletEventCallback) {
        enter(FinAppletNormalDownloadState(activity, finAppInfo, finAppletEventCallback))
    }

    override fun transitionToCryptDownloadState(finAppInfo: FinAppInfo, finAppletEventCallback: IFinAppletEventCallback) {
        enter(FinAppletCryptDownloadState(activity, finAppInfo, finAppletEventCallback))
    }

    override fun transitionToDirectDownloadState(finAppInfo: FinAppInfo, finAppletEventCallback: IFinAppletEventCallback) {
        enter(FinAppletDirectDownloadState(activity, finAppInfo, finAppletEventCallback))
    }

    override fun transitionToColdStartState() {
        activity.mFinAppInfo.launchTime = System.currentTimeMillis()
        enter(ReadyState(activity))
    }

    override fun transitionToHotStartState() {
        transitionToPageLoadState(true)
    }

    override fun transitionToServiceLoadState() {
        currentState = HomeLoadState(activity)
        domainChecker = DomainChecker(activity.appContext, StoreManager.getInstance(application).appletStore
            .load(activity.mFinAppInfo.appId)?.runtimeDomain, false)
        loadService()
    }

    override fun transitionToServiceReadyState(eventListener: OnEventListener, params: String?) {
        appService?.setServiceReady(true)
        enter(ServiceReadyLoadState(activity, eventListener, params))
    }

    override fun transitionToServiceStartState(eventListener: OnEventListener, params: String?) {
        enter(ServiceStartLoadState(activity, eventListener, params))
    }

    override fun transitionToPageLoadState(isHotStart: Boolean) {
        enter(PageLoadState(activity, isHotStart))
    }

    override fun transitionToSuccessState(startType: String, pagePath: String) {
        currentState = SuccessState(activity, startType, pagePath)
        loadingCallback.notifyReady()
    }

    override fun transitionToFailureState(error: Error, alert: Boolean) {
        enter(FailureState(activity, error, alert))
    }

    override fun transitionToPageFailureState(pageCore: PageCore, error: Error) {
        pageCore.error = error
        transitionToFailureState(error, false)
    }

    /** Moves the start on by a step's name: info, framework, unzip and download each have a state. */
    override fun transitionState(event: String) {
        if (currentState is FailureState) return
        currentState = when {
            event.startsWith("get_applet_info") -> FinAppletInfoStartState(activity)
            event.startsWith("get_framework_info") || event.startsWith("download_framework") -> FinAppletFrameworkStartState(activity)
            event.startsWith("unzip_framework") -> FinAppletUnzipStartState(activity)
            event.startsWith("download_applet") -> FinAppletLoadingDownloadState(activity)
            else -> currentState
        }
    }

    /** The state becomes the current one before it does its work (which may move on at once). */
    private fun enter(state: FinAppletState) {
        currentState = state
        state.onCreate()
    }

    override fun getCurrentFinAppletState(): FinAppletState = currentState ?: HomeLoadState(activity).also { currentState = it }

    // ---------------------------------------------------------------- parts

    /** The progress indicator of the loading page. */
    inner class LoadingView {
        fun show(loading: Boolean) {
            loadingPage.setProgressVisible(loading)
        }

        fun hide() {
            loadingPage.setProgressVisible(false)
        }

        fun showFailure(title: String, message: String) {
            loadingPage.visibility = View.VISIBLE
            loadingPage.showFailure(title, message)
        }
    }

    /** How the screen was started: preloaded (before the user opened it) or not. */
    class LaunchOptions(private val preloaded: Boolean) {
        fun isPreloaded(): Boolean = preloaded
    }

    /** Records failed starts with the store's private data report. */
    inner class FailureReporter {
        fun report(type: String, desc: String) {
            val info = activity.mFinAppInfo
            eventRecorder.recordAppletStartFailEvent(info.appId, info.appVersion, info.sequence, info.isGrayVersion,
                info.frameworkVersion, info.groupId, storeConfig.apiServer, "$type $desc".trim(), System.currentTimeMillis())
        }

        fun report(pageCore: PageCore?, error: Error) {
            report(pageCore?.pagePath ?: "page", "${error.title}: ${error.message}")
        }
    }

    companion object {
        private const val TAG = "FinAppletContainer"
        const val EXTRA_IS_PRELOAD = "isPreload"
    }
}

/**
 * Starts the applet: picks how it is fetched (the package on the device, checked for updates; by
 * its QR code info; by the full info the host gave; or from the store) and times the launch.
 */
class FinAppletLoader(private val container: FinAppletContainer) {

    private var loadingStart = 0L

    fun startLoading() {
        loadingStart = System.currentTimeMillis()
        val activity = container.activity
        val info = activity.mFinAppInfo
        if (info.grayAppletVersionConfigs == null && info.appId.isNotEmpty()) {
            info.grayAppletVersionConfigs = GrayVersionManager.getGrayVersionConfigs(info.appId)
        }
        val local = container.appletDownloader.getDownloadedApplet(info.appId, info.appType)
        when {
            local != null -> container.transitionToCheckUpdateState(info, local, container)
            info.cryptInfo.isNotEmpty() || (info.appId.isEmpty() && info.codeId.isNotEmpty()) ->
                container.transitionToCryptDownloadState(info, container)
            info.url.isNotEmpty() -> container.transitionToDirectDownloadState(info, container)
            else -> container.transitionToNormalDownloadState(info, container)
        }
    }

    /** The applet has started: the loading page goes. */
    fun prepare() {
        container.getLoadingCallback()?.setLoading(false)
        container.getLoadingCallback()?.setLoadingVisible(false)
    }

    /** Milliseconds since the loading began. */
    fun launchDuration(): Long = if (loadingStart == 0L) 0L else System.currentTimeMillis() - loadingStart
}
