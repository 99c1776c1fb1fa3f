package com.talvenex.tong.modules.tong

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.blankj.utilcode.util.ToastUtils
import com.talvenex.tong.bean.tong.TongAddressBean
import com.talvenex.tong.bean.tong.TongCommonBean
import com.talvenex.tong.utils.AddressCache

/**
 * The service screens: a module's handling guide for the user's city, the device's location, and
 * the city list with its search.
 */
class HandleGuideViewModel(application: Application) : BaseViewModel(application) {

    val guideData by lazy { MutableLiveData<TongCommonBean>() }
    val location by lazy { MutableLiveData<Location?>() }
    val addressList by lazy { MutableLiveData<List<TongAddressBean>>() }

    private var cities: List<TongAddressBean> = emptyList()

    /** The guide of the module for the stored city (none when no city is stored). */
    fun loadGuide(moduleId: Int?, moduleName: String?) {
        requestData({ TongApi.create().handleGuide(moduleId, moduleName, AddressCache.fetchAddress()?.cityName) }, {
            hideLoading()
            guideData.value = it.responseData
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    /**
     * The last known position of an enabled provider, else one fresh fix; null when no provider
     * is on or the permission is missing.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(activity: Activity) {
        // findAddress matches the fix against the city list: have it first
        if (cities.isEmpty()) {
            loadData { if (cities.isNotEmpty()) requestLocation(activity) else location.value = null }
            return
        }
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            val providers = manager.getProviders(true)
            val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.firstOrNull()
            if (last != null || providers.isEmpty()) {
                location.value = last
                return
            }
            manager.requestSingleUpdate(providers[0], object : LocationListener {
                override fun onLocationChanged(l: Location) {
                    location.value = l
                }
            }, Looper.getMainLooper())
        } catch (e: SecurityException) {
            location.value = null
        }
    }

    /** The known city the locality names ("北京市" finds "北京"); a city of that name otherwise. */
    fun findAddress(locality: String?): TongAddressBean {
        val name = locality ?: ""
        return cities.firstOrNull { !it.cityName.isNullOrEmpty() && name.startsWith(it.cityName) }
            ?: TongAddressBean().apply { cityName = name; fanName = name; englishName = name }
    }

    fun loadData(then: () -> Unit = {}) {
        requestData({ TongApi.create().cityList() }, {
            hideLoading()
            cities = it.responseData ?: emptyList()
            addressList.value = cities
            then()
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
            then()
        }, false)
    }

    /** The cities whose Chinese, traditional or English name contains the keyword; all for none. */
    fun search(keyword: String) {
        addressList.value = if (keyword.isEmpty()) cities else cities.filter {
            it.cityName?.contains(keyword) == true || it.fanName?.contains(keyword) == true ||
                it.englishName?.contains(keyword, ignoreCase = true) == true
        }
    }
}
