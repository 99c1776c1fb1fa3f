/*
 * Each call to invoke creates a new, empty MutableLiveData for one page of ColumnTypeBean search
 * results, so callers never share an instance.
 */
package com.talvenex.tong.modules.main.channel2.trade.impression

import androidx.lifecycle.MutableLiveData
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.ListPageBean

object CitySearchLiveDataFactory : Function0<MutableLiveData<ListPageBean<ColumnTypeBean>>> {
    override fun invoke() = MutableLiveData<ListPageBean<ColumnTypeBean>>()
}
