package com.syvonix.lib.applet.utils

import android.content.Context
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.model.FinAppUnzippedInfo
import com.syvonix.lib.applet.modules.common.gSon
import java.io.File

/**
 * Where the applet runtime keeps its files, under the app's files folder. Each store gets its own
 * folder (named by the MD5 of the store name, which is a URL):
 * - `<store>/framework/archives/` the downloaded framework archives,
 * - `<store>/framework/<version>/` an unzipped framework, with one folder per applet unzipped
 *   into it (`<appId>/`) and the record of what was unzipped there (`unzipped/<appId>.json`),
 * - `<store>/applet/<appId>/<appType>/<version>/<md5>/` the downloaded applet archives.
 */
object StorageUtil {

    private const val ROOT_DIR = "finapplet"

    @JvmStatic
    fun getRootDir(): String = ROOT_DIR

    private fun storeDir(context: Context, storeName: String): File =
        File(File(context.filesDir, ROOT_DIR), DigestUtils.md5(storeName))

    /** The folder the video players keep their loaded poster images in. */
    @JvmStatic
    fun getImageLoaderPath(context: Context): String =
        File(File(context.filesDir, ROOT_DIR), "imageloader").absolutePath

    @JvmStatic
    fun getFrameworkArchivesPath(context: Context, storeName: String): String =
        File(storeDir(context, storeName), "framework/archives").absolutePath

    @JvmStatic
    fun getFrameworkDir(context: Context, storeName: String, frameworkVersion: String): File =
        File(storeDir(context, storeName), "framework/$frameworkVersion")

    @JvmStatic
    fun getMiniAppSoFile(context: Context, storeName: String, frameworkVersion: String, appId: String): File =
        File(getFrameworkDir(context, storeName, frameworkVersion), appId)

    /** The folder of the applet's bundled archive copy, ending with a separator. */
    @JvmStatic
    fun getMiniAppDir(context: Context, appInfo: FinAppInfo): String =
        File(getAppletArchiveDir(context, appInfo.finStoreConfig.storeName, appInfo.appId), appInfo.appType)
            .apply { mkdirs() }.absolutePath + "/"

    @JvmStatic
    fun getServiceHtmlFile(appId: String, storeName: String, frameworkVersion: String): File {
        val context = FinAppClient.application ?: throw IllegalStateException("FinAppClient is not initialized")
        return File(getMiniAppSoFile(context, storeName, frameworkVersion, appId), "service.html")
            .apply { parentFile?.mkdirs() }
    }

    @JvmStatic
    fun getAppletArchiveDir(context: Context, storeName: String, appletId: String): File =
        File(storeDir(context, storeName), "applet/$appletId")

    @JvmStatic
    fun getAppletArchivePath(context: Context, storeName: String, appletId: String, appType: String,
                             appletVersion: String, appMd5: String): String =
        File(getAppletArchiveDir(context, storeName, appletId), "$appType/$appletVersion/$appMd5").absolutePath

    private fun unzippedInfoFile(context: Context, storeName: String, frameworkVersion: String, appId: String): File =
        File(getFrameworkDir(context, storeName, frameworkVersion), "unzipped/$appId.json")

    @JvmStatic
    fun getUnzippedInfo(context: Context, storeName: String, frameworkVersion: String, appId: String): FinAppUnzippedInfo? {
        val file = unzippedInfoFile(context, storeName, frameworkVersion, appId)
        if (!file.isFile) return null
        return try {
            gSon.fromJson(file.readText(), FinAppUnzippedInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun saveUnzippedInfoFile(context: Context, storeName: String, frameworkVersion: String, appId: String,
                             info: FinAppUnzippedInfo) {
        val file = unzippedInfoFile(context, storeName, frameworkVersion, appId)
        file.parentFile?.mkdirs()
        file.writeText(gSon.toJson(info))
    }
}
