package com.syvonix.lib.applet.main.state.result

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.FinAppletState
import com.syvonix.lib.applet.model.Error

/**
 * The applet could not start: the loading page shows why, the failure is reported, and with
 * alert the user is also told by a toast.
 */
internal class FailureState(activity: FinAppHomeActivity, private val error: Error, private val alert: Boolean) :
    FinAppletState(activity) {

    override fun onCreate() {
        super.onCreate()
        eventReporter.report("failure", upload = false)
        loadingCallback?.setLoading(false)
        reporter.report("start", "${error.title}: ${error.message}")
        activity.runOnUiThread {
            activity.finAppletContainer.loadingView.showFailure(error.title, error.message)
            if (alert) android.widget.Toast.makeText(activity, error.message, android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
