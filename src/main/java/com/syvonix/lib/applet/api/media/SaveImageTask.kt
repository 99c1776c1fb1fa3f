package com.syvonix.lib.applet.api.media

import android.net.Uri
import android.os.Environment
import com.syvonix.lib.applet.helpers.JsonParamUtils
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.utils.FileUtils
import java.io.File
import org.json.JSONObject

internal class SaveImageTask(
    private val handler: ImageModuleHandler,
    private val params: JSONObject,
    private val callback: ICallback
) : () -> Unit {

    override fun invoke() {
        if (JsonParamUtils.isEmpty(params)) {
            callback.onFail()
            return
        }
        val filePath = params.optString("filePath")
        if (filePath.isNullOrBlank()) {
            callback.onFail()
            return
        }
        val localFile = ImageModuleHandler.getApi(handler).appConfig.getLocalFile(ImageModuleHandler.getContext(handler), filePath)
        if (localFile != null && localFile.exists()) {
            val type = FileUtils.getMimeType(ImageModuleHandler.getContext(handler), Uri.fromFile(localFile))
            // A null or blank type fails too, so a file whose type cannot be found is never
            // copied.
            if (type.isNullOrBlank() || !type.startsWith("image/")) {
                callback.onFail()
                return
            }
            val externalStorageImageDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            // File joins the child to the parent, so the leading slash still lands inside DCIM;
            // the mkdirs result is ignored and the copy below decides the outcome.
            val destDir = File(externalStorageImageDir, "/Camera")
            if (!destDir.exists()) {
                destDir.mkdirs()
            }
            // The name is the millisecond timestamp followed directly by getFileExtension's
            // result, with no separator added here.
            val fileName = "${System.currentTimeMillis()}${FileUtils.getFileExtension(filePath)}"
            val retVal = FileUtils.copyFile(ImageModuleHandler.getContext(handler), localFile, destDir, fileName, type)
            if (retVal) {
                callback.onSuccess(null)
            } else {
                callback.onFail()
            }
        } else {
            // Reached when the config maps the path to no file or the file does not exist.
            callback.onFail()
        }
    }

}
