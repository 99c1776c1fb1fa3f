package com.syvonix.lib.applet.api.file

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.network.Base64Util
import com.syvonix.lib.applet.utils.UnzipListener
import com.syvonix.lib.applet.utils.UnzipUtil
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.zip.ZipFile

/**
 * The path-based file APIs on the applet's folders: "finfile://usr/..." (read and write),
 * "finfile://tmp_..." / "finfile://temp/..." and the saved files "finfile://store_..." (read;
 * saveFile and removeSavedFile manage the saved ones). A call answers {"errMsg": "<api>:ok", ...}
 * or {"errMsg": "<api>:fail <reason>"}; the *Sync calls return that JSON as text.
 */
class FileOperationHandler(
    private val context: Context,
    private val module: SyncApi,
    private val apiListener: ApiListener
) {

    /**
     * Thrown for expected failures; its message becomes the fail reason as it is.
     */
    private class FsException(message: String) : Exception(message)

    /**
     * Set by chooseFile so that the later onActivityResult answers under the same event name. A
     * second chooseFile before the first returns overwrites it.
     */
    private var chooseFileEvent = "chooseFile"

    // ---- paths ----

    private fun isUser(path: String) = path.startsWith("finfile://usr/") || path == "finfile://usr"

    /**
     * Saved files are recognised only by this prefix. savedFile uses it to keep removeSavedFile
     * and getSavedFileInfo inside the store.
     */
    private fun isStore(path: String) = path.startsWith("finfile://store_") || path.startsWith("finfile://store/")

    private fun isReadable(path: String) = path.startsWith("finfile://")

    private fun local(path: String): File = File(apiListener.appConfig.getLocalFileAbsolutePath(context, path))

    private fun readable(path: String, op: String): File {
        if (path.isEmpty() || !isReadable(path)) throw FsException("permission denied, $op $path")
        val file = local(path)
        if (!file.exists()) throw FsException("no such file or directory, $op $path")
        return file
    }

    /**
     * Existence is not checked here. Callers that create files need a missing target, and each
     * checks what it needs.
     */
    private fun writable(path: String, op: String): File {
        if (path.isEmpty() || !isUser(path)) throw FsException("permission denied, $op $path")
        return local(path)
    }

    /**
     * Maps encoding names without regard to case. An empty name means UTF-8. An unknown name gives
     * null, which decode and encode turn into an "invalid encoding" failure.
     */
    private fun charset(encoding: String): Charset? = when (encoding.lowercase()) {
        "utf8", "utf-8", "" -> Charsets.UTF_8
        "ascii" -> Charsets.US_ASCII
        "latin1", "binary" -> Charsets.ISO_8859_1
        "ucs2", "ucs-2", "utf16le", "utf-16le" -> Charsets.UTF_16LE
        else -> null
    }

    /**
     * Turns the applet's data string into bytes. base64 and hex are decoded; any other name is
     * treated as text in that charset.
     */
    private fun decode(data: String, encoding: String): ByteArray = when (encoding.lowercase()) {
        "base64" -> Base64.decode(data, Base64.NO_WRAP)
        "hex" -> Base64Util.hexStringToBytes(data)
        else -> data.toByteArray(charset(encoding) ?: throw FsException("invalid encoding $encoding"))
    }

    /**
     * Unlike decode, an empty encoding here means base64, so readFile without an encoding returns
     * Base64 text. Example: bytes 0x0a 0xff in hex give "0aff".
     */
    private fun encode(bytes: ByteArray, encoding: String): String = when (encoding.lowercase()) {
        "", "base64" -> Base64.encodeToString(bytes, Base64.NO_WRAP)
        "hex" -> bytes.joinToString("") { "%02x".format(it) }
        else -> String(bytes, charset(encoding) ?: throw FsException("invalid encoding $encoding"))
    }

    // ---- answering ----

    private fun run(event: String, action: () -> JSONObject?): Pair<Boolean, JSONObject> = try {
        // The ok result is made first and the extra fields are copied onto it, so an extra errMsg
        // key would replace the ok message.
        val result = apiOk(event)
        action()?.let { extra -> extra.keys().forEach { result.put(it, extra.get(it)) } }
        true to result
    } catch (e: FsException) {
        // FsException messages pass through as they are. Other exceptions fall back to toString
        // when they carry no message.
        false to apiFail(event, e.message)
    } catch (e: Exception) {
        false to apiFail(event, e.message ?: e.toString())
    }

    /**
     * Sync calls return text for both success and failure; the caller tells them apart by the
     * errMsg suffix.
     */
    private fun sync(event: String, action: () -> JSONObject?): String = run(event, action).second.toString()

    private fun async(event: String, callback: ICallback, action: () -> JSONObject?) {
        val (ok, result) = run(event, action)
        if (ok) callback.onSuccess(result) else callback.onFail(result)
    }

    // ---- operations ----

    private fun doWriteFile(param: JSONObject, append: Boolean): JSONObject? {
        val path = param.optString("filePath")
        // appendFile reports its own op name in permission errors, while a plain write reports
        // "open".
        val op = if (append) "appendFile" else "open"
        val file = writable(path, op)
        if (file.isDirectory) throw FsException("illegal operation on a directory, open $path")
        // The parent folder must already exist, because writes never create folders.
        if (file.parentFile?.isDirectory != true) throw FsException("no such file or directory, open $path")
        // Append needs an existing file, whereas a plain write creates the file or replaces its
        // contents.
        if (append && !file.exists()) throw FsException("no such file or directory, open $path")
        // When encoding is absent, utf8 is used.
        val bytes = decode(param.optString("data"), param.optString("encoding", "utf8"))
        if (append) file.appendBytes(bytes) else file.writeBytes(bytes)
        return null
    }

    private fun doReadFile(param: JSONObject): JSONObject {
        val path = param.optString("filePath")
        val file = readable(path, "open")
        if (file.isDirectory) throw FsException("illegal operation on a directory, open $path")
        var bytes = file.readBytes()
        // position and length select a byte window. With a 10-byte file, position 4 and no length
        // reads bytes 4 to 9. Position 4 with length 7 fails, since 4 + 7 = 11 > 10.
        val position = param.optInt("position", 0)
        if (position < 0 || position > bytes.size) throw FsException("the value of \"position\" is out of range")
        val length = if (param.has("length")) param.optInt("length") else bytes.size - position
        if (length < 0 || position + length > bytes.size) throw FsException("the value of \"length\" is out of range")
        bytes = bytes.copyOfRange(position, position + length)
        // The whole file is read into memory before the window is cut.
        return JSONObject().put("data", encode(bytes, param.optString("encoding")))
    }

    private fun doAccess(param: JSONObject): JSONObject? {
        // access only checks that the path is readable and exists; it adds no fields.
        readable(param.optString("path"), "access")
        return null
    }

    private fun doMkdir(param: JSONObject): JSONObject? {
        val path = param.optString("dirPath")
        val dir = writable(path, "mkdir")
        if (dir.exists()) throw FsException("file already exists $path")
        // A non-recursive mkdir needs the parent folder to exist. Any false result from mkdir or
        // mkdirs reports "no such file or directory".
        val made = if (param.optBoolean("recursive")) dir.mkdirs() else dir.parentFile?.isDirectory == true && dir.mkdir()
        if (!made) throw FsException("no such file or directory $path")
        return null
    }

    private fun doRmdir(param: JSONObject): JSONObject? {
        val path = param.optString("dirPath")
        val dir = writable(path, "rmdir")
        if (!dir.isDirectory) throw FsException("no such file or directory $path")
        // A recursive rmdir deletes the whole tree. Otherwise a non-empty folder fails and an
        // empty one is deleted.
        if (param.optBoolean("recursive")) dir.deleteRecursively()
        else if (!dir.list().isNullOrEmpty()) throw FsException("directory not empty") else dir.delete()
        return null
    }

    private fun doRename(param: JSONObject): JSONObject? {
        val oldPath = param.optString("oldPath")
        val newPath = param.optString("newPath")
        // The source may be any readable path; the target must be a usr path.
        val from = readable(oldPath, "rename")
        val to = writable(newPath, "rename")
        if (to.parentFile?.isDirectory != true) throw FsException("no such file or directory, rename $oldPath -> $newPath")
        // When renameTo returns false, the tree is copied with overwrite and then the source is
        // deleted.
        if (!from.renameTo(to)) {
            from.copyRecursively(to, true)
            from.deleteRecursively()
        }
        return null
    }

    private fun doCopyFile(param: JSONObject): JSONObject? {
        val srcPath = param.optString("srcPath")
        val destPath = param.optString("destPath")
        val src = readable(srcPath, "copyFile")
        val dest = writable(destPath, "copyFile")
        if (src.isDirectory) throw FsException("illegal operation on a directory, copyFile $srcPath")
        if (dest.parentFile?.isDirectory != true) throw FsException("no such file or directory, copyFile $destPath")
        // copyTo with overwrite set replaces an existing destination file.
        src.copyTo(dest, true)
        return null
    }

    private fun doReaddir(param: JSONObject): JSONObject {
        val path = param.optString("dirPath")
        val dir = readable(path, "readdir")
        if (!dir.isDirectory) throw FsException("not a directory $path")
        // Names are sorted so the listing order is stable, and a null from list() becomes an empty
        // array.
        return JSONObject().put("files", JSONArray(dir.list().orEmpty().sorted()))
    }

    private fun doUnlink(param: JSONObject): JSONObject? {
        val path = param.optString("filePath")
        val file = writable(path, "unlink")
        if (!file.exists()) throw FsException("no such file or directory $path")
        // unlink removes files only; folders must go through rmdir.
        if (file.isDirectory) throw FsException("operation not permitted, unlink $path")
        file.delete()
        return null
    }

    /**
     * The saved-files folder from the app config; saved files sit directly inside it.
     */
    private fun storeDir() = File(apiListener.appConfig.getMiniAppStorePath(context))

    private fun doSaveFile(param: JSONObject): JSONObject {
        val tempPath = param.optString("tempFilePath")
        val src = readable(tempPath, "saveFile")
        val filePath = param.optString("filePath")
        // When filePath is given, the file is copied to that usr path and that path is returned.
        // Otherwise it goes into the store folder.
        if (filePath.isNotEmpty()) {
            val dest = writable(filePath, "saveFile")
            if (dest.parentFile?.isDirectory != true) throw FsException("no such file or directory, open $filePath")
            src.copyTo(dest, true)
            return JSONObject().put("savedFilePath", filePath)
        }
        val name = "store_" + System.currentTimeMillis() + src.name.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
        src.copyTo(File(storeDir(), name), true)
        return JSONObject().put("savedFilePath", "finfile://$name")
    }

    private fun savedFile(path: String, op: String): File {
        // The store prefix is checked before readable, so only saved files can be removed or
        // inspected.
        if (!isStore(path)) throw FsException("permission denied, $op $path")
        return readable(path, op)
    }

    private fun doRemoveSavedFile(param: JSONObject): JSONObject? {
        savedFile(param.optString("filePath"), "removeSavedFile").delete()
        return null
    }

    private fun doGetSavedFileInfo(param: JSONObject): JSONObject {
        val file = savedFile(param.optString("filePath"), "getSavedFileInfo")
        // createTime is the last-modified time in seconds.
        return JSONObject().put("size", file.length()).put("createTime", file.lastModified() / 1000)
    }

    private fun doGetSavedFileList(): JSONObject {
        val list = JSONArray()
        storeDir().listFiles().orEmpty().filter { it.isFile }.sortedBy { it.name }.forEach {
            list.put(JSONObject().put("filePath", "finfile://${it.name}").put("size", it.length())
                .put("createTime", it.lastModified() / 1000))
        }
        return JSONObject().put("fileList", list)
    }

    private fun doGetFileInfo(param: JSONObject): JSONObject {
        val path = param.optString("filePath")
        val file = readable(path, "getFileInfo")
        // digestAlgorithm "sha1", in any case, selects SHA-1; any other value, including none,
        // gives MD5. The digest is lowercase hex.
        val algorithm = if (param.optString("digestAlgorithm").equals("sha1", true)) "SHA-1" else "MD5"
        val digest = MessageDigest.getInstance(algorithm).digest(file.readBytes()).joinToString("") { "%02x".format(it) }
        return JSONObject().put("size", file.length()).put("digest", digest)
    }

    private fun doReadZipEntry(param: JSONObject): JSONObject {
        val path = param.optString("filePath")
        val file = readable(path, "readZipEntry")
        val entries = JSONObject()
        // use closes the zip even when reading an entry throws.
        ZipFile(file).use { zip ->
            val wanted = param.optJSONArray("entries")
            // Without an entries list, every non-folder entry is returned, keyed by its name, all
            // in one encoding. With a list, each requested entry is looked up and answered
            // separately, with its own encoding.
            if (wanted == null) {
                val encoding = param.optString("encoding")
                zip.entries().asSequence().filter { !it.isDirectory }.forEach { entry ->
                    val bytes = zip.getInputStream(entry).use { it.readBytes() }
                    entries.put(entry.name, JSONObject().put("data", encode(bytes, encoding)).put("errMsg", "readZipEntry:ok"))
                }
            } else {
                for (i in 0 until wanted.length()) {
                    val item = wanted.getJSONObject(i)
                    // A leading slash is dropped for the lookup, but the result stays keyed by the
                    // path as the applet wrote it. A missing entry gets its own fail errMsg while
                    // the call as a whole still succeeds.
                    val name = item.optString("path").removePrefix("/")
                    val entry = zip.getEntry(name)
                    entries.put(item.optString("path"), if (entry == null) {
                        JSONObject().put("errMsg", "readZipEntry:fail no such file or directory, ${item.optString("path")}")
                    } else {
                        val bytes = zip.getInputStream(entry).use { it.readBytes() }
                        JSONObject().put("data", encode(bytes, item.optString("encoding"))).put("errMsg", "readZipEntry:ok")
                    })
                }
            }
        }
        return JSONObject().put("entries", entries)
    }

    // ---- the calls ----

    fun writeFileSync(event: String, param: JSONObject) = sync(event) { doWriteFile(param, false) }
    fun writeFile(event: String, param: JSONObject, callback: ICallback) = async(event, callback) { doWriteFile(param, false) }
    fun appendFileSync(event: String, param: JSONObject) = sync(event) { doWriteFile(param, true) }
    fun appendFile(event: String, param: JSONObject, callback: ICallback) = async(event, callback) { doWriteFile(param, true) }
    fun readFileSync(event: String, param: JSONObject) = sync(event) { doReadFile(param) }
    fun readFile(event: String, param: JSONObject, callback: ICallback) = async(event, callback) { doReadFile(param) }
    fun accessSync(event: String, param: JSONObject) = sync(event) { doAccess(param) }
    fun access(event: String, param: JSONObject, callback: ICallback) = async(event, callback) { doAccess(param) }
    fun mkdirSync(event: String, param: JSONObject) = sync(event) { doMkdir(param) }
    fun mkdir(event: String, param: JSONObject, callback: ICallback) = async(event, callback) { doMkdir(param) }
    fun rmdirSync(event: String, param: JSONObject) = sync(event) { doRmdir(param) }
    fun rmdir(event: String, param: JSONObject, callback: ICallback) = async(event, callback) { doRmdir(param) }
    fun renameSync(event: String, param: JSONObject) = sync(event) { doRename(param) }
    fun rename(event: String, param: JSONObject, callback: ICallback) = async(event, callback) { doRename(param) }
    fun copyFileSync(event: String, param: JSONObject) = sync(event) { doCopyFile(param) }
    fun copyFile(event: String, param: JSONObject, callback: ICallback) = async(event, callback) { doCopyFile(param) }
    fun readdirSync(event: String, param: JSONObject) = sync(event) { doReaddir(param) }
    fun readdir(event: String, param: JSONObject, callback: ICallback) = async(event, callback) { doReaddir(param) }
    fun unlinkSync(event: String, param: JSONObject) = sync(event) { doUnlink(param) }
    fun unlink(event: String, param: JSONObject, callback: ICallback) = async(event, callback) { doUnlink(param) }
    fun saveFileSync(event: String, param: JSONObject) = sync(event) { doSaveFile(param) }
    fun saveFile(event: String, param: JSONObject, callback: ICallback) = async(event, callback) { doSaveFile(param) }
    fun removeSavedFile(event: String, param: JSONObject, callback: ICallback) = async(event, callback) { doRemoveSavedFile(param) }
    fun getSavedFileInfo(param: JSONObject, callback: ICallback) = async("getSavedFileInfo", callback) { doGetSavedFileInfo(param) }
    fun getSavedFileList(callback: ICallback) = async("getSavedFileList", callback) { doGetSavedFileList() }
    fun getFileInfo(param: JSONObject, callback: ICallback) = async("getFileInfo", callback) { doGetFileInfo(param) }
    fun readZipEntry(event: String, param: JSONObject, callback: ICallback) = async(event, callback) { doReadZipEntry(param) }

    /**
     * Reads the whole file and returns it as unwrapped Base64.
     */
    fun fileToBase64(param: JSONObject, callback: ICallback) = async("fileToBase64", callback) {
        val file = readable(param.optString("filePath"), "fileToBase64")
        JSONObject().put("data", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
    }

    fun unzip(event: String, param: JSONObject, callback: ICallback) {
        // run covers only the checks and starting UnzipUtil; the listener answers the call. The ok
        // result of run is therefore dropped, and only a failed check answers here.
        val (ok, fail) = run(event) {
            val zip = readable(param.optString("zipFilePath"), "unzip")
            val target = writable(param.optString("targetPath"), "unzip")
            UnzipUtil.unzip(zip.absolutePath, target.absolutePath, null, null, object : UnzipListener {
                override fun onStarted() {}
                override fun onSuccess() { callback.onSuccess(apiOk(event)) }
                override fun onFailure(msg: String?) { callback.onFail(apiFail(event, msg)) }
            })
            null
        }
        if (!ok) callback.onFail(fail)
    }

    /** Opens the file with an app that views its type. */
    fun openDocument(param: JSONObject, callback: ICallback) = async("openDocument", callback) {
        val file = readable(param.optString("filePath"), "openDocument")
        val type = param.optString("fileType").ifEmpty { file.extension }
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.lowercase()) ?: "*/*"
        val uri = com.syvonix.lib.applet.utils.FileUtils.getUriForFile(context, file)
        // The viewer is granted read permission on the URI. A context that is not an Activity also
        // needs the new-task flag to start an activity.
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        null
    }

    /** Lets the user pick files; they come back as copies in the applet's temporary folder. */
    fun chooseFile(event: String, param: JSONObject, callback: ICallback) {
        chooseFileEvent = event
        val extensions = param.optJSONArray("extension")
        // Extension filters become MIME types, and extensions MimeTypeMap does not know are
        // dropped. If none remain, only the intent's type filters the picker.
        val mimes = (0 until (extensions?.length() ?: 0)).mapNotNull {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensions!!.optString(it).removePrefix(".").lowercase())
        }
        // The type "image" or "video" narrows the picker, and a count above 1 allows picking
        // several files.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
            .setType(when (param.optString("type")) { "image" -> "image/*"; "video" -> "video/*"; else -> "*/*" })
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, param.optInt("count", 1) > 1)
        if (mimes.isNotEmpty()) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimes.toTypedArray())
        // The picked files come back through onActivityResult with this request code.
        callback.startActivityForResult(intent, REQUEST_CHOOSE_FILE)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        // Other request codes are ignored without answering the call.
        if (requestCode != REQUEST_CHOOSE_FILE) return
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancel()
            return
        }
        // Several picks arrive in clipData and a single pick in data; either way, each URI is
        // copied.
        val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } } ?: listOfNotNull(data.data)
        // The copies run inside async, so one failed copy fails the whole call under the event
        // that chooseFile stored.
        async(chooseFileEvent, callback) {
            val tempDir = File(apiListener.appConfig.getMiniAppTempPathWithUserId(context))
            val files = JSONArray()
            uris.forEach { uri -> files.put(copyToTemp(uri, tempDir)) }
            JSONObject().put("tempFiles", files)
        }
    }

    private fun copyToTemp(uri: Uri, tempDir: File): JSONObject {
        val resolver = context.contentResolver
        // The content provider's display name is preferred; the URI's last segment, or "file", is
        // the fallback.
        var name = uri.lastPathSegment?.substringAfterLast('/') ?: "file"
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
        }
        val tempName = "tmp_" + System.nanoTime() + name.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
        val dest = File(tempDir, tempName)
        (resolver.openInputStream(uri) ?: throw FsException("can not read $uri")).use { input ->
            dest.outputStream().use { input.copyTo(it) }
        }
        // type is only image, video or file, chosen by MIME prefix; size and time are read from
        // the copy.
        val mime = resolver.getType(uri) ?: ""
        return JSONObject().put("path", "finfile://$tempName").put("size", dest.length()).put("name", name)
            .put("type", if (mime.startsWith("image/")) "image" else if (mime.startsWith("video/")) "video" else "file")
            .put("time", dest.lastModified() / 1000)
    }

    private companion object {
        /**
         * chooseFile starts its picker with this request code, and onActivityResult checks for it.
         * ApisManager keys its pending results by request code, so this code must differ from
         * other modules' codes.
         */
        const val REQUEST_CHOOSE_FILE = 1031
    }
}
