// Stand-in for com.talvenex.umeng.events.AnalyticsEvents, part of the app's absent Umeng glue module:
// custom analytics events, passed to the MobclickAgent stand-in once DeviceIdHelper was initialised
// with the user's consent. The callers name the same call several ways (onEvent, trackEvent, track,
// logChannelClick, and onEvent through TODAY / tracker); all of them record one event with a label.
package com.talvenex.umeng.events

import com.talvenex.umeng.DeviceIdHelper
import com.umeng.analytics.MobclickAgent

object AnalyticsEvents {

    val TODAY: AnalyticsEvents get() = this

    val tracker: AnalyticsEvents get() = this

    fun onEvent(eventId: String, label: String?) {
        if (DeviceIdHelper.isEnabled) {
            MobclickAgent.onEvent(null, eventId, label)
        }
    }

    fun trackEvent(eventId: String, label: String?) = onEvent(eventId, label)

    fun track(eventId: String, label: String?) = onEvent(eventId, label)

    fun logChannelClick(eventId: String, label: String?) = onEvent(eventId, label)
}
