package com.syvonix.lib.applet.config

import android.app.Activity
import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.main.FinAppContextProvider
import com.syvonix.lib.applet.utils.FinFileResourceUtil
import com.syvonix.lib.applet.utils.StorageUtil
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

    /** The orientation the config's window asks for ("window": "pageOrientation"): portrait, landscape or auto. */
    var pageOrientation: String = "portrait"
        private set

    /** The config's tab bar ("tabBar": colours and the list of tab pages), and whether the applet draws its own. */
    var tabBar: JsonObject? = null
    var isCustomTabBar: Boolean = false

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
        json.getAsJsonObject("window")?.get("pageOrientation")?.takeIf { it.isJsonPrimitive }?.let { pageOrientation = it.asString }
        tabBar = json.getAsJsonObject("tabBar")
        isCustomTabBar = tabBar?.get("custom")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
        isInitialized = true
        val pending = callbacks.toList()
        callbacks.clear()
        pending.forEach { it.onInitialize(this) }
    }

    /*
     * The applet's folders: "finfile://usr/..." its user data folder, "finfile://tmp_..." and
     * "finfile://temp/..." its temporary folder, "finfile://store_..." and "finfile://store/..."
     * its saved files; the last two per user. The applet and user are those of the screen given.
     */

    private fun appletDir(context: Context, kind: String): File {
        val appContext = (context as? FinAppContextProvider)?.appContext
        return File(File(context.filesDir, StorageUtil.getRootDir()),
            "$kind/${appContext?.finAppConfig?.userId.orEmpty()}/${appContext?.appId.orEmpty()}").apply { mkdirs() }
    }

    /** The applet's temporary folder, ending with a separator. */
    fun getMiniAppTempPathWithUserId(context: Context): String = appletDir(context, "temp").absolutePath + "/"

    /** The folder of the files the applet saved, ending with a separator. */
    fun getMiniAppStorePath(context: Context): String = appletDir(context, "store").absolutePath + "/"

    /** Where a "finfile://usr/..." path lies. */
    fun getUserDataFileAbsolutePath(context: Context, path: String): String {
        val appId = (context as? FinAppContextProvider)?.appContext?.appId.orEmpty()
        val dir = FinFileResourceUtil.getUserDataDir(appId) ?: File(File(context.filesDir, StorageUtil.getRootDir()), "usr/$appId")
        dir.mkdirs()
        val file = File(dir, path.removePrefix("finfile://").removePrefix("usr").removePrefix("/"))
        requireInside(dir, file, "user data folder", path)
        return file.absolutePath
    }

    /** Where a temporary or saved "finfile://" path lies. */
    fun getFinFileAbsolutePath(context: Context, path: String): String {
        val name = path.removePrefix("finfile://")
        val absolutePath = when {
            name.startsWith("tmp_") -> getMiniAppTempPathWithUserId(context) + name
            name.startsWith("temp/") -> getMiniAppTempPathWithUserId(context) + name.removePrefix("temp/")
            name.startsWith("store_") -> getMiniAppStorePath(context) + name
            name.startsWith("store/") -> getMiniAppStorePath(context) + name.removePrefix("store/")
            else -> getMiniAppTempPathWithUserId(context) + name
        }
        val isStore = name.startsWith("store_") || name.startsWith("store/")
        val dir = File(if (isStore) getMiniAppStorePath(context) else getMiniAppTempPathWithUserId(context))
        requireInside(dir, File(absolutePath), "applet's folder", path)
        return absolutePath
    }

    /** Refuses [path] when [file], once resolved, lies outside [dir]. */
    private fun requireInside(dir: File, file: File, folder: String, path: String) {
        val dirPath = dir.canonicalPath
        val filePath = file.canonicalPath
        require(filePath == dirPath || filePath.startsWith(dirPath + File.separator)) { "path is outside the $folder: $path" }
    }

    /** Where a "finfile://" path lies; any other path is a local path already. */
    fun getLocalFileAbsolutePath(context: Context, path: String): String = when {
        path.startsWith("finfile://usr") -> getUserDataFileAbsolutePath(context, path)
        path.startsWith("finfile://") -> getFinFileAbsolutePath(context, path)
        else -> path
    }

    fun getLocalFile(context: Context, path: String): File = File(getLocalFileAbsolutePath(context, path))

    /** A file of the applet's package, by its path inside the package. */
    fun getMiniAppSourcePendingFile(context: Context, path: String): File = File(getMiniAppSourcePath(context), path.removePrefix("/"))

    /** A file of the applet's temporary folder, by its name. */
    fun getMiniAppTempPendingFile(context: Context, name: String): File = File(getMiniAppTempPathWithUserId(context), name)

    /** The folder the applet was unzipped into (where its app config lies), ending with a separator. */
    @Suppress("UNUSED_PARAMETER")
    fun getMiniAppSourcePath(context: Context): String = appConfigFile()?.parentFile?.let { it.absolutePath + "/" }.orEmpty()
}
