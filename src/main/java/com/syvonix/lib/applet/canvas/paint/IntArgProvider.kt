package com.syvonix.lib.applet.canvas.paint

import com.syvonix.lib.applet.helpers.JsonParamUtils
import org.json.JSONArray

internal class IntArgProvider(private val array: JSONArray) : () -> Int {

    /**
     * The first entry is parsed as a color by JsonParamUtils.
     */
    override fun invoke(): Int {
        return JsonParamUtils.parseColor(array, 0)
    }
}
