package com.syvonix.lib.applet.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.InputStream
import java.security.MessageDigest

object FileUtils {

    /** The path on disk of a file or media-store Uri, or null where it has none. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? = when (uri?.scheme) {
        null -> null
        ContentResolver.SCHEME_FILE -> uri.path
        ContentResolver.SCHEME_CONTENT -> try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst() && it.getColumnIndex(MediaStore.MediaColumns.DATA) >= 0) it.getString(it.getColumnIndex(MediaStore.MediaColumns.DATA)) else null
            }
        } catch (e: Exception) {
            null
        }
        else -> null
    }

    /** The content Uri the app's file provider shares [file] under. */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    /** Copies the file at [src] to [dest]; answers whether it worked. */
    @JvmStatic
    fun copyFile(src: String, dest: String): Boolean = try {
        File(src).copyTo(File(dest), true)
        true
    } catch (e: Exception) {
        false
    }

    /** Writes [input] (closed afterwards) into the file at [path]; answers whether it worked. */
    @JvmStatic
    fun copyStreamToFile(input: InputStream?, path: String): Boolean = try {
        input!!.use { ins -> File(path).outputStream().use { ins.copyTo(it) } }
        true
    } catch (e: Exception) {
        false
    }

    /** The size in bytes of the file at [path], 0 where there is none. */
    @JvmStatic
    fun getFileSize(path: String): Long = File(path).length()

    /** Writes [bitmap] into [file] in [format] at [quality]. */
    @JvmStatic
    fun saveBitmap(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): Boolean =
        file.outputStream().use { bitmap.compress(format, quality, it) }

    /** The file's bytes. */
    @JvmStatic
    fun readBytes(file: File): ByteArray = file.readBytes()

    /** Whether [bytes] begin with a GIF header ("GIF87a" or "GIF89a"). */
    @JvmStatic
    fun isGif(bytes: ByteArray?): Boolean =
        bytes != null && bytes.size >= 6 && String(bytes, 0, 6, Charsets.US_ASCII).let { it == "GIF87a" || it == "GIF89a" }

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

    /** The MIME type of a content or file URI (by the file's extension), or null. */
    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) context.contentResolver.getType(uri)
        else MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase())

    /** The extension of the path with its dot (".png"), or "" where it has none. */
    @JvmStatic
    fun getFileExtension(path: String): String =
        path.substringAfterLast('/').substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }

    /**
     * Copies [src] into the public folder [destDir] as [fileName]; where the folder can't be
     * written directly (scoped storage), through the media store. Answers whether it worked.
     */
    @JvmStatic
    fun copyFile(context: Context, src: File, destDir: File, fileName: String, mimeType: String?): Boolean {
        try {
            val dest = File(destDir, fileName)
            src.copyTo(dest, true)
            MediaScannerConnection.scanFile(context, arrayOf(dest.absolutePath), arrayOf(mimeType), null)
            return true
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT < 29) return false
        }
        return try {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH,
                    destDir.absolutePath.substringAfter(Environment.getExternalStorageDirectory().absolutePath + "/"))
            }
            val uri = context.contentResolver.insert(MediaStore.Files.getContentUri("external"), values) ?: return false
            context.contentResolver.openOutputStream(uri)?.use { out -> src.inputStream().use { it.copyTo(out) } } != null
        } catch (e: Exception) {
            false
        }
    }
}
