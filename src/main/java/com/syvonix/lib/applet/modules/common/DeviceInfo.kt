package com.syvonix.lib.applet.modules.common

import android.content.Context
import android.os.Build
import com.syvonix.lib.applet.privatereport.FinAppProcessEventRecorder
import com.syvonix.lib.applet.privatereport.IEventRecorder

/** "Android" and the system's release, e.g. "Android 15". */
val androidSystemVersion: String
    get() = "Android ${Build.VERSION.RELEASE}"

/**
 * The applet process records its events through the host process's service.
 */
val eventRecorder: IEventRecorder by lazy { FinAppProcessEventRecorder() }

/**
 * The device's model, brand and id.
 */
class DeviceInfoProvider(private val context: Context) {

    fun getDeviceModel(): String? = Build.MODEL

    fun getDeviceBrand(): String = Build.BRAND ?: ""

    fun getDeviceId(): String = DeviceIdHelper(context).getDeviceId()
}
