package com.android.base.ui

import android.app.Activity
import android.content.Context

/**
 * What a base screen offers its subclasses: layout and mode flags, loading and alert display,
 * and runtime permissions.
 */
interface BaseView {

    fun layoutId(): Int

    fun useMVVM(): Boolean

    fun useBinding(): Boolean

    /** Whether the screen registers with the event bus. */
    fun enableEvenBus(): Boolean = false

    fun getCurActivity(): Activity

    fun getCurContext(): Context

    fun showLoading()

    fun showLoading(cancelAble: Boolean)

    fun hideLoading()

    fun showAlerter(title: String, text: String)

    fun hasPermission(vararg permission: String): Boolean

    fun requestPermissions(requestCode: Int, rationale: String, vararg permission: String)
}
