// Stand-in for com.talvenex.umeng.events.WeChatLoginEvent, part of the app's absent Umeng glue module:
// the EventBus event a finished WeChat sign-in posts (none is posted in this build, see DeviceIdHelper).
package com.talvenex.umeng.events

class WeChatLoginEvent(
    val accessToken: String?,
    val openId: String?,
    val unionId: String?,
    val nickname: String?
)
