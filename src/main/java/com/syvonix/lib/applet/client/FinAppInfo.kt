package com.syvonix.lib.applet.client

import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig
import com.syvonix.lib.applet.rest.model.Package
import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * What the runtime knows of one applet: its identity and version from the store, where its
 * package lies, and how it was started. Carried to the applet screen as JSON.
 */
class FinAppInfo {
    var appId: String = ""
    var appType: String = "release"
    var codeId: String = ""
    var userId: String = ""
    var developerStatus: Int = 0
    var appAvatar: String = ""
    var appTitle: String = ""
    var appDescription: String = ""
    var appThumbnail: String = ""
    var appVersion: String = ""
    var appVersionDescription: String = ""
    var sequence: Int = 0
    var isGrayVersion: Boolean = false
    /** The same flag as [isGrayVersion]. */
    var grayVersion: Boolean
        @JvmName("grayVersionValue") get() = isGrayVersion
        @JvmName("grayVersionValue") set(value) {
            isGrayVersion = value
        }
    var groupId: String = ""
    var groupName: String = ""
    var info: Map<String, Any?>? = null
    var frameworkVersion: String = ""
    var createdBy: String = ""
    var createdTime: Long = 0L
    var md5: String = ""
    var packages: List<Package>? = null
    var wechatLoginInfo: Map<String, Any?>? = null
    var appTag: String = ""
    var privacySettingType: Int = 0
    var appPath: String = ""
    var cryptInfo: String = ""
    var finStoreConfig: FinStoreConfig = FinStoreConfig()
    var grayAppletVersionConfigs: List<GrayAppletVersionConfig>? = null
    var startParams: StartParams? = null
    /** Where the applet's whole package is downloaded from, where the host gives it. */
    var url: String = ""
    /** URL schemes the applet may open other apps with; null takes the host's. */
    var schemes: List<String>? = null
    /** When the host asked for the applet and when its screen began loading it. */
    var startTime: Long = 0L
    var launchTime: Long = 0L

    /**
     * Where the applet opens: a page, its query string and who sent the user there.
     */
    class StartParams(
        var pageURL: String? = null,
        var launchParams: String? = null,
        var referrerInfo: JsonElement? = null
    ) {
        fun deepCopy(): StartParams = StartParams(pageURL, launchParams, referrerInfo?.deepCopy())
    }

    override fun toString(): String = Gson().toJson(this)
}
