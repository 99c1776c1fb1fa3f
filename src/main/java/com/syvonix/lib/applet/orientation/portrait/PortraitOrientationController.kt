/*
 * Once home loading is ready, forces the home activity into portrait, unless the orientation is
 * already locked.
 */
package com.syvonix.lib.applet.orientation.portrait

import android.content.pm.ActivityInfo
import com.syvonix.lib.applet.orientation.HomeLoadingAdaptive
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * 竖屏方向的控制器
 */
internal class PortraitOrientationController(
    activity: FinAppHomeActivity
) : HomeLoadingAdaptive(activity) {

    override fun onReady() {
        // Base readiness handling runs before the orientation is touched.
        super.onReady()

        // 如果没锁定方向，则设置设备竖屏
        if (!isOrientationLocked) {
            getAppHomeActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
