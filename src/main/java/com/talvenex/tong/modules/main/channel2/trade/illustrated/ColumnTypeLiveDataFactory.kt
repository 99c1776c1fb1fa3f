/*
 * Supplies an empty column-type list LiveData whenever the object is called like a function.
 */
package com.talvenex.tong.modules.main.channel2.trade.illustrated

import androidx.lifecycle.MutableLiveData
import com.talvenex.tong.bean.ColumnTypeBean

internal object ColumnTypeLiveDataFactory : () -> MutableLiveData<List<ColumnTypeBean>> {

    /**
     * 创建栏目类型列表的LiveData
     */
    override fun invoke(): MutableLiveData<List<ColumnTypeBean>> {
        // Each call returns a separate instance that holds no value until one is set.
        return MutableLiveData()
    }
}
