/*
 * Fills one shared LiveData with life data from one of two endpoints. Each loader can first
 * publish a cached copy and then always requests fresh data. On success it overwrites the cache
 * and publishes the result. Both loaders write the same field, so the latest response wins.
 */
package com.talvenex.tong.modules.main.fragments.life

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.base.network.responsse.requestDataWithUi
import com.android.base.ui.BaseViewModel
import com.android.base.utils.JsonUtils
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.LifeDataBean
import com.blankj.utilcode.util.ToastUtils

class LifeViewModel(application: Application) : BaseViewModel(application) {
    val resultData by lazy { MutableLiveData<LifeDataBean>() }
    //获取生活数据
    fun loadChinaData(loadCache: Boolean = false) {
        if (loadCache) {
            // Publishing the cached copy before the request lets observers see data at once; the
            // network result replaces it later.
            val cache = getCache("getLifeChinaData", LifeDataBean::class.java)
            if(cache!=null){
                resultData.value = cache
            }
        }
        requestDataWithUi(this, { ApiProvider.createMainNewsApi().getLifeChinaData() }, {
            hideLoading()
            putCache("getLifeChinaData", JsonUtils.toJson(it.responseData))
            resultData.value = it.responseData
        }, {
            // Because showErrorMsg is false, this toast is how the error message is shown.
            ToastUtils.showShort(it.responseMsg)
            hideLoading()
        }, showErrorMsg = false)
    }
    //获取生活数据
    fun loadLifeData(loadCache: Boolean = false) {
        if (loadCache) {
            // A separate key keeps this cache apart from the China data cache.
            val cache = getCache("getLifeData", LifeDataBean::class.java)
            if(cache!=null){
                resultData.value = cache
            }
        }
        requestDataWithUi(this, { ApiProvider.createMainNewsApi().getMiniList() }, {
            hideLoading()
            putCache("getLifeData", JsonUtils.toJson(it.responseData))
            resultData.value = it.responseData
        }, {
            ToastUtils.showShort(it.responseMsg)
            hideLoading()
        }, showErrorMsg = false)
    }
}
