/*
 * Robolectric tests that drive the device, screen, report, applet-manager, file, location, audio
 * and image modules of an opened applet screen by calling each module's invoke with a JSONObject
 * of arguments. Asynchronous answers go into an Answers collector and are read back with next() in
 * the same order the calls were made, so every call that answers must be followed by one next() to
 * keep later reads lined up. Sync file calls instead return a JSON string that the test parses.
 * Runtime permissions, scope dialogs, the vibrator, the location manager and the media player are
 * Robolectric shadows that the tests set up or press before or after each call.
 */
package com.syvonix.lib.applet.api

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.graphics.Bitmap
import android.os.Environment
import android.os.Vibrator
import android.view.WindowManager
import com.syvonix.lib.applet.AppletTestKit
import com.syvonix.lib.applet.AppletTestKit.Answers
import com.syvonix.lib.applet.api.accessibility.ScreenModule
import com.syvonix.lib.applet.api.accessibility.VibrateModule
import com.syvonix.lib.applet.api.applet.ApmReportModule
import com.syvonix.lib.applet.api.applet.AppletManagerApi
import com.syvonix.lib.applet.api.file.FileModule
import com.syvonix.lib.applet.api.location.LocationModule
import com.syvonix.lib.applet.api.media.AudioModule
import com.syvonix.lib.applet.api.media.ImageModule
import com.syvonix.lib.applet.api.media.InnerAudioContextManager
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.ipc.FinAppAidlServer
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.screenshot.ScreenShotVisualEffectApi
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceAndFileApiModulesTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        // Each test starts from the Robolectric application, and the client is set up and the
        // service bound before any applet is opened by open().
        app = RuntimeEnvironment.getApplication()
        AppletTestKit.initClient(app)
        AppletTestKit.bindService(app)
    }

    /**
     * A minimal ApiListener for modules that need one: its app context is the opened screen's,
     * each getAppConfig call builds a fresh AppConfig, and callServer does nothing, so no server
     * action runs from these tests.
     */
    private fun listener(activity: FinAppHomeActivity) = object : ApiListener {
        override fun getAppConfig(): AppConfig = AppConfig(null) { null }
        override fun getAppContext(): FinAppContext = activity.appContext
        override fun callServer(method: String, action: (FinAppAidlServer) -> Unit) {}
    }

    /**
     * Opens applet "applet-p9a" and blocks on the future until its screen exists; the app type
     * defaults to "release", which the APM report test depends on.
     */
    private fun open(appType: String = "release"): FinAppHomeActivity =
        AppletTestKit.open(app, AppletTestKit.infoOf("applet-p9a").apply { this.appType = appType }).get()

    // vibration needs the VIBRATE permission; short and long buzz for their lengths
    @Test
    fun vibrateShortAndLong() {
        val module = VibrateModule(open())
        val answers = Answers()
        // The permission is denied first, so the refusal path is checked before the permission is
        // granted.
        shadowOf(app).denyPermissions(Manifest.permission.VIBRATE)
        module.invoke("vibrateShort", JSONObject().put("type", "heavy"), answers)
        // The refusal is matched by prefix only, so any text after "unauthorized" may vary.
        assertTrue(answers.next().second!!.getString("errMsg").startsWith("vibrateShort:fail unauthorized"))
        shadowOf(app).grantPermissions(Manifest.permission.VIBRATE)
        // The shadow vibrator records the duration of the last vibration, so each assertion below
        // checks the call just made: 150 ms for a heavy short buzz, then 400 ms for the long one.
        val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        module.invoke("vibrateShort", JSONObject().put("type", "heavy"), answers)
        assertEquals("success", answers.next().first)
        assertEquals(150L, vibrator.milliseconds)
        module.invoke("vibrateLong", JSONObject(), answers)
        assertEquals("success", answers.next().first)
        assertEquals(400L, vibrator.milliseconds)
    }

    // brightness is clamped and read back from the window; keep-on sets the window flag
    @Test
    fun screenBrightnessAndKeepOn() {
        val activity = open()
        val module = ScreenModule(activity)
        val answers = Answers()
        // 1.7 is outside the 0 to 1 range; the window attribute read below shows it stored as 1f.
        module.invoke("setScreenBrightness", JSONObject().put("value", 1.7), answers)
        assertEquals("success", answers.next().first)
        assertEquals(1f, activity.window.attributes.screenBrightness)
        module.invoke("setScreenBrightness", JSONObject().put("value", 0.25), answers)
        // This answer is not checked but is taken so the getScreenBrightness answer that follows
        // is the next one read.
        answers.next()
        module.invoke("getScreenBrightness", JSONObject(), answers)
        // getScreenBrightness reports the 0.25 set just above, with a tolerance because the window
        // stores a float.
        assertEquals(0.25, answers.next().second!!.getDouble("value"), 0.001)
        module.invoke("setKeepScreenOn", JSONObject().put("keepScreenOn", true), answers)
        answers.next()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        // Without the keepScreenOn key the call answers fail.
        module.invoke("setKeepScreenOn", JSONObject(), answers)
        assertEquals("fail", answers.next().first)
        // The capture listener is enabled only after storage reading is granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        module.invoke("enableUserCaptureScreenListener", JSONObject().put("enable", true), answers)
        assertEquals("success", answers.next().first)
        // Ends the module's lifecycle after the capture listener was enabled.
        module.onDestroy()
    }

    // "hidden" keeps the screen out of captures, "none" lets them in again
    @Test
    fun screenshotVisualEffect() {
        val activity = open()
        val api = ScreenShotVisualEffectApi(activity, activity.appContext)
        val answers = Answers()
        api.invoke("setVisualEffectOnCapture", JSONObject().put("visualEffect", "hidden"), answers)
        assertEquals("setVisualEffectOnCapture:ok", answers.next().second!!.getString("errMsg"))
        // "hidden" shows up as FLAG_SECURE on the activity window; "none" clears it again.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        api.invoke("setVisualEffectOnCapture", JSONObject().put("visualEffect", "none"), answers)
        answers.next()
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        api.invoke("setVisualEffectOnCapture", JSONObject().put("visualEffect", "blur"), answers)
        // Any value other than "hidden" or "none" used here, such as "blur", fails with the
        // invalid-request message.
        assertEquals("setVisualEffectOnCapture:fail invalid request data", answers.next().second!!.getString("errMsg"))
    }

    // an APM report of a released applet lands in the host's report store
    @Test
    fun apmReportIsRecorded() {
        val activity = open()
        // The report store is picked by the container's API server, so the test reads the same
        // store the module writes to.
        val store = StoreManager.getInstance(app).getReportEventStore(activity.finAppletContainer.storeConfig.apiServer)
        val module = ApmReportModule(activity)
        val answers = Answers()
        module.invoke("reportApmMonitor", JSONObject().put("eventType", "perf").put("eventName", "p9a-load")
            .put("payload", JSONObject().put("ms", 12)), answers)
        // The store is polled, since the report is not assumed to be written when invoke returns.
        assertTrue(AppletTestKit.waitFor { store.loadAll().orEmpty().any { it.content.contains("p9a-load") } })
        // The last entry naming "p9a-load" is taken, since the store may already hold earlier
        // events.
        val event = JSONObject(store.loadAll()!!.last { it.content.contains("p9a-load") }.content)
        assertEquals("apm", event.getString("type"))
        assertEquals("perf", event.getString("eventType"))
        // A report without an eventName answers fail.
        module.invoke("reportApmMonitor", JSONObject().put("eventType", "perf"), answers)
        assertEquals("fail", answers.next().first)
    }

    // the applet manager lists the store's applets and an applet's versions
    @Test
    fun appletManagerListsAppletsAndVersions() {
        // The user id is set before opening, so the screen opened next is created with it.
        AppletTestKit.finAppConfig.userId = "user-p9a"
        val activity = open()
        val api = AppletManagerApi(activity, activity.appContext)
        val answers = Answers()
        api.invoke("manageAppletGetList", JSONObject(), answers)
        val list = answers.next()
        assertEquals("success", list.first)
        // The applet list is nested under data.data.list; the first entry is expected to be
        // "demo-applet".
        assertEquals("demo-applet", list.second!!.getJSONObject("data").getJSONObject("data")
            .getJSONArray("list").getJSONObject(0).getString("appId"))
        api.invoke("manageAppletGetVersions", JSONObject().put("appId", "demo-applet"), answers)
        val versions = answers.next().second!!.getJSONObject("data").getJSONObject("data").getJSONArray("list")
        // "demo-applet" is expected to have exactly two versions, while an unknown appId fails.
        assertEquals(2, versions.length())
        api.invoke("manageAppletGetVersions", JSONObject().put("appId", "no-such-applet"), answers)
        assertEquals("fail", answers.next().first)
    }

    // file calls work on the applet's own folders; writes stay inside its user folder
    @Test
    fun fileSystemOnAppletFolders() {
        val activity = open()
        val fs = FileModule(activity, listener(activity))
        val answers = Answers()
        // With recursive set, both docs and docs/a are created in one call.
        fs.invoke("mkdir", JSONObject().put("dirPath", "finfile://usr/docs/a").put("recursive", true), answers)
        assertEquals("mkdir:ok", answers.next().second!!.getString("errMsg"))
        // writeFileSync answers through its return value instead of the Answers collector, so no
        // next() follows it.
        assertEquals("writeFileSync:ok", JSONObject(fs.invoke("writeFileSync",
            JSONObject().put("filePath", "finfile://usr/docs/a/note.txt").put("data", "hello"))!!).getString("errMsg"))
        fs.invoke("appendFile", JSONObject().put("filePath", "finfile://usr/docs/a/note.txt").put("data", " p9a"), answers)
        answers.next()
        val userDir = File(activity.filesDir, "finapplet/usr/applet-p9a")
        // appendFile added " p9a" to the "hello" written before it.
        assertEquals("hello p9a", File(userDir, "docs/a/note.txt").readText())
        fs.invoke("readFile", JSONObject().put("filePath", "finfile://usr/docs/a/note.txt").put("encoding", "utf8"), answers)
        assertEquals("hello p9a", answers.next().second!!.getString("data"))
        fs.invoke("copyFile", JSONObject().put("srcPath", "finfile://usr/docs/a/note.txt").put("destPath", "finfile://usr/copy.txt"), answers)
        answers.next()
        // After the copy, the usr folder holds copy.txt and docs, listed in that order.
        assertEquals("[\"copy.txt\",\"docs\"]", JSONObject(fs.invoke("readdirSync", JSONObject().put("dirPath", "finfile://usr"))!!)
            .getJSONArray("files").toString())
        // saved files live in the applet's store folder until removed
        fs.invoke("saveFile", JSONObject().put("tempFilePath", "finfile://usr/copy.txt"), answers)
        // saveFile returns a new savedFilePath; the saved-file list must start with that same path
        // before it is removed.
        val saved = answers.next().second!!.getString("savedFilePath")
        fs.invoke("getSavedFileList", JSONObject(), answers)
        assertEquals(saved, answers.next().second!!.getJSONArray("fileList").getJSONObject(0).getString("filePath"))
        fs.invoke("removeSavedFile", JSONObject().put("filePath", saved), answers)
        answers.next()
        // descriptor calls: open for appending, write through the descriptor, close
        val fd = JSONObject(fs.invoke("openSync", JSONObject().put("filePath", "finfile://usr/copy.txt").put("flag", "a"))!!).getString("data")
        fs.invoke("write", JSONObject().put("fd", fd).put("data", "!").put("encoding", "utf8"), answers)
        assertEquals("success", answers.next().first)
        fs.invoke("close", JSONObject().put("fd", fd), answers)
        answers.next()
        // The "!" written through the descriptor lands after the copied "hello p9a".
        assertEquals("hello p9a!", File(userDir, "copy.txt").readText())
        // refused: writing outside the user folder, removing a non-empty folder, reading nothing
        fs.invoke("writeFile", JSONObject().put("filePath", "finfile://tmp_x.txt").put("data", "x"), answers)
        // A tmp_ path is outside the user folder, so writing to it is refused with a message
        // naming the path.
        assertEquals("writeFile:fail permission denied, open finfile://tmp_x.txt", answers.next().second!!.getString("errMsg"))
        fs.invoke("rmdir", JSONObject().put("dirPath", "finfile://usr/docs"), answers)
        // docs still holds the folder a, so a non-recursive rmdir is refused.
        assertEquals("rmdir:fail directory not empty", answers.next().second!!.getString("errMsg"))
        fs.invoke("readFile", JSONObject().put("filePath", "finfile://usr/none.txt"), answers)
        assertEquals("fail", answers.next().first)
    }

    // a temporary file opened read-only reads through its descriptor
    @Test
    fun descriptorReadsATemporaryFile() {
        val activity = open()
        val fs = FileModule(activity, listener(activity))
        // The temporary file's location comes from AppConfig's own path mapping, so the test
        // writes "hi" where the module will look for it.
        File(listener(activity).getAppConfig().getLocalFileAbsolutePath(activity, "finfile://tmp_r.txt"))
            .apply { parentFile!!.mkdirs(); writeText("hi") }
        // No flag is given, so the file is opened for reading.
        val fd = JSONObject(fs.invoke("openSync", JSONObject().put("filePath", "finfile://tmp_r.txt"))!!).getString("data")
        val read = JSONObject(fs.invoke("readSync", JSONObject().put("fd", fd).put("arrayBufferLength", 2).put("length", 2))!!)
        // The two bytes read are the "hi" written above, returned base64-encoded in data.base64.
        assertEquals("aGk=", read.getJSONObject("data").getString("base64"))
    }

    // once the user allows the scope, location updates reach the applet's service
    @Test
    fun locationUpdatesReachTheService() {
        // The location test uses "demo-applet" and waits for its app service, because location
        // updates are sent to that service.
        val activity = AppletTestKit.open(app, AppletTestKit.infoOf("demo-applet")).get()
        assertTrue(AppletTestKit.waitFor { activity.finAppletContainer.appService != null })
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // GPS is enabled and both location permissions are granted, so the scope dialog is the
        // only thing left to allow or refuse.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val module = LocationModule(activity)
        assertTrue("startLocationUpdate" in module.apis())
        // onCreate runs before the first invoke.
        module.onCreate()
        val answers = Answers()
        module.invoke("startLocationUpdate", JSONObject().put("type", "wgs84"), answers)
        // Pressing the positive button allows the location scope, which lets the start call
        // succeed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("success", answers.next().first)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.25; longitude = 121.5 })
        // The update is seen only in the log, as an onLocationChange message carrying the
        // simulated longitude 121.5.
        assertTrue(AppletTestKit.waitFor {
            ShadowLog.getLogs().any { it.msg.contains("\"onLocationChange\"") && it.msg.contains("121.5") }
        })
        module.invoke("stopLocationUpdate", JSONObject(), answers)
        assertEquals("success", answers.next().first)
        // Stopping leaves no listener registered with the location manager.
        assertTrue(locations.getLocationUpdateListeners().isEmpty())
        module.onDestroy()
        // an applet the user refuses the scope gets "auth deny" and no updates
        val refused = LocationModule(open())
        refused.invoke("startLocationUpdate", JSONObject(), answers)
        // The negative button refuses the scope, so the call fails with "auth deny" and no
        // listener is registered.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals("startLocationUpdate:fail auth deny", answers.next().second!!.getString("errMsg"))
        assertTrue(locations.getLocationUpdateListeners().isEmpty())
    }

    // a voice file of the applet plays, pauses and stops; a bad duration is refused
    @Test
    fun voicePlaysPausesAndStops() {
        val activity = open()
        val voice = File(activity.filesDir, "finapplet/usr/applet-p9a/voice.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        // The shadow media player only plays sources it has media info for, so the 64-byte file is
        // registered as 5000 ms long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.absolutePath), ShadowMediaPlayer.MediaInfo(5000, 0))
        val module = AudioModule(activity)
        val answers = Answers()
        module.invoke("playVoice", JSONObject().put("filePath", "finfile://usr/voice.mp3").put("duration", 0), answers)
        // A zero duration fails with the bare message "duration invalid", without a method prefix.
        assertEquals("duration invalid", answers.next().second!!.getString("errMsg"))
        module.invoke("playVoice", JSONObject().put("filePath", "finfile://usr/voice.mp3").put("duration", 60), answers)
        assertEquals("success", answers.next().first)
        module.invoke("pauseVoice", JSONObject(), answers)
        assertEquals("success", answers.next().first)
        module.invoke("stopVoice", JSONObject(), answers)
        assertEquals("success", answers.next().first)
        module.invoke("pauseVoice", JSONObject(), answers)
        // After stopVoice, a pause has nothing to pause and answers fail.
        assertEquals("fail", answers.next().first)
        // the contexts the module plays through
        val contexts = InnerAudioContextManager(activity)
        // A context is created under id "v" for the voice file; the assertion below expects it to
        // be playing right away.
        contexts.create("v", voice.absolutePath, 0.0, true, false, 1f, 1f)
        assertTrue(contexts.find("v")!!.isPlaying)
        contexts.pause("v")
        assertTrue(!contexts.find("v")!!.isPlaying)
        contexts.remove("v")
        // Once removed, find returns null for the id.
        assertEquals(null, contexts.find("v"))
    }

    // with the user's leave an applet image is saved into the photo album
    @Test
    fun saveImageToPhotosAlbum() {
        val activity = open()
        val image = File(activity.filesDir, "finapplet/usr/applet-p9a/shot.png").apply { parentFile!!.mkdirs() }
        // A real 4×4 PNG is written so the module has a decodable image to save.
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val module = ImageModule(activity, listener(activity))
        val answers = Answers()
        module.invoke("saveImageToPhotosAlbum", JSONObject().put("filePath", "finfile://usr/shot.png"), answers)
        // Saving waits for the dialog's positive button before it answers.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("saveImageToPhotosAlbum:ok", answers.next().second!!.getString("errMsg"))
        val album = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        // The saved copy is found in DCIM/Camera by its .png ending and its byte length matching
        // the source.
        assertTrue(album.listFiles().orEmpty().any { it.name.endsWith(".png") && it.length() == image.length() })
        // a file that is no image is refused
        module.invoke("saveImageToPhotosAlbum", JSONObject().put("filePath", "finfile://usr/none.png"), answers)
        // A missing file fails with the bare "saveImageToPhotosAlbum:fail" message.
        assertEquals("saveImageToPhotosAlbum:fail", answers.next().second!!.getString("errMsg"))
    }
}
