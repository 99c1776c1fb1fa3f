/*
 * Declares a conversion of any value, possibly null, into display text.
 */
package com.syvonix.lib.applet.externallib.wheel.formatter

interface Formatter {

    fun format(value: Any?): String

}
