/*
 * Lets the editor read and adjust its host's line layout and state.
 */
package com.syvonix.lib.applet.input

interface TextEditorHost {
    fun setLineHeight(lineHeight: Int)

    fun getLineCount(): Int

    fun getState(): TextEditorState

    fun getMaxLines(): Int

    fun refresh()
}
