/*
 * Serves five applet video APIs: picking a video from the album or camera, previewing, saving into
 * the public Downloads folder, compressing, and leaving picture-in-picture. invoke dispatches on
 * the event name. The album picker or camera reports back through onActivityResult, which builds a
 * FileInfo and queues handleResult on a single-thread executor. handleResult copies or compresses
 * the video into the per-user temp folder, extracts a cover frame and returns JSON. The compress
 * flag is written when a pick starts and read when its result is handled, so the most recent
 * chooseVideo call decides how the next result is treated.
 */
package com.syvonix.lib.applet.api.media

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.MenuItem
import com.talvenex.tong.R
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.capture.camera.launcher.CameraLauncher
import com.syvonix.lib.applet.capture.camera.launcher.result.CaptureResult
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.helpers.JsonParamUtils
import com.syvonix.lib.applet.helpers.isWebUrl
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.compress.VideoCompressParams
import com.syvonix.lib.applet.media.compress.VideoCompressor
import com.syvonix.lib.applet.media.video.server.PipManager
import com.syvonix.lib.applet.model.FileInfo
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerActivity
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerData
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.utils.DigestUtils
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.async
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.Executors

/**
 * apiListener supplies the appContext used for scope checks and the appConfig that resolves every
 * finfile, temp and store path below.
 */
