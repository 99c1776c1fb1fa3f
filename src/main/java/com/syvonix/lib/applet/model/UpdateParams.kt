package com.syvonix.lib.applet.model

/** Params of an update of a native text editor: its id, a new value and style. */
open class UpdateParams(
    val inputId: Long = 0,
    val value: String? = null,
    val style: InputStyle? = null
)

/** Params of updateInput: besides the common ones, the input's type and confirm button. */
class UpdateInputParams(
    val confirmHold: Boolean? = null,
    val password: Boolean? = null,
    val type: String? = null,
    val confirmType: String? = null
) : UpdateParams()
