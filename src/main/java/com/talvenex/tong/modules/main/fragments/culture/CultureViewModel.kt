/*
 * Fetches the culture channel list and publishes it through resultLiveData, optionally publishing
 * the copy cached under the "cultureData" key first. A successful response replaces that cache.
 */
package com.talvenex.tong.modules.main.fragments.culture

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.base.network.responsse.requestDataWithUi
import com.android.base.ui.BaseViewModel
import com.android.base.utils.JsonUtils
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.NewsChannelBean
import com.blankj.utilcode.util.ToastUtils

class CultureViewModel(application: Application) : BaseViewModel(application) {

    val resultLiveData by lazy { MutableLiveData<List<NewsChannelBean.ChannelBean>>() }

    fun cultureData(loadCache: Boolean = false) {
        if (loadCache) {
            val cacheList = getCacheList("cultureData", NewsChannelBean.ChannelBean::class.java)
            resultLiveData.value = cacheList
        }
        // On failure, the last published value, such as the cached list, stays in resultLiveData;
        // only the loading state is hidden and the server message is shown.
        requestDataWithUi(
            { ApiProvider.createMainNewsApi().cultureData() },
            {
                resultLiveData.value = it.responseData
                putCache("cultureData", JsonUtils.toJson(it.responseData))
                hideLoading()
            },
            {
                hideLoading()
                ToastUtils.showShort(it.responseMsg)
            },
            false
        )
    }
}
