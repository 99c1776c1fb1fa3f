/*
 * Loads a business news list into resultLiveData, optionally emitting a cached copy first and then
 * fetching fresh data from the network. Every entry from cache or network is prepared by
 * initMulTodayChinaList and updateFocus before it is published, so observers always see focus
 * flags set from the local database. A successful response replaces the cached JSON under the same
 * key that the cache read uses.
 */
package com.talvenex.tong.modules.main.business

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.db.DaoManager
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.android.base.utils.JsonUtils
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.BusinessChinaBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.db.tables.NewsChanelTableDao
import com.talvenex.tong.utils.UserSession
import com.blankj.utilcode.util.ToastUtils

class BusinessChinaViewModel(application: Application) : BaseViewModel(application) {

    val resultLiveData by lazy { MutableLiveData<BusinessChinaBean>() }

    /**
     * With loadCache true and a cache hit, observers receive two values: the cached one at once,
     * then the network one.
     */
    fun loadNews(loadCache: Boolean = false) {
        if (loadCache) {
            val cacheResult =
                getCache("politicsBusinessChinaNews", BusinessChinaBean::class.java)
            if (cacheResult != null) {
                cacheResult.news?.forEach {
                    it.initMulTodayChinaList()
                    it.updateFocus()
                }
                resultLiveData.value = cacheResult
            }
        }
        requestData({
            ApiProvider.createMainNewsApi().politicsBusinessChinaNews()
        }, {
            hideLoading()
            it.responseData?.news?.forEach {
                it.initMulTodayChinaList()
                it.updateFocus()
            }
            resultLiveData.value = it.responseData
            putCache("politicsBusinessChinaNews", JsonUtils.toJson(it.responseData))
        }, {
            hideLoading()
            // On failure resultLiveData keeps whatever value it last held, including a cached one.
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    // A channel counts as followed when a row keyed by the user id and document id exists.
    private fun NewsChannelBean.ChannelBean?.updateFocus() {
        val userInfo = UserSession.getCurrentUserInfo() ?: return
        // With no logged-in user or a null receiver, isFocus is left unchanged.
        this ?: return
        // Plain concatenation with no separator, so user "12" and document "345" give the key
        // "12345".
        val key = "${userInfo.userId}${syS_DOCUMENTID}"
        val newsTable = DaoManager.getNewsChanelTableDao().queryBuilder()
            .where(NewsChanelTableDao.Properties.UniqueKey.eq(key)).unique()
        this.isFocus = newsTable != null
    }

}
