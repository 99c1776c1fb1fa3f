package com.syvonix.lib.applet.api.media

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.SafetyApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.modules.permission.checkPermissions
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Executors

/**
 * Does the image APIs of [ImageModule]: picks images from the album or the camera into the
 * applet's temporary folder, shows images and media with the system's viewer, compresses
 * images and saves them to the photo album.
 */
class ImageModuleHandler(private val activity: BaseActivity, private val apiListener: ApiListener) {

    /**
     * Set by chooseImage and echoed by onActivityResult in its answer. A second pick started
     * before the first result comes back replaces it.
     */
    private var chooseEvent = "chooseImage"

    private fun tempDir() = File(apiListener.appConfig.getMiniAppTempPathWithUserId(activity))

    /**
     * The nanosecond stamp keeps names apart when one result writes several files, e.g.
     * "tmp_8812345678.png".
     */
    private fun newTempFile(ext: String) = File(tempDir(), "tmp_${System.nanoTime()}$ext")

    fun chooseImage(event: String, param: JSONObject, callback: SafetyApi.SafeCallback) {
        chooseEvent = event
        // Without a sourceType array, both sources are allowed. An empty array, or any array
        // without "album", goes to the camera.
        val sources = param.optJSONArray("sourceType")?.let { a -> (0 until a.length()).map { a.optString(it) } }
            ?: listOf("album", "camera")
        if ("album" in sources) {
            // Several images can be picked only when count (default 9) is above 1. Past that,
            // count plays no part here.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, param.optInt("count", 9) > 1)
            callback.startActivityForResult(intent, REQUEST_ALBUM)
        } else {
            // Only a granted CAMERA permission launches the capture. A user's refusal answers
            // unauthorized, and a permission the applet may not use answers disableAuthorized.
            askForPermissions(activity, Manifest.permission.CAMERA)
                .onGranted { callback.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA) }
                .onDenied { unauthorized(callback, event, it) }
                .onDisallowByApplet { disableAuthorized(callback, event) }
                .go()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        // Results of other request codes are left for other handlers, with no answer from here.
        if (requestCode != REQUEST_ALBUM && requestCode != REQUEST_CAMERA) return
        // A cancelled picker or camera, or a result with no data, answers onCancel rather than
        // onFail.
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancel()
            return
        }
        try {
            // A capture intent without an output URI returns a small Bitmap in the "data" extra.
            // That bitmap is written as a JPEG at quality 90.
            val files = if (requestCode == REQUEST_CAMERA) {
                @Suppress("DEPRECATION")
                val bitmap = data.extras?.get("data") as? Bitmap ?: throw IllegalStateException("no photo")
                listOf(newTempFile(".jpg").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } })
            } else {
                // Several picked images arrive as clipData and a single one as data.data. If
                // neither is present, the list is empty and the answer is a success with empty
                // arrays.
                val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } } ?: listOfNotNull(data.data)
                uris.map { uri ->
                    val ext = com.syvonix.lib.applet.utils.FileUtils.getMimeType(activity, uri)?.substringAfter("image/")?.let { ".$it" } ?: ".jpg"
                    newTempFile(ext).also { f ->
                        activity.contentResolver.openInputStream(uri)!!.use { input -> f.outputStream().use { input.copyTo(it) } }
                    }
                }
            }
            val paths = JSONArray()
            val tempFiles = JSONArray()
            files.forEach {
                paths.put("finfile://${it.name}")
                tempFiles.put(JSONObject().put("path", "finfile://${it.name}").put("size", it.length()))
            }
            callback.onSuccess(apiOk(chooseEvent).put("tempFilePaths", paths).put("tempFiles", tempFiles))
        } catch (e: Exception) {
            // Any exception here, such as a missing photo or a failed read or write, answers
            // onFail under the stored event.
            callback.onFail(apiFail(chooseEvent, e))
        }
    }

    /** The URI a viewer app can open: web URLs as they are, the applet's files shared through the file provider. */
    private fun viewUri(url: String): Uri =
        if (url.startsWith("http://") || url.startsWith("https://")) Uri.parse(url)
        else com.syvonix.lib.applet.utils.FileUtils.getUriForFile(activity,
            apiListener.appConfig.getLocalFile(activity, url))

    /**
     * Any exception, whether from building the URI or from starting the viewer, is answered as
     * onFail. Success is answered as soon as the viewer intent starts.
     */
    private fun view(event: String, url: String, mime: String, callback: ICallback) {
        try {
            // The read-grant flag lets the viewer app open the file-provider content URI.
            activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(viewUri(url), mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            callback.onSuccess(apiOk(event))
        } catch (e: Exception) {
            callback.onFail(apiFail(event, e))
        }
    }

    fun previewImage(param: JSONObject, callback: ICallback) {
        val urls = param.optJSONArray("urls")
        // current falls back to the first entry of urls. Only that one URL reaches the viewer.
        val current = param.optString("current").ifEmpty { urls?.optString(0).orEmpty() }
        if (current.isEmpty()) {
            callback.onFail(apiFail("previewImage", "urls is empty"))
            return
        }
        view("previewImage", current, "image/*", callback)
    }

    fun previewMedia(param: JSONObject, callback: ICallback) {
        val sources = param.optJSONArray("sources")
        // The index is clamped into the array: current 5 with 3 sources gives 2, and -1 gives 0.
        // An empty array clamps to 0, and optJSONObject then gives null.
        val source = sources?.optJSONObject(param.optInt("current", 0).coerceIn(0, (sources.length() - 1).coerceAtLeast(0)))
        val url = source?.optString("url").orEmpty()
        if (url.isEmpty()) {
            callback.onFail(apiFail("previewMedia", "sources is empty"))
            return
        }
        view("previewMedia", url, if (source?.optString("type") == "video") "video/*" else "image/*", callback)
    }

    /** Writes a JPEG copy of the image at the given quality (0..100, 80 if absent) to the temporary folder. */
    fun compressImage(param: JSONObject, callback: ICallback) {
        val src = param.optString("src")
        val file = apiListener.appConfig.getLocalFile(activity, src)
        // Only an existing file is decoded. A file that is not an image decodes to null and fails
        // the same way.
        val bitmap = if (file.isFile) BitmapFactory.decodeFile(file.absolutePath) else null
        if (bitmap == null) {
            callback.onFail(apiFail("compressImage", "invalid src $src"))
            return
        }
        val out = newTempFile(".jpg")
        // Quality is clamped, e.g. 150 becomes 100 and -5 becomes 0.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, param.optInt("quality", 80).coerceIn(0, 100), it) }
        callback.onSuccess(apiOk("compressImage").put("tempFilePath", "finfile://${out.name}"))
    }

    /** Copies the applet's image into the photo album, off the main thread; answers on it. */
    fun saveImageToPhotosAlbum(event: String, param: JSONObject, callback: ICallback) {
        activity.checkPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), {
            // The callback is delegated so that the task's success and failure come back on the UI
            // thread under this API's event. Any result object from the task is replaced by
            // apiOk(event).
            val answer = object : ICallback by callback {
                override fun onSuccess(result: JSONObject?) { activity.runOnUiThread { callback.onSuccess(apiOk(event)) } }
                override fun onFail() { activity.runOnUiThread { callback.onFail(apiFail(event)) } }
            }
            // IO has a single thread, so saves run one after another in order.
            IO.execute { SaveImageTaskAction(SaveImageTask(this, param, answer))() }
        }, onDenied = { unauthorized(callback, event, it) }, onDisableRequest = { disableAuthorized(callback, event) })
    }

    companion object {
        /**
         * These codes let onActivityResult tell this handler's results from others.
         */
        private const val REQUEST_ALBUM = 1017
        private const val REQUEST_CAMERA = 1018
        /**
         * It lives in the companion object, so one thread serves every handler instance.
         */
        private val IO = Executors.newSingleThreadExecutor()

        @JvmStatic
        fun getApi(handler: ImageModuleHandler): ApiListener = handler.apiListener

        @JvmStatic
        fun getContext(handler: ImageModuleHandler): Context = handler.activity
    }
}
