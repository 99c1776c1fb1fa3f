package com.syvonix.lib.applet.canvas.paint

import org.json.JSONArray

// Takes the last "<n>px" token of a font string as the size, -1 if none
internal class FontSizeParser(private val array: JSONArray) : () -> Float {

    override fun invoke(): Float {
        val font = array.optString(0, "")
        val fontArgs = font
                .trim()
                .split(" ")
                .filter { it.isNotEmpty() }
        // The whole token must match, so "12.5px" and "12PX" are skipped. "bold 12px 14px serif"
        // gives 14.
        return (fontArgs.lastOrNull { it.matches(Regex("""\d+px""")) })
                ?.replace("px", "", true)
                ?.toFloat() ?: -1f
    }
}
