/*
 * Keeps a per-EditText hold-keyboard flag in a view tag; any tag value other than true reads as
 * false.
 */
package com.syvonix.lib.applet.input

import android.widget.EditText
import com.talvenex.tong.R

@get:JvmName("isHoldKeyboard")
inline val EditText.isHoldKeyboard get() = getTag(R.id.fin_applet_hold_keyboard) == true

fun EditText.setHoldKeyboard(holdKeyboard: Boolean) {
    setTag(R.id.fin_applet_hold_keyboard, holdKeyboard)
}
