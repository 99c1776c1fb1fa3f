/*
 * Produces a new, empty LiveData for one news page each time it is invoked as a function.
 */
package com.talvenex.tong.modules.main.channel2.trade.illustrated

import androidx.lifecycle.MutableLiveData
import com.talvenex.tong.bean.NewsPageBean

/**
 * 新闻列表实例化工厂
 */
internal object NewsPageLiveDataFactory : () -> MutableLiveData<NewsPageBean> {

    override fun invoke(): MutableLiveData<NewsPageBean> {
        return MutableLiveData()
    }
}
