package com.syvonix.lib.applet.config

import android.app.Activity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syvonix.lib.applet.client.FinAppTrace
import java.io.File

/**
 * The applet's own configuration (its app config JSON): the entry page, the page stack limit,
 * screenshots and the watermark. Filled by [initConfig]; callbacks added before then hear it once
 * it is filled.
 */
class AppConfig(val appletText: String?, private val appConfigFile: () -> File?) {

    interface OnInitializeCallback {
        fun onInitialize(appConfig: AppConfig)
    }

    private val callbacks = mutableListOf<OnInitializeCallback>()

    var isInitialized = false
        private set

    /** The entry page, e.g. "pages/index/index.html". */
    var rootPath: String = ""
        private set
    var pageCountLimit: Int = 10
        private set
    var enableScreenShot: Boolean = true
        private set
    var enableWatermark: Boolean = false
        private set
    var watermarkExtra: Map<String, Any?>? = null
        private set
    var showBackToHomePage: Boolean = false

    fun isRootPath(path: String?): Boolean {
        if (path.isNullOrBlank()) return false
        val p = path.removePrefix("/").substringBefore("?")
        return p == rootPath || "$p.html" == rootPath
    }

    fun addOnInitializeCallback(callback: OnInitializeCallback) {
        if (isInitialized) callback.onInitialize(this) else callbacks.add(callback)
    }

    /**
     * Reads the configuration: the JSON the applet's service hands over, or else the app config
     * file of the unzipped applet.
     */
    fun initConfig(activity: Activity, appJson: String?) {
        val json = try {
            val text = appJson?.takeIf { it.isNotBlank() } ?: appConfigFile()?.takeIf { it.isFile }?.readText()
            text?.let { JsonParser.parseString(it).asJsonObject }
        } catch (e: Exception) {
            FinAppTrace.e("AppConfig", "app config of ${activity.localClassName} is not JSON", e)
            null
        } ?: JsonObject()
        val entry = json.get("entryPagePath")?.takeIf { it.isJsonPrimitive }?.asString
            ?: json.getAsJsonArray("pages")?.firstOrNull()?.asString
            ?: ""
        rootPath = entry.removePrefix("/").let { if (it.isEmpty() || it.endsWith(".html")) it else "$it.html" }
        json.get("pageCountLimit")?.takeIf { it.isJsonPrimitive }?.let { pageCountLimit = it.asInt }
        json.get("enableScreenShot")?.takeIf { it.isJsonPrimitive }?.let { enableScreenShot = it.asBoolean }
        json.getAsJsonObject("watermark")?.let { wm ->
            enableWatermark = wm.get("enable")?.asBoolean ?: false
            watermarkExtra = wm.entrySet().associate { it.key to (if (it.value.isJsonPrimitive) it.value.asString else it.value.toString()) }
        }
        isInitialized = true
        val pending = callbacks.toList()
        callbacks.clear()
        pending.forEach { it.onInitialize(this) }
    }
}
