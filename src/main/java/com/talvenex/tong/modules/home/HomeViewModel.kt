/*
 * Fetches the news-flash list for the current app language and publishes it through
 * resultLiveData. loadNewsFlash builds the URL and passes the fetch to requestDataWithUi. On
 * success it saves the list through AppDataStore and then posts it. On error it only logs the
 * response message.
 */
package com.talvenex.tong.modules.home

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.base.network.responsse.requestDataWithUi
import com.android.base.ui.BaseViewModel
import com.android.base.utils.AppConfig
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.api.HostConfig
import com.talvenex.tong.bean.NewsFlashBean
import com.talvenex.tong.utils.AppDataStore

class HomeViewModel(application: Application): BaseViewModel(application) {

    val resultLiveData: MutableLiveData<MutableList<NewsFlashBean>> by lazy {
        MutableLiveData<MutableList<NewsFlashBean>>()
    }

    fun loadNewsFlash() {
        val url = HostConfig.url("http://api.example/p/news/aiNews?lang=") + AppConfig.getLanguage()
        requestDataWithUi(
            { ApiProvider.createNewsApi().fetchNewsFlashes(url) },
            {
                // Saving comes before posting, so anything reacting to resultLiveData can rely on
                // AppDataStore already holding the same list. A null list is passed to both calls.
                AppDataStore.saveNews(it.data?.news)
                resultLiveData.value = it.data?.news
            },
            {
                Log.d("getTestData1", it.responseMsg)
            },false,
            false
        )
    }

}
