package com.syvonix.lib.applet.modules.ext

import com.google.gson.JsonElement

/** This string, or where it is empty what the provider gives ("" for null). */
inline fun String.ifEmptyFrom(provider: () -> String?): String = ifEmpty { provider() ?: "" }

/** Whether the element is null, JSON null, or an empty object, array or string. */
fun JsonElement?.isNullOrEmpty(): Boolean = when {
    this == null || isJsonNull -> true
    isJsonObject -> asJsonObject.size() == 0
    isJsonArray -> asJsonArray.size() == 0
    isJsonPrimitive && asJsonPrimitive.isString -> asString.isEmpty()
    else -> false
}

/** This string, or where it is null or empty what the provider gives. */
inline fun String?.defaultIfEmptyFrom(provider: () -> String): String = if (isNullOrEmpty()) provider() else this

/** This number, or [default] where it is NaN (JSONObject.optDouble of a missing key). */
fun Double.orDefault(default: Number): Double = if (isNaN()) default.toDouble() else this
