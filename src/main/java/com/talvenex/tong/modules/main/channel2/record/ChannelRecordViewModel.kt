package com.talvenex.tong.modules.main.channel2.record

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.base.network.core.RetrofitClient
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.android.base.utils.AppConfig
import com.android.base.utils.JsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.api.HostConfig
import com.talvenex.tong.bean.ApiResponse
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.channel2.ChannelRecordBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The record channel: its recommend channel (the card stack) and its channel list; and one news
 * of it with its images.
 */
class ChannelRecordViewModel(application: Application) : BaseViewModel(application) {

    /** The record channel's call; the news API does not carry it. */
    interface RecordApi {
        @GET("biz/newsTong/recordChinaNews")
        suspend fun recordChinaNews(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<ChannelRecordBean>
    }

    val newsLiveData by lazy { MutableLiveData<ChannelRecordBean>() }
    val newsDetailLiveData by lazy { MutableLiveData<NewsBean>() }

    /** Cached data, when asked for, shows first; the answer from the server then replaces it. */
    fun loadData(loadCache: Boolean) {
        if (loadCache) {
            getCache("recordChinaNews", ChannelRecordBean::class.java)?.let { newsLiveData.value = it }
        }
        requestData({
            RetrofitClient.getInstance()
                .createService(HostConfig.url("https://api.service.example/"), RecordApi::class.java)
                .recordChinaNews()
        }, {
            hideLoading()
            newsLiveData.value = it.responseData
            putCache("recordChinaNews", JsonUtils.toJson(it.responseData))
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    fun loadNews(newsId: String) {
        requestData({ ApiProvider.createMainNewsApi().newDetail(newsId) }, {
            hideLoading()
            newsDetailLiveData.value = it.responseData
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }
}
