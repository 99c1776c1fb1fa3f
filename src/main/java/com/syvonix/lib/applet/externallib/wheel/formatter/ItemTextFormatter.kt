package com.syvonix.lib.applet.externallib.wheel.formatter

/**
 * Formats an item of type T by the text [textOf] gives for it.
 */
abstract class ItemTextFormatter<T> : Formatter {

    abstract fun textOf(item: T): Any

    @Suppress("UNCHECKED_CAST")
    override fun format(value: Any?): String = if (value == null) "" else textOf(value as T).toString()
}
