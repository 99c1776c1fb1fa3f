/*
 * Reverse-geocodes a location into at most one address with the platform Geocoder, held in a
 * shared instance created on the first getInstance call. The static lookups use that instance's
 * geocoder when there is one and build a new one otherwise.
 */
package com.android.base.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import java.io.IOException
import java.util.Locale

/**
 * Turns a location into addresses with the platform geocoder.
 */
class LocationUtils private constructor(context: Context) {

    /**
     * Built from the application context, so the static instance holds no activity.
     */
    private val geocoder = Geocoder(context.applicationContext, Locale.getDefault())

    /** Drops the shared instance. */
    fun release() {
        // The next getInstance builds a fresh instance from whatever context it receives.
        instance = null
    }

    companion object {
        private var instance: LocationUtils? = null

        @JvmStatic
        fun getInstance(context: Context): LocationUtils =
            instance ?: LocationUtils(context).also { instance = it }

        /** Null when there is no location or the geocoder fails. */
        @JvmStatic
        fun getAddresses(location: Location?): List<Address>? {
            location ?: return null
            val geocoder = instance?.geocoder ?: Geocoder(com.blankj.utilcode.util.Utils.getApp(), Locale.getDefault())
            return try {
                // maxResults is 1, so the list holds one address or none.
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
            } catch (e: IOException) {
                null
            }
        }

        @JvmStatic
        fun getAddressList(location: Location?): List<Address>? = getAddresses(location)
    }
}
