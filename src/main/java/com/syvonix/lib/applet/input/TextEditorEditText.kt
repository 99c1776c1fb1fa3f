package com.syvonix.lib.applet.input

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText

/** The EditText of a native input: the page's id of the input, and whether the ID-card keyboard types in it. */
class TextEditorEditText(context: Context) : AppCompatEditText(context) {

    var inputId: Long = 0

    var customKeyboard = false
}
