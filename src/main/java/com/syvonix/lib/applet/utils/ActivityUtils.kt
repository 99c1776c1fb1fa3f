package com.syvonix.lib.applet.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {

    /** Hides the soft keyboard of the activity [context] belongs to. */
    @JvmStatic
    fun hideSoftInput(context: Context) {
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        (c as? Activity)?.let { hideSoftInput(it) }
    }
}
