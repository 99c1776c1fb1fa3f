package com.talvenex.tong.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.talvenex.tong.modules.main.MainActivity
import com.umeng.message.entity.UMessage

/**
 * A tapped push notification opens the main shell with the message's target, which the shell
 * hands to NewsNavigator. The push SDK's context is not an activity, so the screen starts in a
 * new task there.
 */
object PushMessageHelper {
    fun handleClick(context: Context, message: UMessage) {
        val extra = message.extra ?: return
        val starter = if (context is Activity) context else object : ContextWrapper(context) {
            override fun startActivity(intent: Intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        MainActivity.start(starter, extra["targetType"], extra["url"])
    }
}
