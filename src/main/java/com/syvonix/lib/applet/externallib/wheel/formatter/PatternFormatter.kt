/*
 * Turns a non-null value into text with String.format, the default locale and a pattern applied to
 * convert()'s output; null gives "".
 */
package com.syvonix.lib.applet.externallib.wheel.formatter

import java.util.Locale

open class PatternFormatter<T> @JvmOverloads constructor(private val format: String = "%s") : Formatter {
    @Suppress("UNCHECKED_CAST")
    override fun format(value: Any?): String {
        return if (value != null) {
            String.format(Locale.getDefault(), format, convert(value as T))
        } else {
            ""
        }
    }

    /**
     * This base version throws, so format works on non-null values only where a subclass overrides
     * it.
     */
    protected open fun convert(value: T): Any {
        throw NullPointerException()
    }
}
