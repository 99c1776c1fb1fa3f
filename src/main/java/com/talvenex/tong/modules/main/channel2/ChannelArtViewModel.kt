/*
 * Loads the art channel and pages the news of one column, publishing results through two LiveData
 * fields that screens observe. When asked, it shows a cached copy of the channel first, then the
 * server answer. Before channel data is published, prepare builds each group's common list and
 * reads its followed flag.
 */
package com.talvenex.tong.modules.main.channel2

import android.app.Application
import androidx.core.content.ContextCompat
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.android.base.utils.JsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.talvenex.tong.R
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.bean.channel2.ArtChannelBean

/**
 * The art channel (banner, exhibitions, daily word, channel groups) and the column news pages of
 * the channel waterfall.
 */
class ChannelArtViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Kept private and handed out by artChannelData(), while newsLiveData is exposed directly.
     */
    private val artLiveData by lazy(ArtChannelLiveDataFactory)

    val newsLiveData by lazy(TradeChannelPageLiveDataFactory)

    fun artChannelData() = artLiveData

    /** Cached data, when asked for, shows first; the answer from the server then replaces it. */
    fun loadData(loadCache: Boolean) {
        if (loadCache) {
            // The key "artChinaNews" is the same one the success path writes, so the last server
            // answer shows on the next load.
            getCache("artChinaNews", ArtChannelBean::class.java)?.let {
                prepare(it.news)
                artLiveData.value = it
            }
        }
        // On success, loading is hidden and the groups are prepared before the value is set,
        // replacing any cached copy shown earlier.
        requestData({ ArtChinaNewsFetcher()() }, {
            hideLoading()
            prepare(it.responseData?.news)
            artLiveData.value = it.responseData
            // The cache is written only after a successful response; a failure keeps the old
            // cache.
            putCache("artChinaNews", JsonUtils.toJson(it.responseData))
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    private fun prepare(news: List<NewsChannelBean.ChannelBean>?) {
        news?.forEach {
            it.initCommonChannelList()
            it.updateFocus()
        }
    }

    fun loadNews(colId: Int, keyword: String?, page: Int, pageSize: Int) {
        // A null keyword is sent as an empty string.
        requestData({ TravelWalkerDataFetcher(colId, page, pageSize, keyword ?: "")() }, {
            hideLoading()
            newsLiveData.value = it.responseData
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    /**
     * Copies the five fields a column tab needs; a null list gives an empty list rather than null.
     */
    fun buildColumnTypes(list: List<NewsChannelBean.ChannelBean>?): List<ColumnTypeBean> =
        list?.map {
            ColumnTypeBean().apply {
                col_name = it.col_name
                syS_DOCUMENTID = it.syS_DOCUMENTID
                targetType = it.targetType
                slidingMode = it.slidingMode
                colLinkUrl = it.colLinkUrl
            }
        } ?: emptyList()

    /**
     * Returns R.color.art_primary_color resolved to a colour int.
     */
    fun channelType(): Int = ContextCompat.getColor(getApplication(), R.color.art_primary_color)
}
