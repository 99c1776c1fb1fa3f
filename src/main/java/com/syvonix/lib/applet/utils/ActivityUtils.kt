package com.syvonix.lib.applet.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {

    /** Shows the soft keyboard for the focused view of the activity [context] belongs to. */
    @JvmStatic
    fun showSoftKeyboard(context: Context) {
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        val view = (c as? Activity)?.currentFocus ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager ?: return
        imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    /** Hides the soft keyboard of the activity [context] belongs to. */
    @JvmStatic
    fun hideSoftInput(context: Context) {
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        (c as? Activity)?.let { hideSoftInput(it) }
    }
}
