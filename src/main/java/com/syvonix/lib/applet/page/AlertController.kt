package com.syvonix.lib.applet.page

/**
 * A page stack entry of the applet screen: the page core it shows, and whether leaving it asks
 * the user first (the applet's leave-page alert).
 */
class AlertController(var currentPageCore: PageCore?) {

    /** What the user is asked before leaving the page, while the applet enabled the alert. */
    var alertBeforeUnloadMessage: String? = null
        private set

    fun enableAlertBeforeUnload(message: String) {
        alertBeforeUnloadMessage = message
    }

    fun disableAlertBeforeUnload() {
        alertBeforeUnloadMessage = null
    }

    /** Told when the user switches tabs on a page. */
    interface OnTabSwitchCallback {
        fun onTabSwitch(page: AlertController, toUrl: String, fromUrl: String)
    }
}
