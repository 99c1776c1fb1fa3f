package com.talvenex.tong.utils

import android.content.Context
import android.content.SharedPreferences
import com.android.base.utils.AppConfig
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvenex.tong.bean.tong.TongAddressBean

/**
 * The "Tong" service screens' address state: the current city (located, or picked in the city
 * list), the cities picked before, and whether location permission was asked for. Stored in one
 * preferences file.
 */
object AddressCache {

    private const val PREFS_NAME = "tong_address"
    private const val KEY_ADDRESS = "address"
    private const val KEY_HISTORY = "history"
    private const val KEY_LOCATION_REQUESTED = "location_requested"

    private val gson = Gson()

    private fun prefs(): SharedPreferences =
        Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The app's language code ("zh", "en", "fan"), defaultValue when none was chosen. */
    fun getLanguage(defaultValue: String): String = AppConfig.getLanguage(defaultValue)

    /**
     * The stored address; with orDefault, the capital when none is stored (used when location is
     * refused).
     */
    fun fetchAddress(orDefault: Boolean = false): TongAddressBean? {
        val json = prefs().getString(KEY_ADDRESS, null)
        if (json != null) {
            return gson.fromJson(json, TongAddressBean::class.java)
        }
        if (!orDefault) {
            return null
        }
        return TongAddressBean().apply {
            cityName = "北京"
            fanName = "北京"
            englishName = "Beijing"
            firstLetter = "B"
            enFirstLetter = "B"
        }
    }

    fun saveAddress(address: TongAddressBean) {
        prefs().edit().putString(KEY_ADDRESS, gson.toJson(address)).apply()
    }

    /** Makes the city the current one and puts it first in the history (once). */
    fun saveCity(city: TongAddressBean) {
        val history = getHistoryList()
        history.removeAll { it.cityName == city.cityName }
        history.add(0, city)
        prefs().edit()
            .putString(KEY_ADDRESS, gson.toJson(city))
            .putString(KEY_HISTORY, gson.toJson(history))
            .apply()
    }

    fun getCurCity(): TongAddressBean? = fetchAddress()

    fun getHistoryList(): MutableList<TongAddressBean> {
        val json = prefs().getString(KEY_HISTORY, null) ?: return mutableListOf()
        return gson.fromJson(json, object : TypeToken<MutableList<TongAddressBean>>() {}.type)
    }

    fun hasRequestedLocation(): Boolean = prefs().getBoolean(KEY_LOCATION_REQUESTED, false)

    fun markLocationRequested() {
        prefs().edit().putBoolean(KEY_LOCATION_REQUESTED, true).apply()
    }
}
