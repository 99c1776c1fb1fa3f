package com.syvonix.lib.applet.main

import android.content.Context
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import java.lang.ref.WeakReference

/**
 * The applet screens alive in this process, by applet id.
 */
object ActivityRegistry {

    private val activities = LinkedHashMap<String, WeakReference<FinAppHomeActivity>>()

    @JvmStatic
    @Synchronized
    fun register(appId: String, activity: FinAppHomeActivity) {
        // a screen opened again for the same applet becomes the one opened last
        activities.remove(appId)
        activities[appId] = WeakReference(activity)
    }

    @JvmStatic
    @Synchronized
    fun unregister(appId: String, activity: FinAppHomeActivity) {
        if (activities[appId]?.get() === activity) activities.remove(appId)
    }

    /** The applet's screen; an empty id (a caller that knows no applet, as the crash handler) names the screen opened last. */
    @JvmStatic
    @Synchronized
    fun getActivity(appId: String): FinAppHomeActivity? = if (appId.isEmpty()) currentActivity() else activities[appId]?.get()

    @JvmStatic
    val instance: ActivityRegistry
        get() = this

    /** The applet screen opened last that is still alive, or null. */
    @JvmStatic
    @Synchronized
    fun currentActivity(): FinAppHomeActivity? = activities.values.mapNotNull { it.get() }.lastOrNull()

    /** The applet screen opened last; throws where none is open. */
    @JvmStatic
    fun current(): FinAppHomeActivity = currentActivity() ?: throw IllegalStateException("No applet screen is open")

    @JvmStatic
    fun hasFinAppConfig(): Boolean = currentActivity() != null

    /** The configuration the current applet screen was started with. */
    @JvmStatic
    fun getFinAppConfig(): FinAppConfig = current().finAppConfig

    /** The applet's screen, or the application where the applet has no screen open. */
    @JvmStatic
    fun getContext(appId: String): Context =
        getActivity(appId) ?: FinAppClient.application
        ?: throw IllegalStateException("FinAppClient is not initialized")
}
