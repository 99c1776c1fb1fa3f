package com.syvonix.lib.applet.utils

import org.json.JSONObject

/**
 * What the applet's HTTP calls share: header and form objects of a JS call turned into maps.
 */
object OkHttpUtil {

    /** The keys of [json] with their values as text; null gives an empty map. */
    @JvmStatic
    fun jsonToMap(json: JSONObject?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        json?.keys()?.forEach { key -> map[key] = json.opt(key)?.toString().orEmpty() }
        return map
    }
}
