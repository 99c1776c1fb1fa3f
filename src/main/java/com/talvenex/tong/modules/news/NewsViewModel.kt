package com.talvenex.tong.modules.news

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.base.ui.BaseViewModel
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.NewsStatisticsBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * News detail: the reader's location (for the city of the read statistics) and the upload of the
 * read and share statistics.
 */
class NewsViewModel(application: Application) : BaseViewModel(application) {

    private val location by lazy { MutableLiveData<Location?>() }

    fun locationLiveData(): LiveData<Location?> = location

    /**
     * Posts the last known location at once, then one fresh fix. Needs the location permission.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return
        val provider = manager.getBestProvider(Criteria(), true) ?: return
        manager.getLastKnownLocation(provider)?.let { location.value = it }
        manager.requestSingleUpdate(provider, { location.value = it }, Looper.getMainLooper())
    }

    /**
     * A null bean (the page never finished loading) is not sent. The page is closing when this
     * runs, so the upload is not tied to this view-model's scope; a failure is dropped.
     */
    fun uploadStatistics(bean: NewsStatisticsBean?) {
        bean ?: return
        MainScope().launch { runCatching { ApiProvider.createMainNewsApi().addNewsStats(bean) } }
    }
}
