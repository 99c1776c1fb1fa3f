package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppInfo

object FinAppInfoChecks {

    /** An info without an applet id or store server can't name an applet of a store. */
    @JvmStatic
    fun isInvalid(finAppInfo: FinAppInfo?): Boolean =
        finAppInfo == null || finAppInfo.appId.isBlank() || finAppInfo.finStoreConfig.apiServer.isBlank()
}
