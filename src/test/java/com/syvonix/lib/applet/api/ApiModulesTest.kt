/*
 * Calls the applet API modules directly, without a running applet service, and checks their
 * answers. Async forms answer through AppletTestKit.Answers, whose next() drives the main looper
 * until a result arrives. Sync forms return a JSON string that is parsed on the spot. Network
 * tests talk to a local HttpServer, ServerSocket or DatagramSocket on a free port and close it
 * afterward. Tests that need a screen bind the host service first and then open the applet screen
 * through AppletTestKit.
 */
package com.syvonix.lib.applet.api

import android.app.Application
import android.util.Base64
import com.sun.net.httpserver.HttpServer
import com.syvonix.lib.applet.AppletTestKit
import com.syvonix.lib.applet.AppletTestKit.Answers
import com.syvonix.lib.applet.api.accessibility.AccessibilityApi
import com.syvonix.lib.applet.api.applet.AppletNavigateApi
import com.syvonix.lib.applet.main.FinAppBaseActivity
import org.robolectric.Shadows.shadowOf
import com.syvonix.lib.applet.api.accessibility.SystemInfoModule
import com.syvonix.lib.applet.api.network.tcp.TCPSocket
import com.syvonix.lib.applet.api.request.RequestModuleHandler
import com.syvonix.lib.applet.api.storage.StorageModule
import com.syvonix.lib.applet.api.udp.UDPSocket
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.ipc.FinAppAidlServer
import com.syvonix.lib.applet.main.FinAppContext
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiModulesTest {

    private lateinit var app: Application
    /**
     * Context for applet-p9 as user-p9, rebuilt in setUp and handed to modules through listener().
     */
    private lateinit var appContext: FinAppContext

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // initClient resets the shared configuration and saved applets, so the context below is
        // built from fresh configuration.
        AppletTestKit.initClient(app)
        appContext = AppletTestKit.contextOf("applet-p9", "user-p9")
    }

    /**
     * A minimal ApiListener: an AppConfig whose lookup returns null, the test's context, and a
     * callServer that ignores every call, so anything routed to the host process does nothing
     * here.
     */
    private fun listener() = object : ApiListener {
        override fun getAppConfig(): AppConfig = AppConfig(null) { null }
        override fun getAppContext(): FinAppContext = this@ApiModulesTest.appContext
        override fun callServer(method: String, action: (FinAppAidlServer) -> Unit) {}
    }

    // storage, sync and async forms over one applet's store
    @Test
    fun storageSetGetInfoRemoveClear() {
        val storage = StorageModule(app, listener())
        val answers = Answers()
        // The async form answers through the callback with errMsg setStorage:ok.
        storage.invoke("setStorage", JSONObject().put("key", "city").put("data", "Hangzhou"), answers)
        assertEquals("setStorage:ok", answers.next().second!!.getString("errMsg"))
        // Sync forms return a JSON string; the value stored under city comes back in its data
        // field.
        val got = JSONObject(storage.invoke("getStorageSync", JSONObject().put("key", "city"))!!)
        assertEquals("Hangzhou", got.getString("data"))
        storage.invoke("setStorageSync", JSONObject().put("key", "n").put("data", 3))
        val info = JSONObject(storage.invoke("getStorageInfoSync", JSONObject())!!)
        // city and n make two keys.
        assertEquals(2, info.getJSONArray("keys").length())
        storage.invoke("removeStorage", JSONObject().put("key", "city"), answers)
        assertEquals("success", answers.next().first)
        // Once the key is removed, reading it answers fail rather than success with empty data.
        storage.invoke("getStorage", JSONObject().put("key", "city"), answers)
        assertEquals("fail", answers.next().first)
        // a key is required
        assertTrue(storage.invoke("setStorageSync", JSONObject().put("data", 1))!!.contains("fail"))
        storage.invoke("clearStorageSync", JSONObject())
        // clearStorageSync leaves no keys at all.
        assertEquals(0, JSONObject(storage.invoke("getStorageInfoSync", JSONObject())!!).getJSONArray("keys").length())
    }

    // a large value near the limit can be written again under its key
    @Test
    fun storageOverwriteOfALargeValueFits() {
        val storage = StorageModule(app, listener())
        // 6 * 1024 * 1024 = 6,291,456 characters of x.
        val big = JSONObject().put("key", "big").put("data", "x".repeat(6 * 1024 * 1024))
        assertTrue(storage.invoke("setStorageSync", big)!!.contains("setStorageSync:ok"))
        // The second call writes the same size under a key that already holds it, and must still
        // answer ok.
        assertTrue(storage.invoke("setStorageSync", big)!!.contains("setStorageSync:ok"))
    }

    // a request to a real local HTTP server, and an abort
    @Test
    fun requestReachesLocalServerAndAbortCancels() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Answers 201 with an X-Test header, and a body holding the request method plus the raw
        // request body embedded as JSON.
        server.createContext("/echo") { ex ->
            val body = ex.requestBody.readBytes()
            val out = "{\"method\":\"${ex.requestMethod}\",\"got\":${String(body)}}".toByteArray()
            ex.responseHeaders.add("X-Test", "p9")
            ex.sendResponseHeaders(201, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        // Sleeps 3 seconds before answering, leaving time for the abort to land first.
        server.createContext("/slow") { ex -> Thread.sleep(3000); ex.sendResponseHeaders(200, -1); ex.close() }
        server.start()
        try {
            val handler = RequestModuleHandler(app, appContext)
            val base = "http://127.0.0.1:${server.address.port}"
            val answers = Answers()
            // The data object goes out as the POST body. got.a equal to 1 below shows it arrived
            // as JSON and that the JSON answer was parsed into an object.
            handler.request("request", JSONObject().put("url", "$base/echo").put("method", "POST")
                .put("data", JSONObject().put("a", 1)), answers, null)
            val (kind, result) = answers.next()
            assertEquals("success", kind)
            assertEquals(201, result!!.getInt("statusCode"))
            assertEquals(1, result.getJSONObject("data").getJSONObject("got").getInt("a"))
            // Response headers come back under header, where the X-Test value p9 must appear.
            assertTrue(result.getJSONObject("header").toString().contains("\"p9\""))

            // taskId t1 is the handle abort uses to find this request.
            handler.request("request", JSONObject().put("url", "$base/slow").put("taskId", "t1"), answers, null)
            handler.abort("t1")
            val aborted = answers.next()
            assertEquals("fail", aborted.first)
            // The aborted request answers fail with "request:fail abort" instead of succeeding
            // after the 3-second delay.
            assertEquals("request:fail abort", aborted.second!!.getString("errMsg"))
        } finally {
            server.stop(0)
        }
    }

    // a TCP socket refuses loopback peers and forbidden ports, as its rules say
    @Test
    fun tcpSocketRefusesLoopbackAndForbiddenPorts() {
        // ServerSocket(0) listens on a free local port, so a reachable peer really exists; use
        // closes it at the end.
        ServerSocket(0).use { peer ->
            val errors = ArrayBlockingQueue<Int>(4)
            val events = ArrayBlockingQueue<String>(4)
            // Error codes and connect/close events go into queues, so the test can wait on
            // callbacks from other threads with a timeout.
            val socket = TCPSocket("s1", object : TCPSocket.Callback {
                override fun onSocketConnect(socketId: String) { events.add("connect") }
                override fun onSocketClose(socketId: String) { events.add("close") }
                override fun onSocketError(socketId: String, errMsg: String?, errCode: Int) { errors.add(errCode) }
                override fun onSocketMessage(socketId: String, message: JSONObject) {}
            })
            // a listening local peer is not reached: loopback addresses are refused
            socket.connect("127.0.0.1", peer.localPort)
            assertEquals(-4, errors.poll(5, TimeUnit.SECONDS))
            // localhost on port 3306 is refused with the same -4 code.
            socket.connect("localhost", 3306)
            assertEquals(-4, errors.poll(5, TimeUnit.SECONDS))
            // An unresolvable .invalid host fails with code 1, which differs from the refusal
            // code.
            socket.connect("no-such-host.invalid", peer.localPort)
            assertEquals(1, errors.poll(5, TimeUnit.SECONDS))
            assertFalse(socket.connected)
            // None of the attempts connected, and no connect or close event fired.
            assertTrue(events.isEmpty())
        }
    }

    // a UDP socket exchanges datagrams with a local DatagramSocket peer
    @Test
    fun udpSocketBindsSendsAndReceives() {
        DatagramSocket(0).use { peer ->
            val received = ArrayBlockingQueue<String>(2)
            val socket = UDPSocket("u1", object : UDPSocket.Callback {
                override fun onReceiveMessage(socketId: String, address: String, family: String, port: Int, size: Int, message: String) {
                    received.add(message)
                }
                override fun onError(errMsg: String) {}
            })
            // bind(null) returns a pair of port and error; a first bind yields a positive port and
            // no error.
            val (port, err) = socket.bind(null)
            assertEquals(null, err)
            assertTrue(port!! > 0)
            // Offset 1 and length 2 over [1, 2, 3] send only bytes 2 and 3; a null result means no
            // error.
            assertEquals(null, socket.send("127.0.0.1", peer.localPort, byteArrayOf(1, 2, 3), 1, 2))
            val packet = DatagramPacket(ByteArray(16), 16)
            // The 5-second timeout keeps receive from blocking forever if nothing arrives.
            peer.soTimeout = 5000
            peer.receive(packet)
            assertEquals(listOf<Byte>(2, 3), packet.data.copyOf(packet.length).toList())
            // The peer replies to the sender address taken from the received packet, which reaches
            // the bound socket.
            peer.send(DatagramPacket(byteArrayOf(9, 8), 2, packet.socketAddress))
            // The callback delivers the payload as Base64 without line wraps, so bytes 9 and 8 are
            // compared in that encoding.
            assertEquals(Base64.encodeToString(byteArrayOf(9, 8), Base64.NO_WRAP), received.poll(5, TimeUnit.SECONDS))
            // a second bind of the same socket is refused; an out-of-range slice is not sent
            assertEquals(null, socket.bind(null).first)
            // Offset 0 with length 5 over a one-byte array is out of range, so send returns an
            // error instead of null.
            assertTrue(socket.send("127.0.0.1", peer.localPort, byteArrayOf(1), 0, 5) != null)
            socket.close()
        }
    }

    // device and system info through the applet screen, accessibility check
    @Test
    fun systemInfoAndAccessibility() {
        // The host service is bound before the screen opens, since every applet screen binds to
        // it.
        AppletTestKit.bindService(app)
        val activity = AppletTestKit.open(app, AppletTestKit.infoOf("applet-p9")).get()
        val module = SystemInfoModule(activity)
        val info = JSONObject(module.invoke("getSystemInfoSync", JSONObject())!!)
        assertEquals("getSystemInfoSync:ok", info.getString("errMsg"))
        assertEquals("android", info.getString("platform"))
        assertTrue(info.getInt("screenWidth") > 0)
        val answers = Answers()
        AccessibilityApi(app).invoke("checkIsOpenAccessibility", JSONObject(), answers)
        // The test expects the accessibility check to report open as false.
        assertFalse(answers.next().second!!.getBoolean("open"))
    }

    // navigating to another applet opens its screen with this applet as referrer
    @Test
    fun navigateToAnotherApplet() {
        AppletTestKit.bindService(app)
        val activity = AppletTestKit.open(app, AppletTestKit.infoOf("applet-p9")).get()
        val navigate = AppletNavigateApi(activity, listener())
        val answers = Answers()
        navigate.invoke("navigateToMiniProgram", JSONObject().put("appId", "applet-other").put("path", "pages/b")
            .put("extraData", JSONObject().put("from", "p9")), answers)
        assertEquals("navigateToMiniProgram:ok", answers.next().second!!.getString("errMsg"))
        // The shadow records the screen the navigation started. Its info extra is the JSON that
        // screen opens with.
        val started = shadowOf(activity).nextStartedActivity
        val info = started.getStringExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO)!!
        // That JSON must name the target applet, the path pages/b and applet-p9 as the referrer.
        assertTrue(info.contains("applet-other") && info.contains("pages/b") && info.contains("applet-p9"))
        // an applet opened by nobody has no applet to return to; an empty appId is refused
        navigate.invoke("navigateBackMiniProgram", JSONObject(), answers)
        assertEquals("fail", answers.next().first)
        navigate.invoke("navigateToMiniProgram", JSONObject(), answers)
        assertEquals("fail", answers.next().first)
    }
}
