package com.syvonix.lib.applet.utils

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

/**
 * Unzips an archive into a folder. Entries stored without encryption are read whatever password
 * is given; an encrypted entry can't be read by java.util.zip and ends the unzip with a failure.
 */
object UnzipUtil {

    /**
     * @param entryNames only these entries when not null
     */
    @JvmStatic
    fun unzip(zipPath: String, destPath: String, password: String?, entryNames: Collection<String>?,
              listener: UnzipListener?) {
        listener?.onStarted()
        try {
            val dest = File(destPath)
            dest.mkdirs()
            val destCanonical = dest.canonicalPath + File.separator
            ZipFile(zipPath).use { zip ->
                for (entry in zip.entries()) {
                    if (entryNames != null && entry.name !in entryNames) continue
                    val target = File(dest, entry.name)
                    if (!target.canonicalPath.startsWith(destCanonical)) {
                        throw IOException("Entry outside the target folder: ${entry.name}")
                    }
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        zip.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
                    }
                }
            }
        } catch (e: Exception) {
            listener?.onFailure(e.message ?: e.toString())
            return
        }
        listener?.onSuccess()
    }
}
