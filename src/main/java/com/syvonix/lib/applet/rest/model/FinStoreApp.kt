/*
 * Holds one applet version as the store sends it and turns it into a FinApplet record. toFinApplet
 * merges the store's fields with the locally cached applet. Usage counters always carry over. The
 * saved package path carries over only when version, sequence and file MD5 all match, so a changed
 * version starts with no path. The caller supplies the applet type, the api server (used as both
 * apiUrl and finStoreName) and the answer's hashcode.
 */
package com.syvonix.lib.applet.rest.model

import com.syvonix.lib.applet.cache.AppletCache
import com.syvonix.lib.applet.db.entity.FinApplet

/**
 * One applet version as the store describes it.
 */
data class FinStoreApp(
    var appId: String = "",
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
    var runtimeDomain: AppRuntimeDomain? = null
) {
    /**
     * The applet this version makes, keeping where the same version was saved and its usage from
     * the local store.
     */
    fun toFinApplet(store: AppletCache, appType: String, apiServer: String, hashcode: String?): FinApplet {
        // The locally cached record for this appId; it may be null.
        val local = store.load(appId)
        // A local 1.0.2 with sequence 5 whose fileMd5 differs from the store's counts as a new
        // version, so its path is dropped.
        val sameVersion = local != null && local.version == version && local.sequence == sequence && local.fileMd5 == fileMd5
        return FinApplet(
            id = appId, codeId = codeId, name = name, icon = icon, description = description,
            thumbnail = thumbnail, version = version, versionDescription = versionDescription,
            sequence = sequence, inGrayRelease = inGrayRelease, groupId = groupId, groupName = groupName,
            developer = developer, developerStatus = developerStatus, createdBy = createdBy,
            createdTime = createdTime, info = info, wechatLoginInfo = wechatLoginInfo, appTag = appTag,
            privacySettingType = privacySettingType, frameworkVersion = frameworkVersion, url = url,
            fileMd5 = fileMd5, packages = packages, needCrt = needCrt, runtimeDomain = runtimeDomain, appletType = appType,
            apiUrl = apiServer, finStoreName = apiServer, hashcode = hashcode,
            path = if (sameVersion) local!!.path else "",
            timeLastUsed = local?.timeLastUsed ?: 0L,
            numberUsed = local?.numberUsed ?: 0
        )
    }
}
