/*
 * Two availability checks and two factories reach plugin location code only through reflection.
 * One pair works with a client class that is built directly through its constructor. The other
 * works with a utility class whose static methods report support and build a client. The factories
 * let every reflection exception propagate, so calling the matching check first avoids a
 * ClassNotFoundException.
 */
package com.syvonix.lib.applet.api.location

import android.content.Context
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.ILocationClient
import com.syvonix.lib.applet.sdk.location.LocationCallback

// The location implementations live in optional plugins and are loaded by reflection.

fun isLocationClientAvailable(): Boolean {
    // Class.forName also initializes the class, so static initializers of the plugin run on the
    // first successful check.
    return try {
        Class.forName("com.syvonix.mop.plugins.modules.location.LocationClient")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}

fun isLocationSdkImplemented(): Boolean {
    try {
        val cls = Class.forName("com.syvonix.mop.plugins.maps.location.LocationUtils")
        val method = cls.getDeclaredMethod("isImplementationLocationSdk")
        // A null receiver works only for a static method. Exceptions other than the two caught,
        // such as an InvocationTargetException thrown inside the method, escape to the caller.
        return method.invoke(null) as Boolean
    } catch (e: ClassNotFoundException) {
    } catch (e: NoSuchMethodException) {
    }
    // Reached only when the utility class or its method is missing.
    return false
}

fun newLocationClient(
    ctx: Context,
    init: Boolean,
    onTime: Boolean,
    latest: Boolean,
    coordType: CoordType?,
    locationCallback: LocationCallback
): ILocationClient {
    val locationClientCls = Class.forName("com.syvonix.mop.plugins.modules.location.LocationClient")
    // Boolean::class.java is the primitive boolean type, so the constructor must declare primitive
    // booleans in exactly this order, or NoSuchMethodException is thrown.
    val ctor = locationClientCls.getDeclaredConstructor(
        Context::class.java,
        Boolean::class.java,
        Boolean::class.java,
        Boolean::class.java,
        CoordType::class.java,
        LocationCallback::class.java
    )
    // The Boolean arguments are boxed for reflection, and a null coordType is passed through
    // unchanged. The cast throws ClassCastException if the instance does not implement
    // ILocationClient.
    return ctor.newInstance(
        ctx,
        init,
        onTime,
        latest,
        coordType,
        locationCallback
    ) as ILocationClient
}

fun createLocationClientFromUtils(
    ctx: Context,
    init: Boolean,
    onTime: Boolean,
    latest: Boolean,
    coordType: CoordType?,
    locationCallback: LocationCallback
): ILocationClient {
    val cls = Class.forName("com.syvonix.mop.plugins.maps.location.LocationUtils")
    // The lookup matches the same primitive-boolean signature as the constructor path.
    val method = cls.getDeclaredMethod(
        "createLocationClient",
        Context::class.java,
        Boolean::class.java,
        Boolean::class.java,
        Boolean::class.java,
        CoordType::class.java,
        LocationCallback::class.java
    )
    return method.invoke(
        null,
        ctx,
        init,
        onTime,
        latest,
        coordType,
        locationCallback
    ) as ILocationClient
}
