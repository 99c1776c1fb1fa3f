package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppInfo

object AppletMainHelper {

    /** Whether the applet comes in subpackages (its info names packages). */
    @JvmStatic
    fun isSubpackageEnabled(appInfo: FinAppInfo): Boolean = !appInfo.packages.isNullOrEmpty()
}
