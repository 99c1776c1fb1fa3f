/*
 * Each time an activity resumes, it is recorded in MainApplication as the foreground activity.
 * Every other lifecycle callback is empty, so nothing here clears or changes the stored values
 * when an activity pauses, stops or is destroyed.
 */
package com.talvenex.tong.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.talvenex.tong.MainApplication

/**
 * Keeps MainApplication's current activity and foreground class up to date for the screens that
 * read them.
 */
class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // The activity and its class are set together from the same resumed activity, so the two
        // stored values stay in step.
        MainApplication.setmActivity(activity)
        MainApplication.setmNowForegroundClass(activity.javaClass)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
