package com.syvonix.lib.applet.orientation.unlocked

import com.syvonix.lib.applet.orientation.HomeLoadingAdaptive
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * 自定义方向的控制器
 */
internal class UnlockedOrientationController(activity: FinAppHomeActivity) : HomeLoadingAdaptive(activity) {

}
