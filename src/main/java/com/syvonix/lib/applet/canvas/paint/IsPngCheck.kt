/*
 * Reports whether the format string is exactly "png"; the comparison is case-sensitive.
 */
package com.syvonix.lib.applet.canvas.paint

internal class IsPngCheck(private val format: String) : () -> Boolean {
    override fun invoke(): Boolean = format == "png"
}
