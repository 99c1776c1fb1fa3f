package com.syvonix.lib.applet.input

/**
 * The native text editors of one page: the one whose keyboard is up takes what the applet's
 * keyboard calls (hide, update, selection) ask.
 */
class TextEditorManager {

    private val editors = mutableListOf<TextEditor>()

    fun add(editor: TextEditor) {
        if (editor !in editors) editors.add(editor)
    }

    /** The editor whose keyboard is up, if any. */
    fun shownEditor(): TextEditor? = editors.lastOrNull { it.state == TextEditorState.SHOWN }

    /** Closes the keyboard of the page's shown editor. */
    fun hideKeyboard() {
        shownEditor()?.hideKeyboard()
    }
}
