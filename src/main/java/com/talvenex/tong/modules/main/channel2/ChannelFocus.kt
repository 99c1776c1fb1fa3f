package com.talvenex.tong.modules.main.channel2

import app.db.DaoManager
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.db.tables.NewsChanelTableDao
import com.talvenex.tong.utils.UserSession

/**
 * A channel counts as followed when the signed-in user has a row keyed by user id and channel id
 * in the local table; without a user the flag stays as it was.
 */
internal fun NewsChannelBean.ChannelBean.updateFocus() {
    val userInfo = UserSession.getCurrentUserInfo() ?: return
    val key = userInfo.userId + syS_DOCUMENTID
    isFocus = DaoManager.getNewsChanelTableDao().queryBuilder()
        .where(NewsChanelTableDao.Properties.UniqueKey.eq(key)).unique() != null
}
