/*
 * Each call to invoke yields a new, empty MutableLiveData for a NewsPageBean, starting with no
 * value.
 */
package com.talvenex.tong.modules.main.channel2.trade.impression

import androidx.lifecycle.MutableLiveData
import com.talvenex.tong.bean.NewsPageBean

object NewsPageLiveDataFactory : Function0<MutableLiveData<NewsPageBean>> {
    override fun invoke(): MutableLiveData<NewsPageBean> = MutableLiveData()
}
