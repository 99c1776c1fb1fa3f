package com.syvonix.lib.applet.model

/** Params of insert/update/removeKeyboardAccessory: the accessory [id] of the input [inputId]. */
data class KeyboardAccessoryParams(
    val inputId: Long,
    val id: String?,
    val style: KeyboardAccessoryStyle?
)

/** Style of a keyboard accessory: its [height] in dp. */
data class KeyboardAccessoryStyle(
    val height: Int?
)
