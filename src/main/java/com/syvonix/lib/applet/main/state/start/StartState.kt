/*
 * Base class for start states: onCreate logs a local "start" event stamped with the applet's start
 * time, and subclasses call recordLaunchTiming to report the launch events and request the
 * favorite state.
 */
package com.syvonix.lib.applet.main.state.start

import com.syvonix.lib.applet.favorite.FavoriteManager
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.FinAppletState

internal abstract class StartState(activity: FinAppHomeActivity) : FinAppletState(activity) {

    override fun onCreate() {
        super.onCreate()
        appletContext.eventReporter.report("start", timestamp = finAppInfo.startTime, upload = false)
    }

    fun recordLaunchTiming() {
        eventReporter.report("launch_applet_start", timestamp = finAppInfo.launchTime)
        // This event has no explicit timestamp, unlike the event just before it.
        eventReporter.report("launch_applet_done")

        // 请求一下收藏
        FavoriteManager.instance.requestFavoriteState(activity.appContext)
    }
}
