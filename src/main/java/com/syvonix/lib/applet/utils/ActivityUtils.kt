package com.syvonix.lib.applet.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {

    /** Shows the soft keyboard for the focused view of the activity [context] belongs to. */
    @JvmStatic
    fun showSoftKeyboard(context: Context) {
        val view = activityOf(context)?.currentFocus ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager ?: return
        imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    /** Hides the soft keyboard of the activity [context] belongs to. */
    @JvmStatic
    fun hideSoftInput(context: Context) {
        activityOf(context)?.let { com.syvonix.lib.applet.utils.hideSoftInput(it) }
    }

    /** The activity [context] belongs to, unwrapping context wrappers, or null. */
    private fun activityOf(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity
    }
}
