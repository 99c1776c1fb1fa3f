package com.talvenex.tong.modules.main.channel2.record

import androidx.fragment.app.Fragment
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.modules.main.channel2.ChannelNewsFragment

/** The page of one record column: the column's news as a waterfall, filtered by its keyword. */
object ChannelFragmentFactory {
    fun create(channel: NewsChannelBean.ChannelBean): Fragment =
        ChannelNewsFragment.newInstance(channel.syS_DOCUMENTID, channel.col_keyword)
}
