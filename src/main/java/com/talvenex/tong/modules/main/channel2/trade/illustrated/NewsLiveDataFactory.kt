/*
 * Returns a new, empty LiveData for a single news item each time it is invoked.
 */
package com.talvenex.tong.modules.main.channel2.trade.illustrated

import androidx.lifecycle.MutableLiveData
import com.talvenex.tong.bean.NewsBean

/**
 * 新闻实例化工厂
 */
internal object NewsLiveDataFactory : () -> MutableLiveData<NewsBean> {

    override fun invoke(): MutableLiveData<NewsBean> {
        return MutableLiveData()
    }
}
