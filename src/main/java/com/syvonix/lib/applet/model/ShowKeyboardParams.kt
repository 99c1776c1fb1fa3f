package com.syvonix.lib.applet.model

/**
 * Params of showKeyboard for a native input: its id, first value, place and look (dp), input
 * type and confirm button.
 */
data class ShowKeyboardParams(
    val inputId: Long = 0,
    val defaultValue: String? = null,
    val maxLength: Int? = null,
    val password: Boolean? = null,
    val type: String? = null,
    val confirmType: String? = null,
    val confirmHold: Boolean = false,
    val style: InputStyle? = null
)

/** Place (dp), font and alignment of a native input. */
data class InputStyle(
    val left: Float? = null,
    val top: Float? = null,
    val width: Float? = null,
    val height: Float? = null,
    val fontSize: Float? = null,
    val color: String? = null,
    val textAlign: String? = null
)
