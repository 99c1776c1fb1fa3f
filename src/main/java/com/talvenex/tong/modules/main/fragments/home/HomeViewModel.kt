/*
 * Loads the home index data into resultData, which observers watch. It can first emit a cached
 * copy and then requests fresh data from getIndexNew for the current language. A successful
 * response replaces the value and is re-cached under the same key. A failure shows the response
 * message as a toast.
 */
package com.talvenex.tong.modules.main.fragments.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.base.network.responsse.requestDataWithUi
import com.android.base.ui.BaseViewModel
import com.android.base.utils.AppConfig
import com.android.base.utils.JsonUtils
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.IndexBean
import com.blankj.utilcode.util.ToastUtils

class HomeViewModel(application: Application) : BaseViewModel(application) {

    val resultData  by lazy { MutableLiveData<IndexBean>() }

    /**
     * With loadCache true, observers may receive two values, the cached one and then the fresh
     * one; a missing cache emits nothing.
     */
    fun loadIndexData(loadCache: Boolean = false) {
        if (loadCache) {
            val indexBean = getCache("getIndexData", IndexBean::class.java)
            indexBean?.let {
                resultData.value = it
            }
        }
        requestDataWithUi({ ApiProvider.createMainNewsApi().getIndexNew(AppConfig.getLanguage()) }, {
            hideLoading()
            resultData.value = it.responseData
            // Caching the JSON under "getIndexData" keeps it matched with the key read at the top
            // of this method.
            putCache("getIndexData", JsonUtils.toJson(it.responseData))
        }, {
            ToastUtils.showShort(it.responseMsg)
            hideLoading()
        }, enableUi = false)
    }
}
