/*
 * Declares how a page component drives a text editor: showing and hiding the input and keyboard,
 * updating it from JSON-string params with callback ids, reading the cursor line, forwarding
 * keyboard events and following pause, resume and destroy.
 */
package com.syvonix.lib.applet.input

import com.syvonix.lib.applet.page.ComponentBase

interface TextEditorApi : ComponentBase {
    fun getTimestamp(): Long

    fun showInput(params: String)

    fun update(params: String?, callbackId: String?)

    fun hideInput(params: String?, callbackId: String?)

    fun showKeyboard(params: String?, callbackId: String?)

    fun hideKeyboard()

    fun setEditText(editText: TextEditorEditText)

    fun getEditText(): TextEditorEditText

    fun getCursorLine(): Pair<Int, Int>?

    fun onKeyboardEvent(eventName: String?, data: String?)

    fun release()

    fun onPause()

    fun onResume()

    fun onDestroy()
}
