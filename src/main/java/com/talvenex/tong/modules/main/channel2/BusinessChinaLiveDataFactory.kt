package com.talvenex.tong.modules.main.channel2

import androidx.lifecycle.MutableLiveData
import com.talvenex.tong.bean.BusinessChinaBean

object BusinessChinaLiveDataFactory : () -> MutableLiveData<BusinessChinaBean> {
    /**
     * Builds a new MutableLiveData on every call, so two calls never share one.
     */
    override fun invoke(): MutableLiveData<BusinessChinaBean> {
        return MutableLiveData<BusinessChinaBean>()
    }
}
