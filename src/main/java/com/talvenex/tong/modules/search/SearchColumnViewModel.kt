/*
 * Feeds two independent lists of the search screens: search puts the keyword's news into newsList,
 * and loadColumnList puts a page of events into columnList. Both requests run without
 * requestData's dialog and call hideLoading in every callback, so a caller can show the loading
 * first. Each success replaces the LiveData value with the page just received.
 */
package com.talvenex.tong.modules.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.android.base.utils.AppConfig
import com.android.base.utils.JsonUtils
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.NewsSearchBean
import com.talvenex.tong.bean.VideoBean
import com.blankj.utilcode.util.ToastUtils

/**
 * Keyword search over the news, and the paged list of events.
 */
class SearchColumnViewModel(application: Application) : BaseViewModel(application) {

    val newsList by lazy { MutableLiveData<MutableList<NewsSearchBean>>() }

    val columnList by lazy { MutableLiveData<MutableList<VideoBean.VideoItemBean>>() }

    /** The news found for the keyword, read as search items (the same JSON). */
    fun search(keyword: String, pageNo: Int, pageSize: Int) {
        requestData({ ApiProvider.createMainNewsApi().getExtendNews(null, keyword, pageNo, pageSize) }, {
            hideLoading()
            // The page's news items are serialised and parsed again as NewsSearchBean, since both
            // share one JSON shape.
            newsList.value = JsonUtils.fromJsonList(JsonUtils.toJson(it.responseData?.list), NewsSearchBean::class.java)
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, isShowDialog = false)
    }

    fun loadColumnList(page: Int, pageSize: Int) {
        requestData({
            ApiProvider.createNewsApi().activityList(pageNum = page, pageSize = pageSize, language = AppConfig.getLanguage())
        }, {
            hideLoading()
            // A missing list becomes an empty mutable list, so a success never posts null.
            columnList.value = it.responseData?.list ?: mutableListOf()
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, isShowDialog = false)
    }
}
