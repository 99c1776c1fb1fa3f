package com.syvonix.lib.applet.page.view.moremenu

import android.os.Bundle
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.main.FinAppHomeActivity

/** The actions of the applet's more menu that buttons of its pages trigger too (feedback, forward). */
object MoreMenuHelper {

    private const val TAG = "MoreMenuHelper"

    /** The feedback page is the host's: [goTo] hands it the applet (appId, appTitle) and its current page's path. */
    fun goToFeedbackPage(activity: FinAppHomeActivity, goTo: (Bundle) -> Unit) {
        goTo(Bundle().apply {
            putString("appId", activity.mFinAppInfo.appId)
            putString("appTitle", activity.mFinAppInfo.appTitle)
            putString("pagePath", activity.getCurrentPage()?.currentPageCore?.pagePath.orEmpty())
        })
    }

    /** Forwards (shares) the applet's current page through the host's share handler, where the host set one. */
    fun invokeForwardMenuAction(activity: FinAppHomeActivity, from: String) {
        FinAppTrace.d(TAG, "forward from $from")
        val handler = FinAppClient.shareAppletHandler ?: return
        handler.onShareApplet(activity, activity.mFinAppInfo, activity.getCurrentPage()?.currentPageCore?.pagePath.orEmpty())
    }
}
