package com.syvonix.lib.applet.orientation

import android.app.Activity

/**
 * Adapts the applet screen to the orientation its configuration asks for. The orientation counts
 * as locked when the screen was started with a fixed orientation.
 */
abstract class Adaptive(val activity: Activity) {

    val isOrientationLocked: Boolean
        get() = activity.intent?.hasExtra(com.syvonix.lib.applet.main.FinAppBaseActivity.EXTRA_FIN_FROM_REQUESTED_ORIENTATION) == true
}
