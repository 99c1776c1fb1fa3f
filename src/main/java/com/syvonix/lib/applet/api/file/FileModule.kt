/*
 * Exposes file-system operations to the applet bridge under the names listed by apis() and
 * forwards each call to one of two handlers. Names ending in "Sync" arrive through the
 * two-argument invoke and return a String straight back. All other names arrive through the
 * callback invoke and report their result through the callback. The
 * open/read/write/close/stat/truncate family goes to FileDescriptorHandler, and the remaining
 * operations go to FileOperationHandler. Activity results are passed to FileOperationHandler after
 * the base class has seen them.
 */
package com.syvonix.lib.applet.api.file

import android.content.Context
import android.content.Intent
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

class FileModule(context: Context, apiListener: ApiListener) : SyncApi(context) {

  companion object {
  }

  /**
   * Receives this module and the listener, and serves the save, read, write, copy, directory, zip
   * and picker calls.
   */
  private val mFileModuleHandler: FileOperationHandler = FileOperationHandler(context, this, apiListener)

  /**
   * Unlike the other handler, this one is built from the context and listener only, without a
   * reference to this module.
   */
  private val fileDescriptorHandler: FileDescriptorHandler = FileDescriptorHandler(context, apiListener)

  /**
   * Every name here has a branch in exactly one of the two invoke methods. The "Sync" names belong
   * to the returning invoke and the rest to the callback invoke. A name added here without a
   * matching branch would yield null or onFail.
   */
  override fun apis(): Array<String> = arrayOf(
          "saveFile",
          "removeSavedFile",
          "getFileInfo",
          "getSavedFileList",
          "getSavedFileInfo",
          "openDocument",
          "chooseFile",
          "fileToBase64",
          "writeFileSync",
          "writeFile",
          "readFileSync",
          "readFile",
          "access",
          "accessSync",
          "appendFile",
          "appendFileSync",
          "mkdir",
          "mkdirSync",
          "rmdir",
          "rmdirSync",
          "rename",
          "renameSync",
          "copyFile",
          "copyFileSync",
          "readdir",
          "readdirSync",
          "readZipEntry",
          "saveFileSync",
          "unlink",
          "unlinkSync",
          "unzip",
          "open",
          "openSync",
          "close",
          "closeSync",
          "stat",
          "statSync",
          "fstat",
          "fstatSync",
          "truncate",
          "truncateSync",
          "ftruncate",
          "ftruncateSync",
          "write",
          "writeSync",
          "read",
          "readSync")

  /**
   * The handler's string is returned as is; an unrecognised event yields null. The full param
   * object is written to the trace log.
   */
  override fun invoke(event: String, param: JSONObject): String? {
    FinAppTrace.d("FileModule", "invoke(sync) event=$event param=$param")
    return when (event) {
      "copyFileSync" -> mFileModuleHandler.copyFileSync(event, param)
      "readFileSync" -> mFileModuleHandler.readFileSync(event, param)
      "readdirSync" -> mFileModuleHandler.readdirSync(event, param)
      "accessSync" -> mFileModuleHandler.accessSync(event, param)
      "mkdirSync" -> mFileModuleHandler.mkdirSync(event, param)
      "saveFileSync" -> mFileModuleHandler.saveFileSync(event, param)
      "renameSync" -> mFileModuleHandler.renameSync(event, param)
      "rmdirSync" -> mFileModuleHandler.rmdirSync(event, param)
      "unlinkSync" -> mFileModuleHandler.unlinkSync(event, param)
      "appendFileSync" -> mFileModuleHandler.appendFileSync(event, param)
      "writeFileSync" -> mFileModuleHandler.writeFileSync(event, param)

      "openSync" -> fileDescriptorHandler.openSync(event, param)
      "closeSync" -> fileDescriptorHandler.closeSync(event, param)
      "readSync" -> fileDescriptorHandler.readSync(event, param)
      "fstatSync" -> fileDescriptorHandler.fstatSync(event, param)
      "statSync" -> fileDescriptorHandler.statSync(event, param)
      "truncateSync" -> fileDescriptorHandler.truncateSync(event, param)
      "ftruncateSync" -> fileDescriptorHandler.ftruncateSync(event, param)
      "writeSync" -> fileDescriptorHandler.writeSync(event, param)

      else -> null
    }
  }

  /**
   * The base class handles the result first, then FileOperationHandler gets the same request code,
   * data and callback.
   */
  override fun onActivityResult(
          requestCode: Int,
          resultCode: Int,
          data: Intent?,
          callback: ICallback
  ) {
    super.onActivityResult(requestCode, resultCode, data, callback)
    mFileModuleHandler.onActivityResult(requestCode, resultCode, data, callback)
  }


  /**
   * Most handlers get the event name along with the parameters. getFileInfo, getSavedFileInfo,
   * openDocument and fileToBase64 get only the parameters, and getSavedFileList gets just the
   * callback. An unrecognised event calls onFail with no arguments.
   */
  override fun invoke(event: String, param: JSONObject, callback: ICallback) {
    FinAppTrace.d("FileModule", "invoke(async) event=$event param=$param")
    when (event) {
      "removeSavedFile" -> mFileModuleHandler.removeSavedFile(event, param, callback)
      "saveFile" -> mFileModuleHandler.saveFile(event, param, callback)
      "getFileInfo" -> mFileModuleHandler.getFileInfo(param, callback)
      "getSavedFileInfo" -> mFileModuleHandler.getSavedFileInfo(param, callback)
      "getSavedFileList" -> mFileModuleHandler.getSavedFileList(callback)
      "openDocument" -> mFileModuleHandler.openDocument(param, callback)
      "chooseFile" -> mFileModuleHandler.chooseFile(event, param, callback)
      "fileToBase64" -> mFileModuleHandler.fileToBase64(param, callback)
      "writeFile" -> mFileModuleHandler.writeFile(event, param, callback)
      "readFile" -> mFileModuleHandler.readFile(event, param, callback)
      "access" -> mFileModuleHandler.access(event, param, callback)
      "appendFile" -> mFileModuleHandler.appendFile(event, param, callback)
      "mkdir" -> mFileModuleHandler.mkdir(event, param, callback)
      "rmdir" -> mFileModuleHandler.rmdir(event, param, callback)
      "rename" -> mFileModuleHandler.rename(event, param, callback)
      "copyFile" -> mFileModuleHandler.copyFile(event, param, callback)
      "readdir" -> mFileModuleHandler.readdir(event, param, callback)
      "readZipEntry" -> mFileModuleHandler.readZipEntry(event, param, callback)
      "unlink" -> mFileModuleHandler.unlink(event, param, callback)
      "unzip" -> mFileModuleHandler.unzip(event, param, callback)

      "open" -> fileDescriptorHandler.open(event, param, callback)
      "read" -> fileDescriptorHandler.read(event, param, callback)
      "close" -> fileDescriptorHandler.close(event, param, callback)
      "fstat" -> fileDescriptorHandler.fstat(event, param, callback)
      "stat" -> fileDescriptorHandler.stat(event, param, callback)
      "ftruncate" -> fileDescriptorHandler.ftruncate(event, param, callback)
      "truncate" -> fileDescriptorHandler.truncate(event, param, callback)
      "write" -> fileDescriptorHandler.write(event, param, callback)

      else -> callback.onFail()
    }
  }


}
