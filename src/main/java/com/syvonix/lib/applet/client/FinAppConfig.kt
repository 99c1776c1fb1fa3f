package com.syvonix.lib.applet.client

import com.talvenex.tong.api.HostConfig

/**
 * The host's configuration of the applet runtime, made with [Builder].
 */
class FinAppConfig private constructor(builder: Builder) {

    val isDebugMode: Boolean = builder.debugMode
    val sdkKey: String = builder.sdkKey
    val sdkSecret: String = builder.sdkSecret
    /** The store host as given, or where the app's host setting points it (see HostConfig). */
    val apiUrl: String = HostConfig.url(builder.apiUrl)
        .let { if (builder.apiUrl.endsWith("/")) it else it.removeSuffix("/") }
    val apiPrefix: String = builder.apiPrefix
    val encryptionType: String = builder.encryptionType
    var userId: String = builder.userId
    val appletDebugMode: AppletDebugMode = builder.appletDebugMode
    val appletText: String? = builder.appletText
    /** URL schemes every applet may open other apps with. */
    val schemes: List<String>? = builder.schemes
    /** Class names of the host's hooks, loaded by name: the watermark factory and app.json handler. */
    val watermarkFactoryClass: String? = builder.watermarkFactoryClass
    val appJsonHandlerClass: String? = builder.appJsonHandlerClass
    /** Class names of the host's native components by component name ("live-pusher", "live-player", "camera"). */
    val nativeViewClasses: Map<String, String>? = builder.nativeViewClasses
    /** Whether the applet's service may run on J2V8 where the runtime is present. */
    val isEnableJ2V8: Boolean = builder.enableJ2V8
    val uiConfig: UIConfig? = builder.uiConfig
    /** Whose word counts on screenshots: the host's global setting or the applet's app.json. */
    val screenShotPriority: FinAppConfigPriority = builder.screenShotPriority
    /** Whether certificate errors are let through for applets run from a package on the device. */
    val isIgnoreWebviewCertAuth: Boolean = builder.ignoreWebviewCertAuth
    /** Whether applets may not read the supervision info (getSuperviseInfo). */
    val isDisableGetSuperviseInfo: Boolean = builder.disableGetSuperviseInfo
    /** Headers the host adds to the applets' uploads. */
    val header: Map<String, String>? = builder.header

    /** The applet screen's looks: its floating-window mode. */
    class UIConfig(val floatWindowConfig: FloatWindowConfig? = null)

    class FloatWindowConfig(val floatMode: Boolean = false, val width: Int = 0, val height: Int = 0)

    /**
     * The store named by the builder's key, secret, URL and prefix.
     */
    val finStoreConfigs: List<FinStoreConfig> = listOf(
        FinStoreConfig(
            sdkKey = sdkKey,
            sdkSecret = sdkSecret,
            apiServer = apiUrl,
            apmServer = apiUrl,
            apiPrefix = apiPrefix,
            cryptType = encryptionType,
            storeName = apiUrl
        )
    )

    enum class AppletDebugMode {
        appletDebugModeUndefined,
        appletDebugModeEnable,
        appletDebugModeForbidden
    }

    class Builder {
        internal var debugMode = false
        internal var sdkKey = ""
        internal var sdkSecret = ""
        internal var apiUrl = ""
        internal var apiPrefix = "/api/v1/mop/"
        internal var encryptionType = "MD5"
        internal var userId = ""
        internal var appletDebugMode = AppletDebugMode.appletDebugModeUndefined
        internal var appletText: String? = null
        internal var schemes: List<String>? = null
        internal var watermarkFactoryClass: String? = null
        internal var appJsonHandlerClass: String? = null
        internal var nativeViewClasses: Map<String, String>? = null
        internal var enableJ2V8 = false
        internal var uiConfig: UIConfig? = null
        internal var screenShotPriority = FinAppConfigPriority.GLOBAL
        internal var ignoreWebviewCertAuth = false
        internal var disableGetSuperviseInfo = false
        internal var header: Map<String, String>? = null

        fun setDebugMode(debugMode: Boolean) = apply { this.debugMode = debugMode }
        fun setSdkKey(sdkKey: String) = apply { this.sdkKey = sdkKey }
        fun setSdkSecret(sdkSecret: String) = apply { this.sdkSecret = sdkSecret }
        fun setApiUrl(apiUrl: String) = apply { this.apiUrl = apiUrl }
        fun setApiPrefix(apiPrefix: String) = apply { this.apiPrefix = apiPrefix }
        fun setEncryptionType(encryptionType: String) = apply { this.encryptionType = encryptionType }
        fun setScreenShotPriority(priority: FinAppConfigPriority) = apply { this.screenShotPriority = priority }
        fun setNativeViewClasses(nativeViewClasses: Map<String, String>?) = apply { this.nativeViewClasses = nativeViewClasses }
        fun setIgnoreWebviewCertAuth(ignore: Boolean) = apply { this.ignoreWebviewCertAuth = ignore }
        fun setDisableGetSuperviseInfo(disable: Boolean) = apply { this.disableGetSuperviseInfo = disable }
        fun setHeader(header: Map<String, String>?) = apply { this.header = header }
        fun build() = FinAppConfig(this)
    }
}
