/*
 * Inflates its own layout and exposes the loading and failure sub-layouts. setTitle and
 * setProgressVisible adjust the loading state, and showFailure fills the failure texts and swaps
 * the loading layout for the failure one.
 */
package com.syvonix.lib.applet.modules.appletloadinglayout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.talvenex.tong.R

/**
 * The loading page of the applet screen: the applet's name while it loads, a title and message
 * where it failed.
 */
class FinAppletLoadingPage(context: Context) : FrameLayout(context), IFinAppletLoadingPage {

    init {
        // Attaching to this FrameLayout makes the inflated views its children, which the later
        // findViewById calls search.
        LayoutInflater.from(context).inflate(R.layout.fin_applet_loading_page, this, true)
    }

    /**
     * The !! throws if the layout lacks this id.
     */
    override fun getLoadingLayout(): View = findViewById<View>(R.id.fin_applet_loading_layout)!!

    override fun getFailureLayout(): View = findViewById<View>(R.id.fin_applet_failure_layout)!!

    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.fin_applet_loading_title)!!.text = title
    }

    fun setProgressVisible(visible: Boolean) {
        // GONE, unlike INVISIBLE, also frees the progress view's space.
        findViewById<View>(R.id.fin_applet_loading_progress)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showFailure(title: String, message: String) {
        findViewById<TextView>(R.id.fin_applet_failure_title)!!.text = title
        findViewById<TextView>(R.id.fin_applet_failure_message)!!.text = message
        getLoadingLayout().visibility = View.GONE
        // Nothing here switches back to the loading layout after a failure.
        getFailureLayout().visibility = View.VISIBLE
    }
}
