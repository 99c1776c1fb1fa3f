package com.syvonix.lib.applet.keyboard

/** A view that follows the soft keyboard of its input. */
interface KeyboardExtension {

    fun onKeyboardShow(height: Int)

    fun onKeyboardHide()
}
