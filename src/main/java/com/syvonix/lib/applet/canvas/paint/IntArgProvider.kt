package com.syvonix.lib.applet.canvas.paint

import com.syvonix.lib.applet.net2.ColorParser
import org.json.JSONArray

internal class IntArgProvider(private val array: JSONArray) : () -> Int {

    /**
     * The first entry is parsed as a color by ColorParser.
     */
    override fun invoke(): Int {
        return ColorParser.parseColor(array, 0)
    }
}
