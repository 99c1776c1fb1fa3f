/*
 * Fetches one page of culture news through the main news API and publishes it in cultureLiveData.
 * Failures show the response message as a short toast instead, and both outcomes call hideLoading
 * first.
 */
package com.talvenex.tong.modules.main.channel2.trade.culture

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.talvenex.tong.R
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.NewsPageBean
import com.blankj.utilcode.util.ToastUtils

class CultureNewsViewModel(application: Application) : BaseViewModel(application) {

    val cultureLiveData by lazy { MutableLiveData<NewsPageBean>() }

    fun loadCultureNews(colId: Int?, keyword: String?, page: Int, pageSize: Int) {
        // colId and keyword are passed through unchanged, so null values reach the API call as
        // they are.
        requestData({ ApiProvider.createMainNewsApi().getCultureNews(colId, keyword, page, pageSize) }, {
            hideLoading()
            // Each result replaces the previous value; joining pages together is left to the
            // observer's adapter.
            cultureLiveData.value = it.responseData
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    fun getSeaGreenColor(): Int {
        // The color is resolved from the application context on every call.
        return ContextCompat.getColor(getApplication(), R.color.sea_green)
    }

}
