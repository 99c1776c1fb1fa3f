/*
 * Once home loading is ready, lets the activity follow the user's rotation setting, unless the
 * orientation is already locked.
 */
package com.syvonix.lib.applet.orientation.landscape

import android.content.pm.ActivityInfo
import com.syvonix.lib.applet.orientation.HomeLoadingAdaptive
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * 横屏方向的控制器
 */
internal class LandscapeOrientationController(
    activity: FinAppHomeActivity
) : HomeLoadingAdaptive(activity) {
    override fun onReady() {
        // Base readiness handling runs before the orientation is touched.
        super.onReady()

        // 如果没锁定方向，则按用户设置的方向显示
        if (!isOrientationLocked) {
            getAppHomeActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }
}
