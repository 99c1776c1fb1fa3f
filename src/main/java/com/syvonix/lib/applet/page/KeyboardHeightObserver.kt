package com.syvonix.lib.applet.page

/**
 * Hears when a keyboard over the page opens, closes or changes height.
 */
interface KeyboardHeightObserver {
    fun onKeyboardHeightChanged(height: Int, orientation: Int, opened: Boolean)
}
