package com.talvenex.tong.utils

import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.modules.main.channel2.updateFocus

/** Readies channel lists for the channel list adapters. */
object NewsListUtils {
    /** Builds each channel's rows and marks the channels the user follows. */
    @JvmStatic
    fun prepareChannelList(list: List<NewsChannelBean.ChannelBean>?) {
        list?.forEach {
            it.initCommonChannelList()
            it.updateFocus()
        }
    }
}
