package com.talvenex.tong.utils

import android.content.Context
import com.talvenex.tong.modules.main.MainActivity
import com.umeng.message.entity.UMessage

/**
 * A tapped push notification opens the main shell with the message's target, which the shell
 * hands to NewsNavigator.
 */
object PushMessageHelper {
    fun handleClick(context: Context, message: UMessage) {
        val extra = message.extra ?: return
        MainActivity.start(context, extra["targetType"], extra["url"])
    }
}