class VideoModule(
    mActivity: Activity,
    private val apiListener: ApiListener
) : BaseApi(mActivity) {

    companion object {
        private const val TAG = "VideoModule"

        /**
         * Compared against requestCode in onActivityResult to tell an album pick from a camera
         * recording.
         */
        private const val CHOOSE_VIDEO_RESULT = 1019
        private const val CHOOSE_VIDEO_BY_CAMERA_RESULT = 1020
    }

    private val activity = mActivity
    private val contentResolver = mActivity.contentResolver
    /**
     * One worker thread, so results passed from onActivityResult are handled one at a time, in
     * arrival order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val appContext = apiListener.appContext
    /**
     * A single retriever is shared by every handled result; each setDataSource call in
     * handleResult replaces the previous source before frames and metadata are read.
     */
    private val retriever = MediaMetadataRetriever()

    /**
     * Defaults to false and is set from the "compressed" param when album or camera picking
     * begins. handleResult reads it to choose between compressing and plain copying, and to pick
     * the waiting-dialog text.
     */
    private var shouldCompressVideoForChoosingVideo: Boolean = false
    /**
     * Keeps the FileInfo of the latest camera recording; it is overwritten on each new camera
     * result.
     */
    private var cameraVideoFileInfo: FileInfo? = null

    /**
     * invoke only acts on these names; any other event matches no branch and gets no callback.
     */
    override fun apis(): Array<String> {
        return arrayOf(
            "chooseVideo",
            "previewVideo",
            "saveVideoToPhotosAlbum",
            "compressVideo",
            "exitPictureInPicture"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FinAppTrace.d(TAG, "invoke event=$event param=$param")
        if ("exitPictureInPicture" == event) {
            exitPictureInPicture(callback)
        } else if ("chooseVideo" == event) {
            chooseVideo(event, param, callback)
        } else if ("previewVideo" == event) {
            previewVideo(param, callback)
        } else if ("saveVideoToPhotosAlbum" == event) {
            val appId = appContext.appId
            // The write scope is requested before any storage permission check; a null appId
            // becomes an empty string, and a refusal is reported as authDeny without reaching
            // saveVideoToPhotosAlbum.
            AppletScopeManager(context, appId ?: "").requestScope(ScopeRequest().apply { addScope("scope.writePhotosAlbum") }) {
                if (it) {
                    saveVideoToPhotosAlbum(event, param, callback)
                } else {
                    callback.authDeny(event)
                }
            }
        } else if ("compressVideo" == event) {
            compressVideo(param, callback)
        }
    }

    /**
     * Any non-OK result is reported as cancel before the request code is examined, so this covers
     * both the picker and the camera.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancel()
            return
        }
        if (requestCode == CHOOSE_VIDEO_RESULT) {
            if (data == null) {
                callback.onFail()
                return
            }
            // A picker may return its selection in clipData or, for a single item, in data.data;
            // clipData is checked first.
            var uri: Uri? = null
            val clipData = data.clipData
            if (clipData != null) {
                val count = clipData.itemCount
                if (count < 1) {
                    callback.onFail()
                    return
                }
                var item: ClipData.Item? = null
                // Stops at the first non-null item; only one video is used even if several were
                // returned.
                for (i in 0 until count) {
                    item = clipData.getItemAt(i)
                    if (item != null) {
                        break
                    }
                }
                if (item == null) {
                    callback.onFail()
                    return
                }
                uri = item.uri
            } else {
                uri = data.data
            }
            // Both the URI and a resolvable file path are required; a document that FileUtils
            // cannot map to a path fails here.
            val realPath = FileUtils.getPath(activity, uri)
            if (uri == null || TextUtils.isEmpty(realPath)) {
                callback.onFail()
                return
            }
            val fileInfo =
                FileInfo(uri, realPath)

            // handleResult is queued on the executor rather than run inside the result callback.
            executor.execute { handleResult(fileInfo, callback) }
        } else if (requestCode == CHOOSE_VIDEO_BY_CAMERA_RESULT) {
            // A null parse result means the camera returned no usable recording.
            val video = CaptureResult.parse(data)
            if (video == null) {
                callback.onFail()
                return
            }
            val currentVideoFile = File(video.path)

            // API 24 and later get a URI from FileUtils.getUriForFile; older versions use a plain
            // file URI for the same recording.
            val photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileUtils.getUriForFile(activity, currentVideoFile)
            } else {
                Uri.fromFile(currentVideoFile)
            }

            cameraVideoFileInfo = FileInfo(
                photoUri,
                currentVideoFile.absolutePath
            )
            // Camera recordings then follow the same copy-or-compress path as album picks.
            executor.execute { handleResult(cameraVideoFileInfo!!, callback) }
        }
    }

    /**
     * Needs the camera scope first, then the CAMERA and RECORD_AUDIO runtime permissions. Only
     * "front" selects the front camera; any other value records with the back one. maxDuration is
     * in seconds and sent as milliseconds, so the default 60 becomes 60000.
     */
    private fun chooseVideByCamera(event: String, param: JSONObject, callback: ICallback) {
        val appId = appContext.appId
        AppletScopeManager(activity, appId ?: "").requestScope(ScopeRequest().apply { addScope("scope.camera") }) { allow ->
            if (allow) {
                val camera = param.optString("camera", "back")
                val maxDuration = param.optInt("maxDuration", 60)
                // Set before permissions are asked, so the flag changes even when the user then
                // denies access.
                shouldCompressVideoForChoosingVideo = param.optBoolean("compressed")

                askForPermissions(
                    activity, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                ).onGranted {
                    val builder = CameraLauncher(activity)
                    builder.setMediaType("VIDEO")
                    builder.setFrontCamera(camera == "front")
                    builder.setMaxDuration(maxDuration * 1000)
                    // Recordings land in the same per-user temp folder that handleResult later
                    // writes its copies and covers to.
                    val dir = apiListener.appConfig.getMiniAppTempPathWithUserId(activity)
                    builder.setOutputDir(dir)
                    builder.startForResult(CHOOSE_VIDEO_BY_CAMERA_RESULT, callback)
                }.onDenied {
                    callback.unauthorized(event, it)
                }.onDisallowByApplet {
                    callback.disableAuthorized(event)
                }.go()
            } else {
                callback.authDeny(event)
            }
        }
    }

    private fun saveVideoToPhotosAlbum(event: String, param: JSONObject?, callback: ICallback) {
        checkPermissions(activity, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE),
                {
                    if (param != null && !JsonParamUtils.isEmpty(param)) {
                        val filePath = param.optString("filePath")
                        if (TextUtils.isEmpty(filePath)) {
                            callback.onFail()
                            return@checkPermissions
                        }
                        if (!filePath.startsWith("finfile://")) {
                            callback.onFail()
                            return@checkPermissions
                        }
                        val file = apiListener.appConfig.getLocalFile(activity, filePath)
                        if (!file.exists()) {
                            callback.onFail()
                            return@checkPermissions
                        }
                        val mimeType = FileUtils.getMimeType(activity, Uri.fromFile(file))
                        if (mimeType.isNullOrEmpty() || !mimeType.startsWith("video/")) {
                            callback.onFail()
                            return@checkPermissions
                        }
                        val dirPublic = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        if (!dirPublic.exists()) dirPublic.mkdirs()
                        // The name is the current time in milliseconds followed by whatever
                        // FileUtils.getFileExtension returns for the source path, so saving the
                        // same file twice gives two differently named copies.
                        val name = System.currentTimeMillis().toString() + FileUtils.getFileExtension(filePath)
                        if (FileUtils.copyFile(activity, file, dirPublic, name, mimeType)) {
                            callback.onSuccess(null)
                        } else {
                            callback.onFail()
                        }
                    } else {
                        callback.onFail()
                    }
                },
                null,
                {
                    callback.unauthorized(event, it)
                },
                {
                    callback.disableAuthorized(event)
                }
        )
    }

    private fun previewVideo(param: JSONObject?, callback: ICallback) {
        if (param == null || JsonParamUtils.isEmpty(param)) {
            callback.onFail()
            return
        }

        var url = param.optString("url", "")
        if (TextUtils.isEmpty(url)) {
            FinAppTrace.w(TAG, "urls is null")
            callback.onFail()
            return
        }
        if (url.startsWith("finfile://")) {
            val path = if (url.startsWith("finfile://usr/")) {
                apiListener.appConfig.getUserDataFileAbsolutePath(activity, url)
            } else {
                apiListener.appConfig.getFinFileAbsolutePath(activity, url)
            }
            // A finfile url that cannot be resolved and one whose resolved file is missing both
            // report "url not exist".
            if (path == null) {
                callback.onFail(apiFail(api = "previewVideo", errMsg = "url not exist"))
                return
            }
            val imageFile = File(path)
            if (!imageFile.exists()) {
                FinAppTrace.d(TAG, "The url($url) is not exists.")
                callback.onFail(apiFail(api = "previewVideo", errMsg = "url not exist"))
                return
            }
            url = path
        } else if (!url.isWebUrl()) {
            val file = apiListener.appConfig.getMiniAppSourcePendingFile(activity, url)
            val absolutePath = if (file.exists()) {
                file.absolutePath
            } else {
                null
            }
            if (absolutePath == null) {
                callback.onFail(apiFail(api = "previewVideo", errMsg = "url not exist"))
                return
            }
            url = absolutePath
        }

        val data = ArrayList<MediaViewerData>()
        // 2 marks the entry as a video
        data.add(MediaViewerData(2, url))
        val storePath = apiListener.appConfig.getMiniAppStorePath(activity)
        MediaViewerActivity.start(activity, data, 0, null, storePath)
        callback.onSuccess(null)
    }

    private fun chooseVideByAlbum(event: String, param: JSONObject, callback: ICallback) {
        checkPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), {
            val mimeTypes = arrayOf("video/*")
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = "video/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            callback.startActivityForResult(intent, CHOOSE_VIDEO_RESULT)
            shouldCompressVideoForChoosingVideo = param.optBoolean("compressed")
        }, null, {
            callback.unauthorized(event, it)
        }, {
            callback.disableAuthorized(event)
        })
    }

    /**
     * A one-entry sourceType launches directly: "album" opens the picker and any other value, even
     * an unknown one, opens the camera. Longer arrays show a bottom sheet instead. Each album or
     * camera entry becomes an item whose id is its array index, and a cancel item follows with id
     * equal to the array length. For ["album","camera"] the ids are 0, 1 and cancel 2.
     */
    private fun chooseVideo(event: String, param: JSONObject?, callback: ICallback) {
        if (param == null || JsonParamUtils.isEmpty(param)) {
            callback.onFail()
            return
        }

        val sourceType = param.optJSONArray("sourceType")
        if (sourceType == null) {
            callback.onFail()
            return
        }
        val length = sourceType.length()
        if (length < 1) {
            callback.onFail()
            return
        }
        if (length == 1) {
            if ("album" == sourceType.optString(0)) {
                chooseVideByAlbum(event, param, callback)
            } else {
                chooseVideByCamera(event, param, callback)
            }
        } else {
            val menuItems = ArrayList<MenuItem>()
            // Entries other than "album" and "camera" get no menu item but still use up an index.
            for (i in 0 until length) {
                val type = sourceType.optString(i)
                if ("album" == type) {
                    menuItems.add(
                        BottomSheetMenuItem(
                            context,
                            i,
                            activity.getString(R.string.fin_applet_album),
                            null
                        )
                    )
                } else if ("camera" == type) {
                    menuItems.add(
                        BottomSheetMenuItem(
                            context,
                            i,
                            activity.getString(R.string.fin_applet_camera),
                            null
                        )
                    )
                }
            }
            menuItems.add(
                BottomSheetMenuItem(
                    context,
                    length,
                    activity.getString(R.string.fin_applet_cancel),
                    null
                )
            )

            BottomSheet.Builder(context)
                .setMenuItems(menuItems)
                .setListener(object : BottomSheetListener {
                    override fun onSheetItemSelected(
                        bottomSheet: BottomSheet,
                        item: MenuItem,
                        `object`: Any?
                    ) {
                        // The choice is matched by its visible title, not by item id, so the
                        // cancel item and any other title lead to onCancel.
                        val title = item.title.toString()
                        when {
                            title == activity.getString(R.string.fin_applet_album) -> {
                                chooseVideByAlbum(event, param, callback)
                            }
                            title == activity.getString(R.string.fin_applet_camera) -> {
                                chooseVideByCamera(event, param, callback)
                            }
                            else -> {
                                callback.onCancel()
                            }
                        }
                    }

                    override fun onSheetDismissed(
                        bottomSheet: BottomSheet,
                        `object`: Any?,
                        dismissEvent: Int
                    ) {
                    }

                    override fun onSheetShown(bottomSheet: BottomSheet, `object`: Any?) {
                    }
                }).show()
        }
    }

    private fun compressVideo(param: JSONObject, callback: ICallback) {
        try {
            val src = param.getString("src")
            val quality = param.optString("quality")

            val srcFile = when {
                src.startsWith("finfile://") -> File(apiListener.appConfig.getFinFileAbsolutePath(context, src))
                else -> null
            }

            if (srcFile == null || !srcFile.exists()) {
                callback.onFail(apiFail(api = "compressVideo", errMsg = "src path not be supported"))
                return
            }

            // The name comes from a digest of the source path, so compressing the same source
            // again gives the same destination name.
            val dstPath = "tmp_${DigestUtils.digest(srcFile.absolutePath)}.${srcFile.extension}"
            val dstFile = apiListener.appConfig.getMiniAppTempPendingFile(context, dstPath)

            val compressParamsBuilder = if (!TextUtils.isEmpty(quality)) {
                when (quality) {
                    "low" ->
                        VideoCompressParams.qualityBuilder(srcFile.absolutePath).scale(0.3f).bitrate(650_000).frameRate(25)
                    "medium" ->
                        VideoCompressParams.qualityBuilder(srcFile.absolutePath).scale(0.5f).bitrate(1_000_000).frameRate(25)
                    "high" ->
                        VideoCompressParams.qualityBuilder(srcFile.absolutePath).scale(0.8f).bitrate(1_280_000).frameRate(25)
                    else ->
                        VideoCompressParams.qualityBuilder(srcFile.absolutePath).scale(0.8f).bitrate(1_280_000).frameRate(25)
                }
            } else {
                // Each custom value is applied only when positive. bitrate is taken in kbps and
                // multiplied by 1000, so 800 becomes 800000. If all three are present but none is
                // positive, the call fails with "Invalid data".
                if (param.has("bitrate") || param.has("fps") || param.has("resolution")) {
                    val bps = param.optInt("bitrate", -1)
                    val fps = param.optInt("fps", -1)
                    val scale = param.optDouble("resolution", -1.0).toFloat()
                    if (bps <= 0 && fps <= 0 && scale <= 0) {
                        callback.onFail(apiFail("compressVideo", errMsg = "Invalid data"))
                        return
                    }
                    val builder = VideoCompressParams.customBuilder(srcFile.absolutePath)
                    if (bps > 0) {
                        builder.bitrate(bps * 1000)
                    }
                    if (fps > 0) {
                        builder.frameRate(fps)
                    }
                    if (scale > 0) {
                        builder.scale(scale)
                    }
                    builder
                } else {
                    // Nothing to compress: hand back the source file as is
                    val json = JSONObject()
                    json.put("tempFilePath", "finfile://" + srcFile.name)
                    // Size is reported in whole kilobytes by integer division, so a 2047-byte file
                    // reports 1.
                    json.put("size", srcFile.length() / 1024)
                    callback.onSuccess(json)
                    return
                }
            }

            val compressParams =
                compressParamsBuilder.outputPath(dstFile.absolutePath).build()

            // onStart shows a sticky waiting dialog and onComplete dismisses it. Both cast the
            // activity to FinAppHomeActivity, so the module must be hosted by that activity type.
            VideoCompressor.compress(context, compressParams)
                .onStart {
                    val activity = this.activity as FinAppHomeActivity
                    activity.showStickyWaitingDialog(R.string.fin_applet_compress_video_tip)
                }
                .onSuccess { result: VideoCompressor.CompressResult ->
                    val json = JSONObject()
                    json.put("tempFilePath", "finfile://" + result.outputFile.name)
                    json.put("size", result.outputFile.length() / 1024)
                    callback.onSuccess(json)
                }
                .onError { throwable: Throwable ->
                    callback.onFail(apiFail("compressVideo", throwable))
                }
                .onComplete {
                    val activity = this.activity as FinAppHomeActivity
                    activity.dismissStickyWaitingDialog()
                }
                .start()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            callback.onFail(apiFail("compressVideo", throwable))
        }
    }

    // Copies (or compresses) the chosen video into the applet temp dir and reports it with a cover image
    private fun handleResult(info: FileInfo, callback: ICallback) {
        // Both the URI and the real path are needed: the path names the temp copy, and the URI is
        // the read source on Android 10 and later.
        val uri = info.uri
        val realPath = info.path
        if (uri == null || realPath.isNullOrEmpty()) {
            callback.onFail()
            return
        }
        async {
            // The digest covers the source path with a fixed prefix, so the same source always
            // maps to the same temp video name and cover name, tmp_<digest> plus the extension and
            // tmp_<digest>.png.
            val tmpSeed = DigestUtils.digest("chooseVideo_$realPath")
            val name = "tmp_$tmpSeed${FileUtils.getFileExtension(realPath)}"
            val miniAppTempPath = apiListener.appConfig.getMiniAppTempPathWithUserId(activity)
            val dstFile = File(miniAppTempPath, name)

            // Below Android 10 the video is read from its real file path. From Android 10 it is
            // read through the content URI with the content resolver.
            val isFinFile = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (shouldCompressVideoForChoosingVideo) {
                    VideoCompressor.compress(
                        context,
                        VideoCompressParams.fromPath(realPath!!, dstFile.absolutePath)
                    ).startSync()
                } else {
                    FileUtils.copyFile(realPath, dstFile.absolutePath)
                }
            } else {
                try {
                    if (shouldCompressVideoForChoosingVideo) {
                        val params = VideoCompressParams.fromUri(context, uri, dstFile.absolutePath)
                        VideoCompressor.compress(context, params).startSync()
                    } else {
                        val ins = contentResolver.openInputStream(uri)
                        FileUtils.copyStreamToFile(ins, dstFile.absolutePath)
                    }
                } catch (e: FileNotFoundException) {
                    // Rethrown as an unchecked exception so the async chain delivers it to
                    // onError.
                    throw IllegalStateException(e)
                }
            }
            // isFinFile holds the boolean outcome of the copy or compression; on success the
            // result points at the temp copy, otherwise at the original path.
            val tempFilePath = if (isFinFile) {
                "finfile://$name"
            } else {
                "file:$realPath"
            }

            // The cover and metadata are always read from dstFile, the temp copy, not from the
            // original.
            retriever.setDataSource(dstFile.absolutePath)
            // A negative time asks MediaMetadataRetriever for any representative frame instead of
            // one at a set position.
            val createBitmap = retriever.getFrameAtTime(-1)!!
            val width = createBitmap.width
            val height = createBitmap.height

            // The cover is a quarter-size frame, so 1920x1080 gives 480x270, while width and
            // height are reported at the full frame size.
            val bitmap = Bitmap.createScaledBitmap(createBitmap, width / 4, height / 4, false)
            val coverName = "tmp_$tmpSeed.png"
            // PNG is lossless, so the quality value 50 has no effect on the saved cover.
            FileUtils.saveBitmap(
                File(miniAppTempPath, coverName),
                bitmap,
                Bitmap.CompressFormat.PNG,
                50
            )
            val coverImagePath = "finfile://$coverName"

            try {
                val obj = JSONObject()
                obj.put("tempFilePath", tempFilePath)
                obj.put("coverImagePath", coverImagePath)
                // Duration comes as a millisecond string; a missing or non-numeric value throws
                // and is wrapped for onError.
                obj.put("duration", Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)))
                obj.put("size", FileUtils.getFileSize(dstFile.absolutePath))
                obj.put("width", width)
                obj.put("height", height)
                obj
            } catch (t: Throwable) {
                throw IllegalStateException(t)
            }
        }
                .onStart {
                    val activity = this.activity as FinAppHomeActivity
                    activity.showStickyWaitingDialog(
                        when {
                            // The dialog shows the compression message only when the compress flag
                            // is set, otherwise a generic loading message.
                            shouldCompressVideoForChoosingVideo -> R.string.fin_applet_compress_video_tip
                            else -> R.string.fin_applet_loading_tip
                        }
                    )
                }
                .onSuccess { obj: JSONObject ->
                    callback.onSuccess(obj)
                }
                .onError { throwable: Throwable ->
                    throwable.printStackTrace()
                    // Any failure in the job is reported as a bare onFail with no error detail.
                    callback.onFail()
                }
                .onComplete {
                    val activity = this.activity as FinAppHomeActivity
                    activity.dismissStickyWaitingDialog()
                }
                .start()
    }

    /**
     * Calls exitPictureInPicture on the current player only when PipManager reports the activity
     * is in picture-in-picture. It then returns errno 0 with an ok message; otherwise it fails
     * with a "not in picture in picture mode" message and a nonzero errno.
     */
    private fun exitPictureInPicture(callback: ICallback) {
        val result = JSONObject()
        val pipController = PipManager
        if (pipController.isInPictureInPicture(context as Activity)) {
            pipController.currentPipPlayer()?.exitPictureInPicture()
            result.put("errMsg", "exitPictureInPicture:ok")
            result.put("errno", 0)
            callback.onSuccess(result)
        } else {
            result.put("errMsg", "exitPictureInPicture:fail:not in picture in picture mode now")
            result.put("errno", 1107007)
            callback.onFail(result)
        }
    }

}
