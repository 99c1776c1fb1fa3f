/*
 * Each call to invoke returns a new, empty MutableLiveData that holds a list of CityHomeBean, with
 * no initial value.
 */
package com.talvenex.tong.modules.main.channel2.trade.impression

import androidx.lifecycle.MutableLiveData
import com.talvenex.tong.bean.channel2.CityHomeBean

object CityHomeLiveDataFactory : Function0<MutableLiveData<List<CityHomeBean>>> {
    override fun invoke(): MutableLiveData<List<CityHomeBean>> = MutableLiveData()
}
