package com.syvonix.lib.applet.modules.supervise.model

/**
 * The device and app facts a regulator asks an applet for.
 */
data class SuperviseInfo(
    val systemVersion: String,
    val imei: String,
    val deviceModel: String,
    val deviceBrand: String,
    val imsi: String,
    val iccid: String,
    val meid: String,
    val macAddress: String,
    val deviceId: String,
    val ipAddress: String,
    val longitude: String,
    val latitude: String,
    val appName: String,
    val appVersion: String,
    val packageName: String
)
