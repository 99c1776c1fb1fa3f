package com.syvonix.lib.applet.rest.model

import com.syvonix.lib.applet.network.signParams

data class AppletInfoReqExt(var key: String = "", var value: String = "")

/**
 * Looks an applet up by the code id of its QR code.
 */
class AppletInfoReq(
    var apiServer: String,
    var codeId: String,
    var grayAppletVersionConfigs: List<GrayAppletVersionConfig>,
    var extInfos: List<AppletInfoReqExt> = emptyList(),
    var appType: String = ""
) : SignReq() {
    override fun signFields() = listOf("codeId=$codeId", "appType=$appType")
}

/**
 * Asks for one version (sequence) of an applet.
 */
class AppletInfoVersionReq(var appId: String, var sequence: Int, var userId: String) : SignReq() {
    override fun signFields() = listOf("appId=$appId", "sequence=$sequence", "userId=$userId")
}

class Exp(var ext: Map<String, Any?> = emptyMap())

/**
 * Asks for the version of an applet the store's gray-release rules give this device.
 */
class GrayAppletVersionReq(
    var appId: String,
    var grayAppletVersionConfigs: List<GrayAppletVersionConfig>,
    var exp: Exp
) : SignReq() {
    override fun signFields() = listOf("appId=$appId")

    /** The encrypted request signs the gray-release rules too. */
    fun generateSignV2(sdkSecret: String, cryptType: String) {
        sign = signParams(sdkSecret, cryptType,
            "appId=$appId", "grayAppletVersionConfigs=${grayAppletVersionConfigs.joinToString(",") { it.key + ":" + it.value }}",
            "timestamp=$timestamp", "uuid=$uuid")
    }
}

class GrayAppletVersionBatchReq(var appIds: List<String> = emptyList(), var grayAppletVersionConfigs: List<GrayAppletVersionConfig> = emptyList())

class GrayAppletVersionBatchResp(var appList: List<FinStoreApp> = emptyList())
