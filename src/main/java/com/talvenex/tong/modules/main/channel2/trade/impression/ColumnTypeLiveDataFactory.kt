/*
 * Each call to invoke returns a new, empty MutableLiveData that holds a list of ColumnTypeBean,
 * with no initial value.
 */
package com.talvenex.tong.modules.main.channel2.trade.impression

import androidx.lifecycle.MutableLiveData
import com.talvenex.tong.bean.ColumnTypeBean

object ColumnTypeLiveDataFactory : Function0<MutableLiveData<List<ColumnTypeBean>>> {
    override fun invoke(): MutableLiveData<List<ColumnTypeBean>> = MutableLiveData()
}
