/*
 * Tests the video APIs through the applet screen's own API dispatch rather than through the
 * service bridge, answering the system file picker with a chosen file's intent. Robolectric's
 * media metadata shadow is loaded beforehand under the path the copied video is expected to get,
 * so the module finds a cover frame and a duration when it reads that copy. The chosen video is
 * then saved to the public Downloads folder, and a non-video file is refused.
 */
package com.syvonix.lib.applet.api

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import com.syvonix.lib.applet.AppletTestKit
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.utils.DigestUtils
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoApiModulesTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppletTestKit.initClient(app)
        AppletTestKit.bindService(app)
        // The shadow's frames and metadata are held statically, so they are cleared before each
        // test.
        ShadowMediaMetadataRetriever.reset()
    }

    /** Calls [event] through the applet screen's API dispatch and waits for its answer. */
    private fun call(activity: FinAppHomeActivity, event: String, param: JSONObject, picked: Intent? = null): JSONObject {
        var answer: String? = null
        // The callback stores the answer as a string; the loop below waits until it is set.
        activity.finAppletContainer.apisManager.invoke(event, param.toString(), "c1") { _, result -> answer = result }
        // When a picked file is given, the picker the module started must be an open-document
        // intent, and it gets that file back as a RESULT_OK result.
        if (picked != null) {
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.action)
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, picked)
        }
        assertTrue(AppletTestKit.waitFor { answer != null })
        return JSONObject(answer!!)
    }

    // video: chooseVideo picks a video from the system picker and copies it into the
    // applet's temp folder with a cover and its metadata; saveVideoToPhotosAlbum saves that copy
    // to the public Downloads folder and refuses what is not a video
    @Test
    fun chooseVideoThenSaveItToAlbum() {
        val activity = AppletTestKit.open(app, AppletTestKit.infoOf("applet-p9e")).get()
        // The scope is granted in advance in the applet's preferences, so saving does not stop to
        // show an authorization dialog.
        app.getSharedPreferences("fin_applet_scope_applet-p9e", Context.MODE_PRIVATE).edit()
            .putBoolean("scope.writePhotosAlbum", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        // A config with no values is used here only to work out the temporary folder's path.
        val tempDir = AppConfig(null) { null }.getMiniAppTempPathWithUserId(activity)
        // The copy is expected at tmp_ plus the digest of "chooseVideo_" and the source path, plus
        // .mp4, so the shadow data is registered under that path.
        val copy = tempDir + "tmp_" + DigestUtils.digest("chooseVideo_" + video.absolutePath) + ".mp4"
        // A time of -1 registers the frame that becomes the cover, and its 64 by 32 size is the
        // width and height reported below.
        ShadowMediaMetadataRetriever.addFrame(copy, -1, Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888))
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_DURATION, "1500")

        val chosen = call(activity, "chooseVideo", JSONObject().put("sourceType", JSONArray().put("album")),
            Intent().setData(Uri.fromFile(video)))
        assertEquals("chooseVideo:ok", chosen.getString("errMsg"))
        val tempFilePath = chosen.getString("tempFilePath")
        assertEquals("finfile://" + File(copy).name, tempFilePath)
        // size is the 3000 bytes written to the clip, and duration is the 1500 from the metadata.
        assertEquals(3000L, chosen.getLong("size"))
        assertEquals(1500, chosen.getInt("duration"))
        assertEquals(64 to 32, chosen.getInt("width") to chosen.getInt("height"))
        assertTrue(File(tempDir, chosen.getString("coverImagePath").removePrefix("finfile://")).length() > 0)

        val saved = call(activity, "saveVideoToPhotosAlbum", JSONObject().put("filePath", tempFilePath))
        assertEquals("saveVideoToPhotosAlbum:ok", saved.getString("errMsg"))
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The saved copy is found by its .mp4 ending and its 3000-byte length.
        assertTrue(downloads.listFiles()!!.any { it.name.endsWith(".mp4") && it.length() == 3000L })

        // a file that is not a video is not saved
        File(tempDir, "tmp_note.txt").writeText("text")
        // The text file is refused with the bare "saveVideoToPhotosAlbum:fail" and no further
        // reason.
        assertEquals("saveVideoToPhotosAlbum:fail",
            call(activity, "saveVideoToPhotosAlbum", JSONObject().put("filePath", "finfile://tmp_note.txt")).getString("errMsg"))
    }
}
