package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.page.AlertController
import com.syvonix.lib.applet.page.Page

/**
 * The loading state of the applet screen and who hears about its page changes.
 */
class LoadingCallback(private val currentPage: () -> Page? = { null }) {

    /** The page the applet shows now, if any. */
    fun getCurrentPage(): Page? = currentPage()

    /** Hears the loading page's life: set up, pages pushed, popped and switched, ready. */
    interface Callback {
        fun initAdaptive()
        fun onPagePush(page: AlertController)
        fun onPagePop(page: AlertController, topPage: AlertController)
        fun onTabSwitch(page: AlertController, toUrl: String, fromUrl: String)
        fun onReady()
    }

    private val callbacks = mutableListOf<Callback>()

    /** The page shown on top, once a page is loaded. */
    var alertController: AlertController? = null

    var isLoading = false
        private set

    var isLoadingVisible = true
        private set

    fun addCallback(callback: Callback) {
        if (callback !in callbacks) {
            callbacks.add(callback)
            callback.initAdaptive()
        }
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun setLoadingVisible(visible: Boolean) {
        isLoadingVisible = visible
    }

    /** Tells the callbacks that the applet is ready. */
    fun notifyReady() {
        isLoading = false
        callbacks.toList().forEach { it.onReady() }
    }
}
