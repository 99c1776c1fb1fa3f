package com.talvenex.tong.modules.main.channel2

import androidx.lifecycle.MutableLiveData as k0
import com.talvenex.tong.bean.StraitLinkBean

object StraitLinkLiveDataFactory : () -> k0<StraitLinkBean> {
    /**
     * Builds a new k0 on every call, so two calls never share one.
     */
    override fun invoke(): k0<StraitLinkBean> {
        return k0<StraitLinkBean>()
    }
}
