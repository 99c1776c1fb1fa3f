/*
 * Maps a finfile URL onto a file in the applet's user data folder and returns it as a web
 * resource. It returns null for another scheme, a path outside usr/, no application, or no regular
 * file inside that folder.
 */
package com.syvonix.lib.applet.utils

import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import com.syvonix.lib.applet.client.FinAppClient
import java.io.File

/**
 * Serves "finfile://" URLs (the applet's own files, e.g. "finfile://usr/a.png" from its user data
 * folder) to its web views.
 */
object FinFileResourceUtil {

    /** The applet's user data folder. */
    @JvmStatic
    fun getUserDataDir(appId: String): File? = FinAppClient.application?.let {
        File(File(it.filesDir, StorageUtil.getRootDir()), "usr/$appId")
    }

    @JvmStatic
    fun getFinFileResource(appId: String, url: String?): WebResourceResponse? {
        if (url == null || !url.startsWith("finfile://")) return null
        val path = url.removePrefix("finfile://").substringBefore("?")
        if (!path.startsWith("usr/")) return null
        val dir = getUserDataDir(appId) ?: return null
        val file = File(dir, Uri.decode(path.removePrefix("usr/")))
        // Comparing canonical paths stops a decoded name such as "../x" from reaching files beside
        // the folder; such a file gives null.
        if (!file.isFile || !file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) return null
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream"
        return WebResourceResponse(mime, null, file.inputStream())
    }
}
