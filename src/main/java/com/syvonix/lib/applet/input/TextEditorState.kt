package com.syvonix.lib.applet.input

/** Whether a text editor is showing over its page. */
enum class TextEditorState {
    SHOWN,
    HIDDEN
}
