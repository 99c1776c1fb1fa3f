/*
 * Shows a short toast from a resource id or from text, and returns it so the caller can cancel it.
 */
package com.syvonix.lib.applet.helpers

import android.content.Context
import android.widget.Toast

public fun Context.toast(messageResId: Int): Toast {
    return Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).also { it.show() }
}

public fun Context.toast(message: CharSequence): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_SHORT).also { it.show() }
}
