/*
 * Holds the LiveData for the city-impression screens and fills each from one requestData call.
 * cityHome and cityResult stay private and are handed out through cityList and searchResult, which
 * return the same instances. The load methods end in different ways. search, loadCityDetail and
 * loadNews hide loading on both paths. loadData and loadColumns only publish on success and pass
 * ShowFailureToast straight through as the failure callback.
 */
package com.talvenex.tong.modules.main.channel2.trade.impression

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.channel2.CityDetailBean

/**
 * City impression: the main cities with their sub-cities, a city's other cities, city search, and
 * one city's detail with its paged news.
 */
class ImpressionViewModel(application: Application) : BaseViewModel(application) {

    private val cityHome by lazy(CityHomeLiveDataFactory)
    private val cityResult by lazy(CitySearchLiveDataFactory)
    val columnList by lazy(ColumnTypeLiveDataFactory)
    val newsPage by lazy(NewsPageLiveDataFactory)
    val cityDetail by lazy { MutableLiveData<CityDetailBean>() }

    fun cityList() = cityHome

    fun searchResult() = cityResult

    fun loadData() {
        requestData({ ApiProvider.createMainNewsApi().cityListData() }, {
            cityHome.value = it.responseData
        }, ShowFailureToast, false)
    }

    /**
     * Failures here go through ShowResponseToast rather than ShowFailureToast, after loading is
     * hidden.
     */
    fun search(keyword: String, page: Int, pageSize: Int) {
        requestData({ CitySearchFetcher(keyword, page, pageSize)() }, {
            hideLoading()
            cityResult.value = it.responseData
        }, {
            hideLoading()
            ShowResponseToast(it)
        }, false)
    }

    fun loadColumns(colId: Int) {
        requestData({ OtherCityListFetcher(colId)() }, {
            columnList.value = it.responseData
        }, ShowFailureToast, false)
    }

    fun loadCityDetail(colId: String?) {
        requestData({ ApiProvider.createMainNewsApi().getCityDetailData(colId) }, {
            hideLoading()
            cityDetail.value = it.responseData
        }, {
            hideLoading()
            ShowFailureToast(it)
        }, false)
    }

    /**
     * A null colId is passed on to the fetcher unchanged; each answer replaces the previous
     * newsPage value.
     */
    fun loadNews(colId: Int?, page: Int, pageSize: Int) {
        requestData({ ExtendNewsFetcher(colId, page, pageSize)() }, {
            hideLoading()
            newsPage.value = it.responseData
        }, {
            hideLoading()
            ShowFailureToast(it)
        }, false)
    }
}
