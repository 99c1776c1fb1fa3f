package com.syvonix.lib.applet.page

/**
 * A page stack entry of the applet screen: the page core it shows.
 */
class AlertController(var currentPageCore: PageCore?) {

    /** Told when the user switches tabs on a page. */
    interface OnTabSwitchCallback {
        fun onTabSwitch(page: AlertController, toUrl: String, fromUrl: String)
    }
}
