package com.syvonix.lib.applet.helpers

import org.json.JSONArray
import org.json.JSONObject

object JsonParamUtils {

    /** The strings of a JSON array, in order; other elements are left out. */
    @JvmStatic
    fun parseLinks(array: JSONArray): List<String> =
        (0 until array.length()).mapNotNull { array.opt(it) as? String }

    /** Whether there are no parameters: no object, or one without keys. */
    @JvmStatic
    fun isEmpty(json: JSONObject?): Boolean = json == null || json.length() == 0
}
