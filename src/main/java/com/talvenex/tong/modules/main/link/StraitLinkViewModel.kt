/*
 * Loads one page of news in the current app language and publishes it through resultLiveData,
 * which is the only output callers observe. The first page can come from a local cache stored
 * under one key, and any successful first-page response overwrites that cache as JSON. Failures
 * show the response message as a toast and hide loading without posting anything.
 */
package com.talvenex.tong.modules.main.link

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.android.base.utils.AppConfig
import com.android.base.utils.JsonUtils
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.StraitLinkBean
import com.blankj.utilcode.util.ToastUtils

class StraitLinkViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Lazy so the LiveData is created on first access; both the cache path and the network path
     * post to this same instance.
     */
    val resultLiveData by lazy { MutableLiveData<StraitLinkBean>() }
    fun getLinkBothSidesNews(page: Int, pageSize: Int, loadCache: Boolean = false) {
        // The first page can be served from the local cache
        if (page == 1 && loadCache) {
            // The key must match the one written on success below, or cached reads would never
            // find data.
            val cache = getCache("linkBothSidesNews", StraitLinkBean::class.java)
            if (cache != null) {
                resultLiveData.value = cache
                // Returning here skips the network call entirely, so a cache hit is not refreshed
                // in the same call.
                return
            }
        }
        requestData({
            ApiProvider.createMainNewsApi()
                .getLinkBothSidesNews(AppConfig.getLanguage(), page, pageSize)
        }, onSuccess = {
            resultLiveData.value = it.responseData
            if (page == 1) {
                // Only page 1 is cached, so any page above 1 always needs the network.
                putCache("linkBothSidesNews", JsonUtils.moderToString(it.responseData))
            }
        }, onError = {
            ToastUtils.showShort(it.responseMsg)
            hideLoading()
        }, isShowDialog = false)
    }
}
