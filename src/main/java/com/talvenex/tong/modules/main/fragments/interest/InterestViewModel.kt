package com.talvenex.tong.modules.main.fragments.interest

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.db.DaoManager
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.db.tables.NewsChanelTableDao
import com.talvenex.tong.utils.UserSession
import com.blankj.utilcode.util.ToastUtils

/**
 * Data of the subscription tab: the channels the signed-in user follows (kept per user in the
 * local channel table) with their news, and the list of all columns.
 */
class InterestViewModel(application: Application) : BaseViewModel(application) {

    private val channels by lazy { MutableLiveData<List<NewsChannelBean.ChannelBean>>() }

    val columnList by lazy { MutableLiveData<List<ColumnTypeBean>>() }

    fun channelData(): LiveData<List<NewsChannelBean.ChannelBean>> = channels

    /**
     * Without a signed-in user, or with nothing followed, the list is empty and nothing is
     * requested. The channels come back marked as followed.
     */
    fun loadChannels(page: Int, pageSize: Int) {
        val userInfo = UserSession.getCurrentUserInfo()
        val followed = if (userInfo == null) emptyList() else DaoManager.getNewsChanelTableDao().queryBuilder()
            .where(NewsChanelTableDao.Properties.UserId.eq(userInfo.userId))
            .orderAsc(NewsChanelTableDao.Properties.Timestamp)
            .list()
        if (followed.isEmpty()) {
            channels.value = emptyList()
            hideLoading()
            return
        }
        val idList = followed.joinToString(",") { it.channelId.toString() }
        requestData({ ApiProvider.createMainNewsApi().getFocusedNewsData(idList) }, {
            val list = it.responseData ?: emptyList()
            list.forEach { channel -> channel.isFocus = true }
            channels.value = list
            hideLoading()
        }, {
            ToastUtils.showShort(it.responseMsg)
            hideLoading()
        }, isShowDialog = false)
    }

    fun loadColumns() {
        requestData({ ApiProvider.createMainNewsApi().getAllColumns() }, {
            columnList.value = it.responseData
            hideLoading()
        }, {
            ToastUtils.showShort(it.responseMsg)
            hideLoading()
        }, isShowDialog = false)
    }
}
