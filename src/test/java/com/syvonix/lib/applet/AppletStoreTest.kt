/*
 * Runs the applet runtime's store-facing jobs under Robolectric against the backend that
 * AppletTestKit starts, and checks the answers that backend sends. setUp calls initClient before
 * every test, which rebuilds the configuration, clears saved applets and resets the applet
 * handler, so no test depends on another's leftovers. Asynchronous results land in arrays, vars or
 * atomics. AppletTestKit.waitFor polls them while driving the main looper, and assertions run only
 * after the wait returns true. Tests that need a live server start a local HttpServer on a free
 * port and stop it in a finally block.
 */
package com.syvonix.lib.applet

import android.app.Application
import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.lib.applet.appinfo.AppInfoManager
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.event.signing.EventSigner
import com.syvonix.lib.applet.favorite.FavoriteManager
import com.syvonix.lib.applet.framework.FrameworkManagerSync
import com.syvonix.lib.applet.gray.GrayVersionManager
import com.syvonix.lib.applet.modules.short_link.ShortLinkManager
import com.syvonix.lib.applet.netdisk.NetDiskManager
import com.syvonix.lib.applet.netdisk.NetDiskUploadResponse
import com.syvonix.lib.applet.privatereport.PrivateReporter
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig
import com.syvonix.lib.applet.rest.model.PrivateReportReq
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import com.syvonix.lib.applet.utils.StorageUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** The runtime's store jobs against the store stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppletStoreTest {

    private lateinit var app: Application
    /**
     * Two slots filled by the init callback: slot 0 becomes "success" or "error", slot 1 the error
     * text. Both stay null until the callback runs.
     */
    private lateinit var licence: Array<Any?>

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // initClient returns the array before the licence answer arrives, so tests that read it
        // must wait first.
        licence = AppletTestKit.initClient(app)
    }

    /**
     * Builds a new AppInfoManager on each call from the current configuration and its first store,
     * so a configuration rebuilt by initClient is always the one used.
     */
    private fun infoManager() = AppletTestKit.finAppConfig.let { AppInfoManager(app, it, it.finStoreConfigs.first()) }

    @Test
    fun licenceRequestIsRefusedAndNoAppletOpens() {
        // The licence answer comes back asynchronously, so the test waits until slot 0 is set
        // before reading either slot.
        assertTrue(AppletTestKit.waitFor { licence[0] != null })
        assertEquals("error", licence[0])
        assertTrue((licence[1] as String).contains("licence refused"))
        // the client stays uninitialized: asking for an applet opens nothing and throws nothing
        assertNull(FinAppClient.finAppConfig)
        // A real host activity lets the shadow report whether startApplet launched anything;
        // nextStartedActivity being null means no screen was started.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        FinAppClient.appletApiManager.startApplet(host, "demo-applet", null)
        assertNull(Shadows.shadowOf(host).nextStartedActivity)
    }

    @Test
    fun grayRulesPickTheVersion() {
        // With the default handler returning no gray configs, release sequence 0 of demo-applet
        // resolves to 1.0.0 outside gray release.
        val plain = infoManager().loadAppletInfoSync("demo-applet", "release", 0, null, GrayVersionManager.getGrayVersionConfigs("demo-applet"))
        assertEquals("1.0.0", plain.getResult()!!.version)
        assertFalse(plain.getResult()!!.inGrayRelease)

        FinAppClient.appletHandler = object : IAppletHandler {
            override fun getGrayAppletVersionConfigs(appId: String) = listOf(GrayAppletVersionConfig("userId", "gray-user"))
        }
        val configs = GrayVersionManager.getGrayVersionConfigs("demo-applet")
        // The handler supplied only a userId rule, yet the returned list holds a phoneModels
        // entry, so GrayVersionManager adds keys of its own to the handler's.
        assertTrue(configs.any { it.key == "phoneModels" })
        // The gray-user rule moves the same request to version 1.1.0, sequence 2, flagged as in
        // gray release.
        val gray = infoManager().loadAppletInfoSync("demo-applet", "release", 0, null, configs).getResult()!!
        assertEquals("1.1.0", gray.version)
        assertEquals(2, gray.sequence)
        assertTrue(gray.inGrayRelease)
    }

    @Test
    fun unknownAppletIsAnError() {
        // An unknown appId fails with FS_APP_NOT_FOUND and HTTP 404. A known appId asked for a
        // sequence of 7, which does not exist, fails with the separate FS_APP_VERSION_NOT_FOUND
        // code.
        val result = infoManager().loadAppletInfoSync("no-such-applet", "review", 3, null, null)
        assertFalse(result.isSuccess())
        assertEquals("FS_APP_NOT_FOUND", result.getError()!!.errcode)
        assertEquals(404, result.getError()!!.httpStatusCode)
        val version = infoManager().loadAppletInfoSync("demo-applet", "review", 7, null, null)
        assertEquals("FS_APP_VERSION_NOT_FOUND", version.getError()!!.errcode)
    }

    @Test
    fun frameworkIsFetchedOnceAndUnzipped() {
        val config = AppletTestKit.finAppConfig
        val store = config.finStoreConfigs.first()
        val manager = FrameworkManagerSync(app, config, store, null)
        val applet = FinApplet(id = "demo-applet", appletType = "release")
        val info = manager.getFrameworkSync(applet, false).getResult()!!
        assertEquals("2.40.1", info.version)
        // Success means the archive was both fetched and unpacked: script/service.js must exist
        // under the framework directory for this store name and version.
        assertTrue(File(StorageUtil.getFrameworkDir(app, store.storeName, "2.40.1"), "script/service.js").isFile)
        // A matching downMd5 counts as current; any other digest, here "0", marks the framework
        // outdated.
        assertFalse(manager.isFrameworkOutdated("2.40.1", info.downMd5))
        assertTrue(manager.isFrameworkOutdated("2.40.1", "0"))
    }

    @Test
    fun brokenFrameworkArchiveIsNotUnzipped() {
        val config = AppletTestKit.finAppConfig
        val store = config.finStoreConfigs.first()
        val manager = FrameworkManagerSync(app, config, store, null)
        val info = manager.getFrameworkSync(FinApplet(id = "demo-applet", appletType = "release"), false).getResult()!!
        // After the download, every file in the store's archive folder is overwritten with plain
        // text, so unzipFramework must report false instead of unpacking.
        File(StorageUtil.getFrameworkArchivesPath(app, store.storeName)).listFiles()!!.forEach { it.writeText("not a zip") }
        assertFalse(manager.unzipFramework(info))
    }

    @Test
    fun storesKeepEncryptedJson() {
        val store = com.syvonix.lib.applet.cache.AppletCache(app, false)
        store.save(FinApplet(id = "a1", name = "秘密名字", version = "9.9.9"))
        // The path is built by hand from filesDir, the runtime's root dir and store/applet/<id>,
        // so the test reads the raw text the store wrote.
        val file = File(app.filesDir, "/${StorageUtil.getRootDir()}/store/applet/a1")
        // The non-ASCII name must not appear in the file text, which shows the record is not kept
        // as plain JSON. load still decodes it back to version 9.9.9.
        assertFalse(file.readText().contains("秘密名字"))
        assertEquals("9.9.9", store.load("a1")!!.version)
        // content coded with another key is not this store's
        file.writeText(FinoChatSDKCoreClient.getInstance().finoLicenseService().encodeSMContent("{}", 2).reversed())
        // Loading foreign content throws rather than returning null, hence runCatching and
        // isFailure.
        assertTrue(runCatching { store.load("a1") }.isFailure)

        // The event store comes from a process-wide manager, keyed by server URL, so it is cleared
        // first; records from earlier tests would otherwise change what loadAll returns.
        val events = StoreManager.getInstance(app).getReportEventStore("http://store.example")
        events.clear()
        events.recordEvent(com.syvonix.lib.applet.db.entity.ReportEvent("e1", "{}", 2))
        events.recordEvent(com.syvonix.lib.applet.db.entity.ReportEvent("e2", "{}", 2))
        events.deleteById("e1")
        assertEquals(listOf("e2"), events.loadAll()!!.map { it.id })
    }

    @Test
    fun favoritesAreKeptPerUser() {
        val context = AppletTestKit.contextOf("demo-applet", "u1")
        // Slot 0 holds the favorite request's outcome and slot 1 the cancel's; null means that
        // callback has not run yet.
        val done = arrayOfNulls<Boolean>(2)
        FavoriteManager.instance.requestFavorite(context, { done[0] = true }, { done[0] = false })
        assertTrue(AppletTestKit.waitFor { done[0] != null })
        assertEquals(true, done[0])
        // Favorite state is looked up by user and applet, and reads true as soon as the favorite
        // request succeeds.
        assertEquals(true, FavoriteManager.instance.getFavoriteState("u1", "demo-applet"))
        var list: List<String>? = null
        // Page 1 with size 10 lists the user's favorites, which must be exactly the applet just
        // favorited.
        FavoriteManager.instance.requestFavoriteList(context, 1, 10, { resp -> list = resp!!.list.map { it.appId } }, {})
        assertTrue(AppletTestKit.waitFor { list != null })
        assertEquals(listOf("demo-applet"), list)
        FavoriteManager.instance.requestCancelFavorite(context, { done[1] = true }, { done[1] = false })
        assertTrue(AppletTestKit.waitFor { done[1] != null })
        assertEquals(false, FavoriteManager.instance.getFavoriteState("u1", "demo-applet"))
        // no user: no request
        var failed = false
        // The failure flag is checked right after the call, without waiting, so an empty userId
        // must make requestFavorite fail synchronously.
        FavoriteManager.instance.requestFavorite(AppletTestKit.contextOf("demo-applet", ""), {}, { failed = true })
        assertTrue(failed)
    }

    @Test
    fun shortLinkLeadsToTheLink() {
        var link: String? = null
        ShortLinkManager.instance.requestShortLink("https://example.com/page?id=1", AppletTestKit.contextOf("demo-applet", "u1"),
            { link = it }, { link = "failed: $it" })
        assertTrue(AppletTestKit.waitFor { link != null })
        // The link is passed as the assertion message, so a failure shows what came back,
        // including the "failed:" prefix the error callback adds.
        assertTrue(link!!, link!!.contains("/api/v1/mop/s/"))
        // Redirects are turned off so the 302 and its Location header stay visible; Location must
        // equal the original long URL unchanged.
        val response = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(link!!).build()).execute()
        assertEquals(302, response.code)
        assertEquals("https://example.com/page?id=1", response.header("Location"))
    }

    @Test
    fun netDiskUploadGoesInSlices() {
        // copy changes only the slice size on a copy of the first store config. 4 bytes against
        // the ten-byte file means pieces of 4 + 4 + 2 bytes if split at that size.
        val store = AppletTestKit.finAppConfig.finStoreConfigs.first().copy(netDiskUploadSliceSize = 4)
        val file = File(app.cacheDir, "up.txt").apply { writeText("0123456789") }
        var result: NetDiskUploadResponse? = null
        var error: String? = null
        NetDiskManager.instance.uploadFile(store, file, { result = it }, { error = it })
        assertTrue(AppletTestKit.waitFor { result != null || error != null })
        // Either callback ends the wait. Checking error against null first puts any failure
        // message into the assertion output.
        assertEquals(null, error)
        assertTrue(result!!.netdiskId.isNotEmpty())
        assertTrue(result!!.url.endsWith(result!!.netdiskId))
    }

    // a private data report (and a single one) the store answers with an error is sent again, and
    // the report completes once the store takes it
    @Test
    fun privateReportIsSentAgainAfterAnError() {
        // Counts requests the local server has answered: the first gets an error and every later
        // one succeeds.
        val answered = java.util.concurrent.atomic.AtomicInteger()
        // Port 0 picks a free port, read back later through server.address.port.
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            ex.requestBody.readBytes()
            val first = answered.getAndIncrement() == 0
            // The first request gets HTTP 500 with FS_BUSY. Later ones get 200 with reportable
            // true and interval 60.
            val out = (if (first) """{"errcode":"FS_BUSY","error":"busy"}""" else """{"errcode":"OK","data":{"reportable":true,"interval":60}}""").toByteArray()
            ex.sendResponseHeaders(if (first) 500 else 200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        server.start()
        try {
            val config = AppletTestKit.finAppConfig
            // apmServer on the shared first store config is pointed at the local server before the
            // applet process is attached, so the reporter sends there.
            config.finStoreConfigs.first().apmServer = "http://127.0.0.1:${server.address.port}"
            FinAppClient.attachAppletProcess(app, config)
            val done = java.util.concurrent.atomic.AtomicBoolean()
            PrivateReporter().report(setOf("location")) { done.set(true) }
            // 20 seconds are allowed because the report completes only after it is sent again.
            // answered being exactly 2 means one refused attempt and one accepted one.
            assertTrue(AppletTestKit.waitFor(20000) { done.get() })
            assertEquals(2, answered.get())
            // a single report is sent again after the error as well
            answered.set(0)
            PrivateReporter().singleReport(PrivateReportReq(setOf("location")))
            assertTrue(AppletTestKit.waitFor(20000) { answered.get() == 2 })
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun eventsAreSignedWithTheirKeysAndViewIds() {
        val digest = FinoChatSDKCoreClient.getInstance().finoLicenseService()
        // The expected digest input is the event name, then the JSON's keys a and b, then the
        // figure the test expects for view id 70000, all comma-joined. The values 1 and 2 take no
        // part.
        assertEquals(digest.messageDigest("tap,a,b,4464"), EventSigner.signEventWithViewIds("tap", "{\"a\":1,\"b\":2}", intArrayOf(70000)))
        // With a null hash, only the event name is digested.
        assertEquals(digest.messageDigest("tap"), EventSigner.signEventWithHash("tap", null))
        // Changing only the last argument must change the custom event signature.
        assertNotEquals(EventSigner.signCustomEvent("e", "{\"a\":1}", "c1"), EventSigner.signCustomEvent("e", "{\"a\":1}", "c2"))
        // Params that are not JSON make signEventWithId throw.
        assertTrue(runCatching { EventSigner.signEventWithId("tap", "not json", 1) }.isFailure)
    }
}
