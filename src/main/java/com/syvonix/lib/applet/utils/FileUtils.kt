package com.syvonix.lib.applet.utils

import java.io.File
import java.io.InputStream
import java.security.MessageDigest

object FileUtils {

    /** MD5 of the file's bytes as lower-case hex, or null where the file can't be read. */
    @JvmStatic
    fun getFileMd5(file: File?): String? {
        if (file == null || !file.isFile) return null
        return try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                var len = input.read(buffer)
                while (len >= 0) {
                    digest.update(buffer, 0, len)
                    len = input.read(buffer)
                }
            }
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun md5(file: File?): String? = getFileMd5(file)

    /** Deletes the file or the folder with all it holds. */
    @JvmStatic
    fun delete(path: String?) {
        if (path.isNullOrEmpty()) return
        File(path).deleteRecursively()
    }

    /** Writes the stream to the path (making its folder) and closes the stream. */
    @JvmStatic
    fun copy(inputStream: InputStream, path: String) {
        val file = File(path)
        file.parentFile?.mkdirs()
        inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
    }

    @JvmStatic
    fun fileUrl(file: File): String = "file://" + file.absolutePath

    @JvmStatic
    fun fileUrl(path: String): String = fileUrl(File(path))
}
