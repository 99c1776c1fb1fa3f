/*
 * Maps the composite-operation name in the array's first entry to an Android PorterDuff mode and
 * wraps it in a new PorterDuffXfermode on each call. Names are matched case-sensitively, and
 * "lighter" maps to ADD. A missing entry reads as an empty string and, like any unlisted or
 * differently cased name, falls through to SRC, which does not blend with the destination.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import org.json.JSONArray

internal class CompositeModeProvider(private val array: JSONArray) : () -> PorterDuffXfermode {

    override fun invoke(): PorterDuffXfermode {
        val mode = when (array.optString(0)) {
            "destination-out" -> PorterDuff.Mode.DST_OUT
            "source-in" -> PorterDuff.Mode.SRC_IN
            "darken" -> PorterDuff.Mode.DARKEN
            "source-out" -> PorterDuff.Mode.SRC_OUT
            "overlay" -> PorterDuff.Mode.OVERLAY
            "screen" -> PorterDuff.Mode.SCREEN
            "source-atop" -> PorterDuff.Mode.SRC_ATOP
            "source-over" -> PorterDuff.Mode.SRC_OVER
            "xor" -> PorterDuff.Mode.XOR
            "lighten" -> PorterDuff.Mode.LIGHTEN
            "lighter" -> PorterDuff.Mode.ADD
            "multiply" -> PorterDuff.Mode.MULTIPLY
            "destination-in" -> PorterDuff.Mode.DST_IN
            "destination-atop" -> PorterDuff.Mode.DST_ATOP
            "destination-over" -> PorterDuff.Mode.DST_OVER

            else -> PorterDuff.Mode.SRC
        }
        return PorterDuffXfermode(mode)
    }
}
