package com.android.base.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * JSON conversion over one Gson instance. `gsonConverter` and `parser` are this same converter
 * under the names some callers use.
 */
object JsonUtils {

    private val gson = Gson()

    val gsonConverter: JsonUtils
        get() = this

    @JvmField
    val parser: JsonUtils = this

    fun toJson(any: Any?): String = gson.toJson(any)

    fun moderToString(any: Any?): String = toJson(any)

    /** Null for a null or empty string. */
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, clazz)
    }

    /** An empty list for a null or empty string. */
    fun <T> fromJsonList(json: String?, clazz: Class<T>): MutableList<T> {
        if (json.isNullOrEmpty()) return mutableListOf()
        val type = TypeToken.getParameterized(MutableList::class.java, clazz).type
        return gson.fromJson<MutableList<T>>(json, type) ?: mutableListOf()
    }

    fun <T> jsonToList(json: String?, clazz: Class<T>): MutableList<T> = fromJsonList(json, clazz)

    fun <T> parseList(json: String?, clazz: Class<T>): MutableList<T> = fromJsonList(json, clazz)

    fun <T> toList(json: String?, clazz: Class<T>): MutableList<T> = fromJsonList(json, clazz)

    fun toJsonObject(any: Any?): JsonObject = gson.toJsonTree(any).asJsonObject

    fun parseJsonObject(json: String): JsonObject = JsonParser.parseString(json).asJsonObject
}
