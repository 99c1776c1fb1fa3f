package com.syvonix.lib.applet.utils

import android.content.Context

/**
 * The host app's name and version, as its package manager gives them.
 */
object AppInfoUtils {

    @JvmStatic
    fun getAppName(context: Context): String? = try {
        context.applicationInfo.loadLabel(context.packageManager).toString()
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun getVersionName(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }
}
