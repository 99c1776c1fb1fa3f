package com.syvonix.lib.applet.api.file

import android.content.Context
import android.os.Build
import android.system.Os
import android.util.Base64
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.network.Base64Util
import com.syvonix.lib.applet.utils.ext.isEmptyObject
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.Charset
import kotlin.random.Random
import kotlin.text.Charsets
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds every descriptor opened through this instance in fdMap, so ids from one handler mean
 * nothing to another.
 */
class FileDescriptorHandler(
    private val context: Context,
    private val mApiListener: ApiListener
) {

    /**
     * Captures the open flag, the resolved local path and the original finfile path. It opens the
     * RandomAccessFile as soon as it is constructed, so the file handle lives from open until
     * close.
     */
    private inner class FileDescriptorBean(
        private val flag: String,
        private val localPath: String,
        private val finFilePath: String
    ) {
        // Directories get no handle; "r" and unknown flags open read-only, all others read-write
        private val file = File(localPath).let {
            if (it.isDirectory) {
                null
            } else {
                if (flag in listOf(
                        "a", "w", "a+", "as", "ax", "r+", "w+", "wx", "as+", "ax+",
                        "wx+"
                    )
                ) {
                    // Mode "rw" creates the file if it is missing, so the w and x flags end up
                    // with a new empty file at this point.
                    RandomAccessFile(localPath, "rw")
                } else RandomAccessFile(localPath, "r")
            }
        }

        fun getFinFilePath(): String {
            return finFilePath
        }

        fun getFlag(): String {
            return flag
        }

        fun getLocalPath(): String {
            return localPath
        }

        fun getFile(): RandomAccessFile? {
            return file
        }
    }

    /**
     * Entries are added only by doOpen and removed only by doClose. Keys come from createFdId.
     */
    private val fdMap = HashMap<String, FileDescriptorBean>()

    /**
     * Accepts exactly twelve flags: "r" plus the eleven flags that the bean opens read-write.
     */
    private fun checkFlagValid(flag: String): Boolean {
        return when (flag) {
            "r", "a", "w", "a+", "as", "ax", "r+", "w+", "wx", "as+", "ax+", "wx+" -> {
                true
            }
            else -> false
        }
    }

    /**
     * Only this scheme is allowed for write, truncate and ftruncate. Open, stat, read and fstat
     * also accept the temp and store schemes.
     */
    private fun checkIsUserScheme(path: String): Boolean {
        return path.startsWith("finfile://usr/")
    }

    private fun checkIsStoreScheme(path: String): Boolean {
        return path.startsWith("finfile://store/") || path.startsWith("finfile://store_")
    }

    private fun checkIsTempScheme(path: String): Boolean {
        return path.startsWith("finfile://temp/") || path.startsWith("finfile://tmp_")
    }

    private fun getLocalFilePath(filePath: String): String {
        // Callers treat an empty result as permission denied.
        return mApiListener.getAppConfig().getLocalFileAbsolutePath(context, filePath)
    }

    /**
     * Returns an empty object below API 21 or when Os.stat throws, so callers can't tell a failure
     * from missing fields. The two times are the StructStat values in seconds.
     */
    private fun getSingleFileStat(path: String): JSONObject {
        val stats = JSONObject()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                val structStat = Os.stat(path)
                stats.putOpt("mode", structStat.st_mode)
                stats.putOpt("size", structStat.st_size)
                stats.putOpt("lastAccessedTime", structStat.st_atime)
                stats.putOpt("lastModifiedTime", structStat.st_mtime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return stats
    }

    /**
     * Walks depth-first and emits entries only for regular files, never for directories. Each
     * entry's path is made relative to the root by stripping the root prefix and the separator
     * after it.
     */
    private fun getChildFileStat(file: File, path: String): JSONArray {
        val stats = JSONArray()
        if (file.isDirectory) {
            // If a directory can't be listed, it contributes no entries and the walk goes on.
            val childrenFile = file.listFiles() ?: return stats
            childrenFile.forEach { subFile ->
                val substats = getChildFileStat(subFile, path)
                for (i in 0 until substats.length()) {
                    stats.put(substats[i])
                }
            }
        } else {
            val s = JSONObject()
            // Example: with root "/data/x", the file "/data/x/a/b.txt" becomes "a/b.txt".
            val curPath = file.absolutePath.substring(path.length + 1)
            s.putOpt("path", curPath)
            s.putOpt("stats", getSingleFileStat(file.absolutePath))
            stats.put(s)
        }
        return stats
    }

    /**
     * Accepts only these names. Both UCS-2 spellings are treated as UTF-16LE. Anything else,
     * including the empty string returned when encoding is absent, gives null and the "invalid
     * coding" failure.
     */
    private fun getCharset(encoding: String): Charset? {
        return when (encoding) {
            "utf-8", "utf8" -> Charset.forName(encoding)
            "latin1" -> Charset.forName(encoding)
            "utf-16le", "utf16le", "ucs-2", "ucs2" -> Charsets.UTF_16LE
            "ascii" -> Charset.forName(encoding)
            else -> null
        }
    }

    /**
     * Checks run in this order: descriptor lookup, non-negative numbers, user scheme, path
     * resolution, parent exists, not a directory, decode data, flag is not "r". Only then does it
     * seek and write through the bean's handle.
     */
    private fun doWrite(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val fd = param.optString("fd")
        val data = param.optString("data")
        // optLong returns 0 for a missing key, so an absent offset, length or position passes
        // these checks as zero.
        val offset = param.optLong("offset")
        val length = param.optLong("length")
        val encoding = param.optString("encoding")
        val position = param.optLong("position")

        val fdBean = fdMap[fd]
        if (fdBean == null) {
            return false to apiFail(event, "bad file descriptor")
        } else {
            if (offset < 0) {
                return false to apiFail(event, "The value of \"offset\" is out of range.")
            }

            if (length < 0) {
                return false to apiFail(event, "The value of \"length\" is out of range.")
            }

            if (position < 0) {
                return false to apiFail(event, "The value of \"position\" is out of range.")
            }

            // The check goes back to the stored finfile path, so the scheme is tested again on
            // every write, not only at open.
            val filePath = fdBean.getFinFilePath()

            if (!checkIsUserScheme(filePath)) {
                return false to apiFail(event, "permission denied")
            }
            val localPath = getLocalFilePath(filePath)
            if (localPath.isEmpty()) {
                return false to apiFail(event, "permission denied")
            }
            val targetFile = File(localPath)
            val parent = targetFile.parentFile
            if (parent == null || !parent.exists()) {
                return false to apiFail(event, "no such file or directory, write $filePath")
            }

            if (targetFile.isDirectory) {
                return false to apiFail(event, "illegal operation on a directory, write \"$filePath\"")
            }

            // The encoding chooses how data becomes bytes. Base64 and binary decode base64 text,
            // hex goes through Base64Util, and any other value is taken as a charset name.
            val byteArray = when (encoding) {
                "base64" -> {
                    Base64.decode(data, Base64.NO_WRAP)
                }
                "binary" -> {
                    // offset and length select a slice of the decoded bytes
                    val b = Base64.decode(data, Base64.NO_WRAP)
                    // Example: for 10 decoded bytes, offset 10 fails. Offset 4 with length 6
                    // passes, since 10 - 4 = 6, while length 7 fails. Length 0 keeps everything
                    // from offset 4 to the end.
                    if (b.size <= offset) {
                        return false to apiFail(event, "the value of \"offset\" is out of range")
                    }
                    if (length > 0) {
                        if (b.size - offset < length) {
                            return false to apiFail(event, "the value of \"length\" is out of range")
                        }
                        b.drop(offset.toInt()).take(length.toInt()).toByteArray()
                    } else {
                        b.drop(offset.toInt()).toByteArray()
                    }
                }
                "hex" -> {
                    Base64Util.hexStringToBytes(data)
                }
                else -> {
                    val charset = getCharset(encoding)
                        ?: return false to apiFail(event, "invalid coding $encoding")
                    data.toByteArray(charset)
                }
            }

            // Only "r" opened the handle read-only, so it is the only flag rejected here. Every
            // other valid flag has a writable handle.
            if (fdBean.getFlag() == "r") {
                return false to apiFail(event, "operation not permitted, write")
            }
            try {
                val file = fdBean.getFile()
                // Append flags always write at the current end of the file and ignore position.
                // For example, a 100-byte file gets its new bytes at 100.
                if (fdBean.getFlag().startsWith("a")) {
                    file?.seek(targetFile.length())
                } else {
                    // Without a position key, the write starts at the handle's current pointer.
                    // That pointer has already advanced past earlier reads and writes, so
                    // consecutive writes continue one after another.
                    if (param.has("position")) {
                        file?.seek(position)
                    }
                }
                file?.write(byteArray)
                val ret = apiOk(event)
                ret.putOpt("bytesWritten", byteArray.size)
                return true to ret
            } catch (e: Exception) {
                e.printStackTrace()
                return false to apiFail(event)
            }
        }
    }

    /**
     * Lifts errMsg to the top level and nests whatever else the result holds, such as
     * bytesWritten, under data. The data key is left out when only errMsg was present.
     */
    fun writeSync(event: String, param: JSONObject): String {
        val json = doWrite(event, param).second
        val ret = JSONObject()
        ret.put("errMsg", json.opt("errMsg"))
        json.remove("errMsg")
        if (!json.isEmptyObject()) {
            ret.put("data", json)
        }
        return ret.toString()
    }

    /**
     * The boolean half of doWrite's pair picks the callback. The JSON half is passed as is.
     */
    fun write(event: String, param: JSONObject, callback: ICallback) {
        doWrite(event, param).apply {
            if (first) {
                callback.onSuccess(second)
            } else {
                callback.onFail(second)
            }
        }
    }

    /**
     * Stats a path without needing a descriptor. It accepts the user, temp and store schemes and
     * requires that the target exists.
     */
    private fun doStat(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val path = param.optString("path")
        val recursive = param.optString("recursive", "")
        // optString returns "null" for a JSON null and "" when the key is missing, so both disable
        // recursion along with "false". Any other value, such as "true" or "1", enables it.
        val canRecursive = recursive != "false" && recursive != "null" && recursive.isNotEmpty()

        if (!checkIsUserScheme(path) && !checkIsTempScheme(path) && !checkIsStoreScheme(path)) {
            return false to apiFail(event, "permission denied, open $path")
        }

        val localPath = getLocalFilePath(path)
        if (localPath.isEmpty()) {
            return false to apiFail(event, "permission denied, open $path")
        }

        val file = File(localPath)
        if (!file.exists()) {
            return false to apiFail(event, " no such file or directory $path")
        }

        val ret = apiOk(event)

        // Recursive stat applies only to directories. The result is an array whose first entry is
        // the root under path "/", followed by every file below it. In every other case "stats" is
        // one object.
        if (canRecursive && file.isDirectory) {
            val stats = JSONArray()
            val rootStat = JSONObject()
            rootStat.put("path", "/")
            rootStat.put("stats", getSingleFileStat(localPath))
            stats.put(rootStat)
            val childStats = getChildFileStat(file, localPath)
            for (i in 0 until childStats.length()) {
                stats.put(childStats[i])
            }
            ret.putOpt("stats", stats)
        } else {
            ret.putOpt("stats", getSingleFileStat(localPath))
        }

        return true to ret
    }


    /**
     * Renames "stats" to "data" in place and leaves errMsg as apiOk or apiFail set it.
     */
    fun statSync(event: String, param: JSONObject): String {
        val json = doStat(event, param).second
        if (json.has("stats")) {
            json.put("data", json.opt("stats"))
            json.remove("stats")
        }
        return json.toString()
    }


    fun stat(event: String, param: JSONObject, callback: ICallback) {
        doStat(event, param).apply {
            if (first) {
                callback.onSuccess(second)
            } else {
                callback.onFail(second)
            }
        }
    }

    /**
     * Reads into a fresh zero-filled buffer of arrayBufferLength bytes and returns the whole
     * buffer as base64. offset and length are ints here, while write uses longs.
     */
    private fun doRead(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val fd = param.optString("fd")
        val arrayBufferLength = param.optInt("arrayBufferLength")
        val offset = param.optInt("offset")
        val length = param.optInt("length")
        val position = param.optLong("position")

        val fdBean = fdMap[fd]
        if (fdBean == null) {
            return false to apiFail(event, "bad file descriptor")
        } else {
            if (offset < 0) {
                return false to apiFail(event, "The value of \"offset\" is out of range.")
            }

            if (length < 0) {
                return false to apiFail(event, "The value of \"length\" is out of range.")
            }

            if (position < 0) {
                return false to apiFail(event, "The value of \"position\" is out of range.")
            }

            val filePath = fdBean.getFinFilePath()

            if (!checkIsUserScheme(filePath) && !checkIsTempScheme(filePath) && !checkIsStoreScheme(filePath)) {
                return false to apiFail(event, "permission denied")
            }
            val localPath = getLocalFilePath(filePath)
            if (localPath.isEmpty()) {
                return false to apiFail(event, "permission denied")
            }
            val targetFile = File(localPath)
            val parent = targetFile.parentFile
            if (parent == null || !parent.exists()) {
                return false to apiFail(event, "no such file or directory, read $filePath")
            }

            if (targetFile.isDirectory) {
                return false to apiFail(event, "illegal operation on a directory, read \"$filePath\"")
            }

            val flag = fdBean.getFlag()
            // Write-only flags (a, as, ax, w, wx) are refused. Every "+" flag and "r" may read.
            if (flag == "r+" ||
                flag == "r" ||
                flag == "a+" ||
                flag == "as+" ||
                flag == "ax+" ||
                flag == "w+" ||
                flag == "wx+"
            ) {
            } else {
                return false to apiFail(event, "operation not permitted, read")
            }

            if (arrayBufferLength < 0) {
                return false to apiFail(event, "The value of \"arrayBufferLength\" is out of range.")
            }

            // The sum is taken as a long so that two large ints can't wrap. Example: buffer 16,
            // offset 10, length 8 gives 18 > 16, which fails.
            if (offset.toLong() + length > arrayBufferLength) {
                return false to apiFail(event, "The value of \"length\" or \"offset\" is out of range.")
            }
            // The entire buffer is encoded whatever the read count, so unfilled bytes stay zero.
            // Example: buffer 8, offset 2, length 4, and 3 bytes left in the file gives 8
            // base64-encoded bytes with file data at indices 2 to 4.
            val arrayBuffer = ByteArray(arrayBufferLength)
            try {
                val ret = apiOk(event)
                val file = fdBean.getFile()
                // A zero length skips the seek and the read and returns the all-zero buffer.
                if (length == 0) {
                    ret.putOpt("bytesRead", 0)
                    ret.putOpt("base64", Base64.encodeToString(arrayBuffer, Base64.NO_WRAP))
                } else {
                    if (param.has("position")) {
                        file?.seek(position)
                    }
                    // -1 comes back at end of file and also when the bean holds no handle (a
                    // directory). Both are reported as 0 bytes read.
                    val read = file?.read(arrayBuffer, offset, length) ?: -1
                    if (read != -1) {
                        ret.putOpt("bytesRead", read)
                    } else {
                        ret.putOpt("bytesRead", 0)
                    }
                    ret.putOpt("base64", Base64.encodeToString(arrayBuffer, Base64.NO_WRAP))
                }
                return true to ret
            } catch (e: Exception) {
                e.printStackTrace()
                return false to apiFail(event)
            }
        }
    }

    /**
     * Builds {errMsg, data:{bytesRead, base64}}. Both fields exist only on success, so a failed
     * read returns just errMsg.
     */
    fun readSync(event: String, param: JSONObject): String {
        val readRet = doRead(event, param)
        val json = readRet.second
        val ret = JSONObject()
        ret.put("errMsg", json.opt("errMsg"))
        val data = JSONObject()
        if (json.has("bytesRead")) {
            data.put("bytesRead", json.opt("bytesRead"))
        }
        if (json.has("bytesRead")) {
            data.put("base64", json.opt("base64"))
        }
        if (!data.isEmptyObject()) {
            ret.put("data", data)
        }
        return ret.toString()
    }

    fun read(event: String, param: JSONObject, callback: ICallback) {
        doRead(event, param).apply {
            if (first) {
                callback.onSuccess(second)
            } else {
                callback.onFail(second)
            }
        }
    }

    /**
     * Uses the local path stored at open instead of resolving the path again. A stat failure
     * yields an empty stats object that is still reported as success.
     */
    private fun doFStat(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val fd = param.optString("fd")

        val fdBean = fdMap[fd]
        if (fdBean == null) {
            return false to apiFail(event, "bad file descriptor")
        } else {
            val filePath = fdBean.getFinFilePath()
            if (!checkIsUserScheme(filePath) && !checkIsTempScheme(filePath) && !checkIsStoreScheme(
                    filePath
                )
            ) {
                return false to apiFail(event, "permission denied")
            }
            val ret = apiOk(event)
            ret.putOpt("stats", getSingleFileStat(fdBean.getLocalPath()))
            return true to ret
        }
    }



    fun fstatSync(event: String, param: JSONObject): String {
        val json = doFStat(event, param).second
        if (json.has("stats")) {
            json.put("data", json.opt("stats"))
            json.remove("stats")
        }
        return json.toString()
    }

    fun fstat(event: String, param: JSONObject, callback: ICallback) {
        doFStat(event, param).apply {
            if (first) {
                callback.onSuccess(second)
            } else {
                callback.onFail(second)
            }
        }
    }

    /**
     * Removing the entry before closing invalidates the id even if close throws. A second close of
     * the same id fails with "bad file descriptor". Close exceptions are only logged, and the call
     * still succeeds.
     */
    private fun doClose(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val fd = param.optString("fd")

        val fdBean = fdMap.remove(fd)
        if (fdBean == null) {
            return false to apiFail(event, "bad file descriptor")
        } else {
            try {
                fdBean.getFile()?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true to apiOk(event)
        }
    }

    fun closeSync(event: String, param: JSONObject): String {
        return doClose(event, param).second.toString()
    }

    fun close(event: String, param: JSONObject, callback: ICallback) {
        doClose(event, param).apply {
            if (first) {
                callback.onSuccess(second)
            } else {
                callback.onFail(second)
            }
        }
    }

    /**
     * Works on a path, not a descriptor. It needs the user scheme and an existing regular file,
     * and it opens and closes its own RandomAccessFile.
     */
    private fun doTruncate(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val filePath = param.optString("filePath")
        // A missing length reads as 0, which empties the file.
        val length = param.optLong("length")

        if (length < 0) {
            return false to apiFail(event, "illegal length \"${length}\"")
        }

        if (!checkIsUserScheme(filePath)) {
            return false to apiFail(event, "permission denied, open $filePath")
        }
        val localPath = getLocalFilePath(filePath)
        if (localPath.isEmpty()) {
            return false to apiFail(event, "permission denied, open $filePath")
        }
        val targetFile = File(localPath)
        val parent = targetFile.parentFile
        if (parent == null || !parent.exists()) {
            return false to apiFail(event, "no such file or directory, open $filePath")
        }
        if (!targetFile.exists()) {
            return false to apiFail(event, "no such file or directory, open $filePath")
        }
        if (targetFile.isDirectory) {
            return false to apiFail(event, "illegal operation on a directory, open \"$filePath\"")
        }

        try {
            // setLength shrinks or extends. Example: a 100-byte file with length 40 keeps 40
            // bytes, and length 200 extends it to 200 bytes.
            RandomAccessFile(targetFile, "rw").use { it.setLength(length) }
            return true to apiOk(event)
        } catch (e: Exception) {
            e.printStackTrace()
            // An out-of-space IOException, recognised by its message text, is reported as the
            // storage limit. Every other failure gets the plain apiFail message.
            if (e is IOException && (e.message?.contains("No space left on device") == true)) {
                return false to apiFail(
                    event,
                    "the maximum size of the file storage limit is exceeded"
                )
            }
            return false to apiFail(event)
        }
    }

    fun truncateSync(event: String, param: JSONObject): String {
        return doTruncate(event, param).second.toString()
    }

    fun truncate(event: String, param: JSONObject, callback: ICallback) {
        doTruncate(event, param).apply {
            if (first) {
                callback.onSuccess(second)
            } else {
                callback.onFail(second)
            }
        }
    }

    /**
     * Looks up the path through the descriptor but truncates through a separate RandomAccessFile,
     * leaving the bean's handle and its pointer alone. The descriptor's flag is not checked, and
     * the path rules match doTruncate.
     */
    private fun doFTruncate(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val fd = param.optString("fd")
        val length = param.optLong("length")

        val fdBean = fdMap[fd]
        if (fdBean == null) {
            return false to apiFail(event, "bad file descriptor")
        } else {

            if (length < 0) {
                return false to apiFail(event, "illegal length \"${length}\"")
            }
            val filePath = fdBean.getFinFilePath()

            if (!checkIsUserScheme(filePath)) {
                return false to apiFail(event, "permission denied, open $filePath")
            }
            val localPath = getLocalFilePath(filePath)
            if (localPath.isEmpty()) {
                return false to apiFail(event, "permission denied, open $filePath")
            }
            val targetFile = File(localPath)
            val parent = targetFile.parentFile
            if (parent == null || !parent.exists()) {
                return false to apiFail(event, "no such file or directory, open $filePath")
            }
            if (!targetFile.exists()) {
                return false to apiFail(event, "no such file or directory, open $filePath")
            }
            if (targetFile.isDirectory) {
                return false to apiFail(event, "illegal operation on a directory, open \"$filePath\"")
            }

            try {
                RandomAccessFile(targetFile, "rw").use { it.setLength(length) }
                return true to apiOk(event)
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is IOException && (e.message?.contains("No space left on device") == true)) {
                    return false to apiFail(
                        event,
                        "the maximum size of the file storage limit is exceeded"
                    )
                }
                return false to apiFail(event)
            }
        }
    }

    fun ftruncateSync(event: String, param: JSONObject): String {
        return doFTruncate(event, param).second.toString()
    }

    fun ftruncate(event: String, param: JSONObject, callback: ICallback) {
        doFTruncate(event, param).apply {
            if (first) {
                callback.onSuccess(second)
            } else {
                callback.onFail(second)
            }
        }
    }

    /**
     * A path with an unknown scheme is reported as "no such file or directory", not as permission
     * denied. The flag defaults to "r" when it is absent.
     */
    private fun doOpen(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val path = param.optString("filePath")
        val flag = param.optString("flag", "r")

        if (!checkIsUserScheme(path) && !checkIsTempScheme(path) && !checkIsStoreScheme(path)) {
            return false to apiFail(event, "no such file or directory, open $path")
        }

        if (!checkFlagValid(flag)) {
            return false to apiFail(event, "invalid flag \"$flag\"")
        }

        val localPath = getLocalFilePath(path)
        if (localPath.isEmpty()) {
            return false to apiFail(event, "no such file or directory, open $path")
        }
        val file = File(localPath)
        val parent = file.parentFile
        if (parent == null || !parent.exists()) {
            return false to apiFail(event, "no such file or directory, open $path")
        }

        // Example: "a" on a missing file creates it. "r" on a missing file fails. "w" on an
        // existing file empties it. "wx" on an existing file fails. When "w" or an x flag opens a
        // missing file, the bean's "rw" open creates it.
        when (flag) {
            "a", "a+", "as", "as+" -> {
                if (!file.exists()) {
                    file.createNewFile()
                }
            }
            "r", "r+" -> {
                if (!file.exists()) {
                    return false to apiFail(event, "no such file or directory \"$path\"")
                }
            }
            "w", "w+" -> {
                if (file.exists()) {
                    file.writeBytes(ByteArray(0))
                }
            }
            "ax", "wx", "ax+", "wx+" -> {
                if (file.exists()) {
                    return false to apiFail(event, "file already exists, open \"$path\"")
                }
            }
            else -> {
            }
        }

        // Draws new ids until one is not already in use, so a live descriptor is never
        // overwritten.
        var fd = createFdId()
        while (fdMap.containsKey(fd)) {
            fd = createFdId()
        }

        // Keeps both paths. Write, read and ftruncate later resolve the finfile path again, while
        // fstat uses the stored local path.
        fdMap[fd] = FileDescriptorBean(flag, localPath, path)

        val ret = apiOk(event)
        ret.put("fd", fd)
        return true to ret
    }

    /**
     * On success, the fd key is moved to "data" as a string next to errMsg.
     */
    fun openSync(event: String, param: JSONObject): String {
        val openRet = doOpen(event, param)
        val json = openRet.second
        if (json.has("fd")) {
            json.put("data", json.optString("fd"))
            json.remove("fd")
        }
        return openRet.second.toString()
    }

    fun open(event: String, param: JSONObject, callback: ICallback) {
        doOpen(event, param).apply {
            if (first) {
                callback.onSuccess(second)
            } else {
                callback.onFail(second)
            }
        }
    }

    /**
     * Builds 16 characters, each drawn from a 62-symbol alphabet with kotlin.random.Random. That
     * gives 62^16 possible ids.
     */
    private fun createFdId(): String {
        val str = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        var result = ""
        for (i in 0..15) {
            result += str[Random.nextInt(0, str.length)]
        }
        return result
    }
}
