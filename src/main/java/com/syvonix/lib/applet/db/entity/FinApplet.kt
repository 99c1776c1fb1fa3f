package com.syvonix.lib.applet.db.entity

import com.syvonix.lib.applet.rest.model.Package

/**
 * A locally known applet: the store's description of one version, where its package was saved
 * and how often it was used. Kept by AppletCache.
 */
data class FinApplet(
    var id: String = "",
    var codeId: String = "",
    var name: String = "",
    var icon: String = "",
    var description: String = "",
    var thumbnail: String = "",
    var version: String = "",
    var versionDescription: String = "",
    var sequence: Int = 0,
    var inGrayRelease: Boolean = false,
    var groupId: String = "",
    var groupName: String = "",
    var developer: String = "",
    var developerStatus: Int = 0,
    var createdBy: String = "",
    var createdTime: Long = 0L,
    var info: Map<String, Any?>? = null,
    var wechatLoginInfo: Map<String, Any?>? = null,
    var appTag: String = "",
    var privacySettingType: Int = 0,
    var frameworkVersion: String = "",
    var url: String = "",
    var fileMd5: String = "",
    var packages: List<Package>? = null,
    var needCrt: Boolean = false,
    /** The domains the applet may reach at run time, as the store gave them. */
    var runtimeDomain: com.syvonix.lib.applet.rest.model.AppRuntimeDomain? = null,
    var appletType: String = "",
    var apiUrl: String = "",
    var finStoreName: String = "",
    var hashcode: String? = null,
    var path: String = "",
    var timeLastUsed: Long = 0L,
    var numberUsed: Int = 0
) {
    val isNeedCrt: Boolean
        get() = needCrt
}
