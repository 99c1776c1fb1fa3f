/*
 * Holds the state for a news screen: it loads topic lists, topic news, a business feed and a today
 * feed from the main news API, and publishes each result to its own LiveData. The two feed loaders
 * can first show a cached JSON snapshot, then always send a network request. On success, that
 * request overwrites the LiveData and stores a new snapshot under the same key. Before a feed is
 * published, each channel gets initMulTodayChinaList and a focus flag looked up in the local
 * database. Failed requests hide loading and show the response message in a toast.
 */
package com.talvenex.tong.modules.main.tc

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.db.DaoManager
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.android.base.utils.JsonUtils
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.BusinessChinaBean
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.MulNewsBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.bean.TodayChinaBean
import com.talvenex.tong.bean.TopicListBean
import com.talvenex.tong.db.tables.NewsChanelTableDao
import com.talvenex.tong.utils.UserSession
import com.blankj.utilcode.util.ToastUtils

class TodayChinaViewModel(application: Application) : BaseViewModel(application) {

    val topicListLiveData by lazy { MutableLiveData<TopicListBean>() }
    val todayLiveData by lazy { MutableLiveData<TodayChinaBean>() }
    val businessLiveData by lazy { MutableLiveData<BusinessChinaBean>() }
    val topicNewsLiveData by lazy { MutableLiveData<MutableList<MulNewsBean>>() }

    // Marks the channel as focused when the current user has it stored locally.
    private fun updateFocus(it: NewsChannelBean.ChannelBean?) {
        // With no current user the method returns early and leaves isFocus at whatever value the
        // bean already had.
        val currentUserId = UserSession.getCurrentUserInfo() ?: return
        if (it == null) return
        // The lookup key joins the user id with the channel document id, so the same channel is
        // tracked separately for each user.
        val uniqueKey = currentUserId.userId + it.syS_DOCUMENTID
        // greenDAO unique() returns null when no row matches, which makes the channel unfocused.
        val newsDB = DaoManager.getNewsChanelTableDao()
            .queryBuilder()
            .where(
                NewsChanelTableDao.Properties.UniqueKey.eq(uniqueKey)
            ).unique()
        it.isFocus = newsDB != null
    }


    /**
     * isShowLoading is passed to requestData as isShowDialog, so the caller decides whether this
     * page load shows a loading dialog.
     */
    fun loadTopicList(page: Int, pageSize: Int, isShowLoading: Boolean) {
        requestData({
            ApiProvider.createMainNewsApi().topicListData(
                pageNum = page,
                pageSize = pageSize
            )
        }, onSuccess = {
            this.topicListLiveData.value = it.responseData
            hideLoading()
        }, onError = {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, isShowDialog = isShowLoading)
    }

    /**
     * Any id, including null, is passed straight to thirdColNews. The loading dialog is never
     * requested here.
     */
    fun loadTopicNews(id: Int?, page: Int, pageSize: Int) {
        requestData({
            ApiProvider.createMainNewsApi().thirdColNews(
                id,
                page,
                pageSize
            )
        }, onSuccess = {
            hideLoading()
            val list = mutableListOf<MulNewsBean>()
            it.responseData?.list?.forEach { new ->
                list.add(MulNewsBean(new))
            }
            this.topicNewsLiveData.value = list
        }, onError = {
            ToastUtils.showShort(it.responseMsg)
            hideLoading()
        }, isShowDialog = false)
    }

    /**
     * Copies five display fields from each channel into a new ColumnTypeBean. A null or empty
     * input gives an empty list.
     */
    fun toColumnTypes(list: List<NewsChannelBean.ChannelBean>?): MutableList<ColumnTypeBean> {
        val mutableList = mutableListOf<ColumnTypeBean>()
        list?.forEach {
            val bean = ColumnTypeBean()
            bean.col_name = it.col_name
            bean.syS_DOCUMENTID = it.syS_DOCUMENTID
            bean.targetType = it.targetType
            bean.slidingMode = it.slidingMode
            bean.colLinkUrl = it.colLinkUrl
            mutableList.add(bean)
        }
        return mutableList
    }

    fun loadBusinessChina(useCache: Boolean = false) {
        if (useCache) {
            // The cached snapshot is applied before the request starts, so observers may get two
            // values: cached data first, then fresh data.
            getCache("politicsBusinessChinaNews", BusinessChinaBean::class.java)?.also { bean ->
                bean.news?.forEach {
                    it.initMulTodayChinaList()
                    updateFocus(it)
                }
                businessLiveData.value = bean
            }
        }
        // The request runs even when the cache was used. A null responseData is still published
        // and serialized into the cache.
        requestData({
            ApiProvider.createMainNewsApi().politicsBusinessChinaNews()
        }, onSuccess = { apiResponse ->
            hideLoading()
            apiResponse.responseData?.news?.forEach {
                it.initMulTodayChinaList()
                updateFocus(it)
            }
            businessLiveData.value = apiResponse.responseData
            putCache(
                "politicsBusinessChinaNews",
                JsonUtils.toJson(apiResponse.responseData)
            )
        }, onError = {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, isShowDialog = false)
    }


    /**
     * Uses the same cache-then-network sequence as loadBusinessChina, but with its own cache key
     * and LiveData.
     */
    fun loadTodayChina(useCache: Boolean = false) {
        if (useCache) {
            getCache("getTodayChinaData", TodayChinaBean::class.java)?.also {
                it.news?.forEach {
                    it.initMulTodayChinaList()
                    updateFocus(it)
                }
                todayLiveData.value = it
            }
        }

        requestData({
            ApiProvider.createMainNewsApi().chinaTodayNews()
        }, onSuccess = {
            hideLoading()
            it.responseData?.news?.forEach {
                it.initMulTodayChinaList()
                updateFocus(it)
            }
            todayLiveData.value = it.responseData
            putCache("getTodayChinaData", JsonUtils.toJson(it.responseData))
        }, onError = {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, isShowDialog = false)
    }

}
