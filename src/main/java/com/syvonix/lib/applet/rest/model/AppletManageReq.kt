package com.syvonix.lib.applet.rest.model

/** Asks the store for the applets the user may manage. */
class GetUserManageAppletListReq(var appId: String, var extInfos: List<AppletInfoReqExt>) : SignReq() {
    override fun signFields() = listOf("appId=$appId")
}

/** Asks the store for the versions of an applet the user manages. */
class GetAppletVersionListReq(var appId: String, var extInfos: List<AppletInfoReqExt>) : SignReq() {
    override fun signFields() = listOf("appId=$appId")
}
