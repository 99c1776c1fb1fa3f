package com.syvonix.lib.applet.modules.shortcut.dialog

import android.app.AlertDialog
import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.talvenex.tong.R

/**
 * Tells the user the applet's shortcut was handed to the home screen, and how to find it.
 */
class ShortcutGuideDialog(context: Context, info: FinAppInfo) {

    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(info.appTitle)
        .setMessage(R.string.fin_applet_shortcut_guide)
        .setPositiveButton(android.R.string.ok, null)
        .create()

    fun show() {
        dialog.show()
    }
}
