/*
 * Sets up the first start phase: it records launch timing, sets the loading flag on the callback
 * and starts the loader, then shows the loading view for preloaded launches and hides it for all
 * others.
 */
package com.syvonix.lib.applet.main.state.start

import com.syvonix.lib.applet.main.FinAppHomeActivity

internal class ReadyState(activity: FinAppHomeActivity) : StartState(activity) {

    override fun onCreate() {
        super.onCreate()
        prepareStart()
    }

    private fun prepareStart() {
        recordLaunchTiming()
        loadingCallback?.setLoading(true)
        // 开始加载
        loader.startLoading()
        if (launchOptions.isPreloaded()) {
            loadingView.show(true)
        } else {
            loadingView.hide()
        }
    }
}
