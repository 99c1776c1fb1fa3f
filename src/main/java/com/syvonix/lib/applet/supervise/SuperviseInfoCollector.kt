/*
 * Builds a SuperviseInfo snapshot of the device and host app: OS version, device model, brand and
 * id, IP address, app name, version name and package name.
 */
package com.syvonix.lib.applet.supervise

import android.content.Context
import com.syvonix.lib.applet.modules.common.DeviceInfoProvider
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.modules.common.androidSystemVersion
import com.syvonix.lib.applet.modules.supervise.model.SuperviseInfo
import com.syvonix.lib.applet.utils.AppInfoUtils

class SuperviseInfoCollector(private val context: Context) {
    /**
     * Each call makes a new DeviceInfoProvider and reads every value fresh. Nullable results
     * become empty strings, and the other positions are filled with literal empty strings.
     */
    fun collect(): SuperviseInfo {
        val commonInfo = DeviceInfoProvider(context)
        val mPackageName = context.packageName

        return SuperviseInfo(
            androidSystemVersion,
            "",
            commonInfo.getDeviceModel() ?: "",
            commonInfo.getDeviceBrand(),
            "",
            "",
            "",
            "",
            commonInfo.getDeviceId(),
            NetworkUtils.getIpAddress() ?: "",
            "",
            "",
            AppInfoUtils.getAppName(context) ?: "",
            AppInfoUtils.getVersionName(context) ?: "",
            mPackageName
        )
    }
}
