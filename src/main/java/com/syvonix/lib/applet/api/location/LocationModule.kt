/*
 * Exposes location tracking to an applet when a map SDK or an external location client is
 * available, and hands the actual tracking to a LocationManager that invoke creates on first use.
 * Each start request passes the applet scope check, then the system fine and coarse location
 * permission, and only then reports success and starts updates. Fixes and errors are pushed back
 * to the applet as onLocationChange and onLocationChangeError events. Background starts also ask
 * other instances by broadcast whether they already track in the background, and are refused if
 * one replies within 200 ms. apis() sets locationClientFrom, which the start methods read with !!,
 * so it must run before them.
 */
package com.syvonix.lib.applet.api.location

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

import com.syvonix.lib.applet.api.AppletApi
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.common.broadcastPermission
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.LocationCallback
import com.syvonix.lib.applet.sdk.location.model.Location
import com.syvonix.lib.applet.utils.MainThread
import com.syvonix.xlog.FLog

import java.util.Locale

import org.json.JSONObject

class LocationModule(private val activity: FinAppHomeActivity) : AppletApi(activity) {

    companion object {}

    /**
     * Only invoke creates it; the lifecycle methods and the receiver check isInitialized before
     * using it.
     */
    private lateinit var locationManager: LocationManager
    /**
     * Holds "mapSdk" or "extSdk", or stays null when neither client exists, in which case no APIs
     * are offered.
     */
    private var locationClientFrom: String? = null
    /**
     * Identifies this instance in broadcasts, so it can skip its own queries and pick out replies
     * meant for it.
     */
    private val sender by lazy { hashCode().toString() }
    /**
     * Numbers each background check, so a reply can be matched to the query it answers.
     */
    private var locationBackgroundCount = 0
    /**
     * Holds the query numbers that received a reply; checkLocationBackgroundCount reads and
     * removes them after its wait.
     */
    private val isLocationBackgroundTimesList by lazy { mutableListOf<Int>() }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val senderFrom = intent.getStringExtra("sender")
            when (action) {
                "LocationModule.CHECK_LOCATION_BACKGROUND" -> {
                    // Answers only queries from another instance, and only when this instance has
                    // a manager that reports background location as allowed. A query this instance
                    // sent itself comes back to it and is ignored here.
                    if (senderFrom != sender && ::locationManager.isInitialized && locationManager.isLocationBackgroundAllowed()) {
                        val times = intent.getIntExtra("times", 0)
                        context.sendBroadcast(Intent("LocationModule.IS_LOCATION_BACKGROUND").also {
                            it.putExtra("sender", senderFrom) // 回复给查询方，表明自身处于后台定位状态
                            it.putExtra("times", times) // 告诉对方本回复对应其哪次查询
                        }, broadcastPermission(activity))
                    }
                }
                "LocationModule.IS_LOCATION_BACKGROUND" -> {
                    // Every registered instance receives each reply, so only replies addressed to
                    // this instance's sender are recorded.
                    if (senderFrom == sender) {
                        val times = intent.getIntExtra("times", 0)
                        isLocationBackgroundTimesList.add(times)
                    }
                }
            }
        }
    }

    override fun apis(): Array<String> {
        // The map SDK is preferred when both clients are present.
        if (isLocationSdkImplemented()) {
            locationClientFrom = "mapSdk"
        } else if (isLocationClientAvailable()) {
            locationClientFrom = "extSdk"
        }
        return if (locationClientFrom != null) {
            arrayOf(
                    "startLocationUpdate",
                    "startLocationUpdateBackground",
                    "stopLocationUpdate"
            )
        } else {
            emptyArray()
        }
    }

    override fun invoke(appId: String, event: String, param: JSONObject, callback: ICallback) {
        FLog.d("LocationModule", "invoke(event=$event, params=$param)")
        if (!::locationManager.isInitialized) {
            locationManager = LocationManager()
        }
        when (event) {
            "stopLocationUpdate" -> {
                stopLocationUpdate(callback)
            }
            "startLocationUpdate" -> {
                // Runs only after scope and permission are both granted; success is reported
                // before updates actually start.
                val activated = {
                    callback.onSuccess(null)
                    startLocationUpdate(getCoordType(param))
                }
                // 先检查小程序定位授权，再申请系统定位权限
                runWithLocationScopeAndPermission(event, appId, false, callback, activated)
            }
            "startLocationUpdateBackground" -> {
                val activated = {
                    checkLocationBackgroundCount {
                        // False means another instance answered this query in time, for example a
                        // reply carrying times=3 for this instance's third check.
                        if (it) {
                            callback.onSuccess(null)
                            startLocationUpdateBackground(getCoordType(param))
                        } else {
                            fail(callback, "reach max concurrent background count")
                        }
                    }
                }
                // 先检查小程序定位授权，再申请系统定位权限
                runWithLocationScopeAndPermission(event, appId, true, callback, activated)
            }
        }
    }

    override fun onCreate() {
        val filter = IntentFilter()
        filter.addAction("LocationModule.CHECK_LOCATION_BACKGROUND")
        filter.addAction("LocationModule.IS_LOCATION_BACKGROUND")
        // The receiver is exported so other instances can reach it, and broadcastPermission
        // restricts who may send to it.
        ContextCompat.registerReceiver(activity, receiver, filter, broadcastPermission(activity), null, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onDestroy() {
        // Undoes the registration made in onCreate before the manager is torn down.
        activity.unregisterReceiver(receiver)
        if (::locationManager.isInitialized) {
            locationManager.onDestroy(activity)
        }
    }

    override fun onPause() {
        if (::locationManager.isInitialized) {
            locationManager.onPause(activity)
        }
    }

    override fun onResume() {
        if (::locationManager.isInitialized) {
            locationManager.onResume(activity)
        }
    }

    private fun startLocationUpdateBackground(coordType: CoordType) {
        // Fixes and failures are forwarded to the applet through the shared event helpers;
        // onStartLocation does nothing.
        locationManager.startLocationUpdateBackground(locationClientFrom!!, activity, coordType, object : LocationCallback {
            override fun onStartLocation() {
            }

            override fun onLocationResult(location: Location) {
                onLocationChange(location)
            }

            override fun onFailure(error: String?) {
                FLog.d("LocationModule", "startLocationUpdateBackground failure: $error")
                onLocationChangeError(error)
            }

        })
    }

    /**
     * "wgs84" gives WGS84; anything else, such as "bd09" or a missing key, falls back to GCJ02.
     */
    private fun getCoordType(param: JSONObject): CoordType {
        var type = param.optString("type", CoordType.GCJ02.name.lowercase())
        if (type != CoordType.WGS84.name.lowercase()) {
            type = CoordType.GCJ02.name.lowercase()
        }
        return CoordType.valueOf(type.uppercase(Locale.getDefault()))
    }

    private fun runWithLocationScopeAndPermission(event: String, appId: String, isBackground: Boolean, callback: ICallback, activated: () -> Unit) {
        val scopeManager = AppletScopeManager(context, appId)
        val request = ScopeRequest()
        // Background requests need their own scope, separate from the foreground location scope.
        if (isBackground){
            request.addScope("scope.userLocationBackground")
        } else {
            request.addScope("scope.userLocation")
        }
        // If the scope is refused, authDeny is reported and the system permission is never
        // requested.
        scopeManager.requestScope(request) {
            if (it) {
                // Only onGranted leads to activated; a denial or an applet-level ban reports its
                // own error for this event.
                activity.askForPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )
                        .onGranted {
                            activated()
                        }
                        .onDenied {
                            FLog.d("LocationModule", "定位失败，未授予定位权限!")
                            unauthorized(callback, event, it)
                        }
                        .onDisallowByApplet {
                            FLog.d("LocationModule", "定位失败，SDK设置了禁止主动发起运行时权限申请!")
                            disableAuthorized(callback, event)
                        }.go()
            } else {
                authDeny(callback, event)
            }
        }
    }

    /**
     * 广播询问其他实例是否已在后台定位，若在等待期内收到回复则不允许再开启后台定位。
     */
    private fun checkLocationBackgroundCount(allow: (Boolean) -> Unit) {
        // Pre-increment, so the first check uses times=1 and each later check gets a new number.
        val times = ++locationBackgroundCount
        activity.sendBroadcast(Intent("LocationModule.CHECK_LOCATION_BACKGROUND").also {
            it.putExtra("sender", sender)
            it.putExtra("times", times)
        }, broadcastPermission(activity))

        // 简单采用延时等待，看是否收到回复
        MainThread.handler().postDelayed({
            // Allows the start only if no reply for this number arrived during the wait; the entry
            // is removed before allow is called.
            val contains = isLocationBackgroundTimesList.contains(times)
            isLocationBackgroundTimesList.remove(times)
            allow(!contains)
        }, 200)
    }

    private fun startLocationUpdate(coordType: CoordType) {
        // Same flow as the background variant, but it asks the manager for foreground updates
        // only.
        locationManager.startLocationUpdate(locationClientFrom!!, activity, coordType, object : LocationCallback {
            override fun onStartLocation() {
            }

            override fun onLocationResult(location: Location) {
                onLocationChange(location)
            }

            override fun onFailure(error: String?) {
                FLog.d("LocationModule", "startLocationUpdate failure: $error")
                onLocationChangeError(error)
            }

        })
    }

    private fun stopLocationUpdate(callback: ICallback) {
        // The manager receives the caller's callback, so it is the one that reports the result of
        // stopping.
        locationManager.stopLocationUpdate(activity, callback)
    }

    private fun onLocationChange(location: Location) {
        val jsonObject = JSONObject().apply {
            // Both accuracy and horizontalAccuracy carry location.accuracy; verticalAccuracy is
            // sent separately.
            put("type", location.coordType)
            put("latitude", location.latitude)
            put("longitude", location.longitude)
            put("speed", location.speed)
            put("accuracy", location.accuracy)
            put("altitude", location.altitude)
            put("verticalAccuracy", location.verticalAccuracy)
            put("horizontalAccuracy", location.accuracy)
        }
        // Delivered to the applet as an event, not through a per-call callback, so every fix after
        // the start goes out this way.
        activity.notifyServiceSubscribeHandler("onLocationChange", jsonObject.toString(), 0)
    }

    private fun onLocationChangeError(error: String?) {
        val jsonObject = JSONObject().apply {
            // With org.json, putting a null value removes the key, so a null error sends an object
            // without errMsg.
            put("errMsg", error)
        }
        activity.notifyServiceSubscribeHandler("onLocationChangeError", jsonObject.toString(), 0)
    }
}
