/*
 * Holds the LiveData for the travel-China culture screens and fills it from the network. Each load
 * method runs one requestData call. On success it hides loading and publishes the response to its
 * LiveData, and every failure goes to the shared showFailure, which hides loading and toasts the
 * server's message. loadNews and loadNewsDetail both write the same news LiveData through
 * different requests, so an observer sees whichever answer arrived last.
 */
package com.talvenex.tong.modules.main.channel2.trade.illustrated

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.blankj.utilcode.util.ToastUtils
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.NewsPageBean
import com.talvenex.tong.bean.channel2.SeaDetailBean

/**
 * The travel-China culture screens: the atlas (illustrated book) list and detail, a trade news
 * detail, and the poetry cards with their poem detail.
 */
class CultureViewModel(application: Application) : BaseViewModel(application) {

    val list by lazy(ColumnTypeLiveDataFactory)
    val news by lazy(NewsLiveDataFactory)
    val newsPage by lazy(NewsPageLiveDataFactory)
    val seaDetail by lazy { MutableLiveData<SeaDetailBean>() }
    /**
     * Kept private; getPoetryList hands out this same instance.
     */
    private val poetryLiveData by lazy { MutableLiveData<List<NewsBean>>() }

    /**
     * Shared failure callback for every load method in this class.
     */
    private val showFailure: (com.android.base.network.responsse.BaseApiResponse<Any>) -> Unit = {
        hideLoading()
        ToastUtils.showShort(it.responseMsg)
    }

    /** The atlas columns. */
    fun loadData() {
        requestData({ ApiProvider.createMainNewsApi().getAltelaseList() }, {
            hideLoading()
            list.value = it.responseData
        }, showFailure, false)
    }

    /** One atlas column: its introduction, map and column groups. */
    fun loadSeaDetail(colId: Int?) {
        requestData({ SeaDetailFetcher(colId)() }, {
            hideLoading()
            seaDetail.value = it.responseData
        }, showFailure, false)
    }

    fun loadNewsPage(colId: Int?, page: Int, pageSize: Int) {
        // Pages are not merged here: each response replaces the previous newsPage value, and the
        // observing screen decides what to do with it.
        requestData({ ExtendNewsPageFetcher(colId, page, pageSize)() }, {
            hideLoading()
            newsPage.value = it.responseData
        }, showFailure, false)
    }

    fun loadNews(newId: String) {
        requestData({ NewsDetailFetcher(newId)() }, {
            hideLoading()
            news.value = it.responseData
        }, showFailure, false)
    }

    fun loadPoetryList() {
        requestData({ ApiProvider.createMainNewsApi().poetryList() }, {
            hideLoading()
            poetryLiveData.value = it.responseData
        }, showFailure, false)
    }

    fun getPoetryList(): MutableLiveData<List<NewsBean>> = poetryLiveData

    /**
     * Unlike loadNews, this calls the news API directly and accepts a null id.
     */
    fun loadNewsDetail(newsId: String?) {
        requestData({ ApiProvider.createMainNewsApi().newDetail(newsId) }, {
            hideLoading()
            news.value = it.responseData
        }, showFailure, false)
    }

    /**
     * Returns the same news LiveData that loadNews and loadNewsDetail both write.
     */
    fun getNewsDetail(): MutableLiveData<NewsBean> = news
}
