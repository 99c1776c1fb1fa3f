/*
 * Each test opens a demo applet's home screen, takes the screen's service bridge and drives the
 * API modules by event name, either through call, which waits for the answer under a callback id,
 * or through engine.invoke, when the answer comes only after a later step such as an abort or a
 * dialog click. Results are read either from that answer or from the events recorded as sent to
 * the service, which waitForEvent polls for. Network tests start real loopback servers on port 0
 * and always stop or close them in finally or use blocks. The WebSocket test talks to a small
 * hand-written server, echoWebSocket, that reads the handshake with readLine.
 */
package com.syvonix.lib.applet.api

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.util.Base64
import android.view.ViewGroup
import android.widget.Switch
import com.sun.net.httpserver.HttpServer
import com.syvonix.lib.applet.AppletTestKit
import com.syvonix.lib.applet.appservice.BaseJsEngine
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.ui.AppletScopeSettingActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.DataInputStream
import java.io.OutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.security.MessageDigest
import kotlin.concurrent.thread

/**
 * The applet's calls to the JS API modules, made as its service makes them (through the service's
 * JS bridge, by event name), and what the modules send back to the service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceBridgeApiModulesTest {

    /**
     * Set anew before every test by setUp; screen is kept so a test can drive the screen's
     * lifecycle, as the UDP test does to close its sockets.
     */
    private lateinit var app: Application
    private lateinit var screen: org.robolectric.android.controller.ActivityController<FinAppHomeActivity>
    private lateinit var activity: FinAppHomeActivity
    private lateinit var engine: BaseJsEngine

    /**
     * The engine is taken from the opened activity, so the client, the service and the screen have
     * to be set up before serviceBridge is called.
     */
    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppletTestKit.initClient(app)
        AppletTestKit.bindService(app)
        screen = AppletTestKit.open(app, AppletTestKit.infoOf("demo-applet"))
        activity = screen.get()
        engine = AppletTestKit.serviceBridge(activity)
    }

    /**
     * Returns the events recorded as sent to the service under the given name, in the form their
     * payloads were sent.
     */
    private fun sent(event: String) = AppletTestKit.sentToService(event)

    /** Calls [event] as the applet does and waits for the answer to [callbackId]. */
    private fun call(event: String, params: JSONObject, callbackId: String, timeoutMs: Long = 10000) =
        AppletTestKit.callService(engine, event, params, callbackId, timeoutMs)

    /**
     * Polls the recorded events until one matches, fails the test if none shows up before waitFor
     * gives up, and otherwise returns that event.
     */
    private fun waitForEvent(event: String, match: (JSONObject) -> Boolean): JSONObject {
        var found: JSONObject? = null
        assertTrue(AppletTestKit.waitFor { found = sent(event).firstOrNull(match); found != null })
        return found!!
    }

    // the joining: a call dispatched by event name reaches the module registered for it, and its
    // answer goes back to the service under the call's id; an event nobody answers fails
    @Test
    fun callsReachTheirModuleByEventName() {
        // The same socket id a second time is refused with "already exist", and an event no module
        // handles gets "not supported" instead of never being answered.
        assertEquals("createUDPSocket:ok", call("createUDPSocket", JSONObject().put("socketId", "u0"), "cb1").getString("errMsg"))
        val again = call("createUDPSocket", JSONObject().put("socketId", "u0"), "cb2").getString("errMsg")
        assertTrue(again, again.startsWith("createUDPSocket:fail") && again.contains("already exist"))
        assertEquals("noSuchApi:fail not supported", call("noSuchApi", JSONObject(), "cb3").getString("errMsg"))
        // the non-business-domain page gets the applet's name as the store gave it
        assertEquals("示例小程序", call("getNonBusinessDomainHtmlParams", JSONObject(), "cb4").getString("appName"))
    }

    // request and task abort, to a real local HTTP server
    @Test
    fun requestAndAbortThroughTheBridge() {
        // Port 0 lets the system pick a free port, read back from server.address.port, so parallel
        // runs do not collide.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/hello") { ex ->
            val out = "{\"q\":\"${ex.requestURI.query}\"}".toByteArray()
            ex.sendResponseHeaders(200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        server.createContext("/text") { ex ->
            val out = "hello applet world".toByteArray()
            ex.sendResponseHeaders(200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        // The slow handler sleeps three seconds before its empty reply (a length of -1 means no
        // body), which leaves time to abort the task while it runs.
        server.createContext("/slow") { ex -> Thread.sleep(3000); ex.sendResponseHeaders(200, -1); ex.close() }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            // The JSON reply is parsed into an object under data, so q is read with getJSONObject
            // rather than as a string.
            val result = call("request", JSONObject().put("url", "$base/hello?x=1"), "r1")
            assertEquals(200, result.getInt("statusCode"))
            assertEquals("x=1", result.getJSONObject("data").getString("q"))
            // a plain-text answer to a request of the default json dataType arrives whole
            assertEquals("hello applet world", call("request", JSONObject().put("url", "$base/text"), "r4").getString("data"))

            // Sent with invoke rather than call, because the answer to r2 only comes after the
            // abort; the taskId t9 is what lets taskAbort find this request.
            engine.invoke("request", JSONObject().put("url", "$base/slow").put("taskId", "t9").toString(), "r2")
            // A condition that never holds turns waitFor into a pause of about 300 ms, so the
            // request is under way before the abort.
            AppletTestKit.waitFor(300) { false }
            engine.invoke("taskAbort", JSONObject().put("taskId", "t9").toString(), "r3")
            assertTrue(AppletTestKit.waitFor {
                sent("onInvokeCallback").any { it.getString("callbackId") == "r2" }
            })
            val aborted = sent("onInvokeCallback").first { it.getString("callbackId") == "r2" }.getJSONObject("result")
            assertEquals("request:fail abort", aborted.getString("errMsg"))
        } finally {
            server.stop(0)
        }
    }

    // uploads and downloads reach only the hosts the store listed for the applet
    @Test
    fun uploadAndDownloadRefuseHostsTheStoreDidNotList() {
        // files.example.com is not among the hosts the store listed, so the upload is refused
        // before any connection is made.
        val result = call("uploadFile", JSONObject().put("url", "http://files.example.com/up").put("filePath", "a.txt")
            .put("name", "file"), "up1")
        assertEquals("uploadFile:fail url not in domain list", result.getString("errMsg"))
        // A URL that cannot be parsed also fails, with only the "uploadFile:fail" prefix checked.
        assertTrue(call("uploadFile", JSONObject().put("url", "not a url"), "up2").getString("errMsg").startsWith("uploadFile:fail"))
        assertEquals("downloadFile:fail url not in domain list",
            call("downloadFile", JSONObject().put("url", "http://files.example.com/a.txt"), "dl1").getString("errMsg"))
    }

    // an upload to the applet's listed host goes up with its form fields, and the service
    // hears the progress and the response headers
    @Test
    fun uploadSendsTheFileWithProgressAndHeaders() {
        val file = java.io.File(activity.finAppletContainer.appConfig.getUserDataFileAbsolutePath(activity, "finfile://usr/up.txt"))
        file.parentFile!!.mkdirs()
        file.writeText("hello upload")
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/up") { ex ->
            val body = String(ex.requestBody.readBytes())
            // The server answers with three booleans: the multipart file name, the file's content
            // and the formData field name city, so "got true true true" means all three were in
            // the body.
            val out = "got ${body.contains("filename=\"up.txt\"")} ${body.contains("hello upload")} ${body.contains("city")}".toByteArray()
            // The JDK server's Headers stores names with the first letter upper case and the rest
            // lower case, so X-Up goes out as X-up, which is the key read back below.
            ex.responseHeaders.add("X-Up", "done")
            ex.sendResponseHeaders(200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        server.start()
        try {
            val result = call("uploadFile", JSONObject().put("url", "http://127.0.0.1:${server.address.port}/up")
                .put("filePath", "finfile://usr/up.txt").put("name", "file").put("taskId", "u7")
                .put("formData", JSONObject().put("city", "Hangzhou")), "up3")
            assertEquals(200, result.getInt("statusCode"))
            assertEquals("got true true true", result.getString("data"))
            val headers = waitForEvent("onTaskHeadersReceived") { it.getString("taskId") == "u7" }
            assertEquals("done", headers.getJSONObject("header").getString("X-up"))
            // Waiting for progress 100 checks that the last progress event for task u7 reached the
            // service.
            waitForEvent("onTaskProgressUpdate") { it.getString("taskId") == "u7" && it.getInt("progress") == 100 }
        } finally {
            server.stop(0)
        }
    }

    // an upload of a "file:" path sends a file of the applet's folders, but not a file elsewhere
    // in the app's storage
    @Test
    fun uploadOfAFilePathStaysInTheAppletsFolders() {
        // One file sits in the applet's temporary folder and one in the app's own files folder,
        // outside the applet's folders.
        val inside = java.io.File(activity.finAppletContainer.appConfig.getMiniAppTempPathWithUserId(activity), "tmp_up.txt")
        inside.writeText("applet file")
        val outside = java.io.File(app.filesDir, "private.txt").apply { writeText("app file") }
        val received = java.util.concurrent.CopyOnWriteArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/up") { ex ->
            received.add(String(ex.requestBody.readBytes()))
            ex.sendResponseHeaders(200, -1)
            ex.close()
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/up"
            val sent = call("uploadFile", JSONObject().put("url", url).put("filePath", "file:${inside.absolutePath}")
                .put("name", "file"), "up4")
            assertEquals(200, sent.getInt("statusCode"))
            val refused = call("uploadFile", JSONObject().put("url", url).put("filePath", "file:${outside.absolutePath}")
                .put("name", "file"), "up5")
            assertTrue(refused.toString(), refused.getString("errMsg").startsWith("uploadFile:fail"))
            // Only one body reached the server, so the refused upload was stopped before anything
            // was sent.
            assertEquals(1, received.size)
            assertTrue(received[0].contains("applet file"))
        } finally {
            server.stop(0)
        }
    }

    // a download lands in the applet's temporary folder with progress and headers; taskAbort
    // stops a running one, and one of an unknown task id changes nothing
    @Test
    fun downloadFileWritesATempFileAndStopsOnAbort() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/a.txt") { ex ->
            ex.responseHeaders.add("X-Down", "yes")
            // 13 is the byte length of "hello applet!", which the progress check below expects as
            // totalBytesWritten.
            ex.sendResponseHeaders(200, 13)
            ex.responseBody.use { it.write("hello applet!".toByteArray()) }
        }
        server.createContext("/slow") { ex -> Thread.sleep(3000); ex.sendResponseHeaders(200, -1); ex.close() }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            // An abort for a task id that does not exist is sent first; the download that follows
            // must still succeed.
            engine.invoke("taskAbort", JSONObject().put("type", "downloadFile").put("taskId", "nope").toString(), "x0")
            val result = call("downloadFile", JSONObject().put("url", "$base/a.txt").put("taskId", "d7"), "dl2")
            assertEquals(200, result.getInt("statusCode"))
            val path = result.getString("tempFilePath")
            assertTrue(path, path.startsWith("finfile://tmp_") && path.endsWith(".txt"))
            assertEquals("hello applet!", activity.finAppletContainer.appConfig.getLocalFile(activity, path).readText())
            assertEquals("yes", waitForEvent("onTaskHeadersReceived") { it.getString("taskId") == "d7" }.getJSONObject("header").getString("X-down"))
            waitForEvent("onTaskProgressUpdate") { it.getString("taskId") == "d7" && it.getInt("totalBytesWritten") == 13 }

            // Invoked without waiting, as in the request test, because the answer to dl3 only
            // arrives after the abort of d8.
            engine.invoke("downloadFile", JSONObject().put("url", "$base/slow").put("taskId", "d8").toString(), "dl3")
            AppletTestKit.waitFor(300) { false }
            engine.invoke("taskAbort", JSONObject().put("type", "downloadFile").put("taskId", "d8").toString(), "x1")
            assertTrue(AppletTestKit.waitFor { sent("onInvokeCallback").any { it.getString("callbackId") == "dl3" } })
            assertEquals("downloadFile:fail abort", sent("onInvokeCallback").first { it.getString("callbackId") == "dl3" }
                .getJSONObject("result").getString("errMsg"))
        } finally {
            server.stop(0)
        }
    }

    // TCP sockets: a loopback peer is refused and the service hears the error
    @Test
    fun tcpSocketEventsReachTheService() {
        // Nothing accepts on this server socket; the connect is still answered ok, and the failure
        // reaches the service later as an onError TCP event.
        ServerSocket(0).use { peer ->
            assertEquals("createTCPSocket:ok", call("createTCPSocket", JSONObject().put("socketId", "s1"), "t1").getString("errMsg"))
            assertEquals("connectTCPSocket:ok", call("connectTCPSocket", JSONObject().put("socketId", "s1")
                .put("address", "127.0.0.1").put("port", peer.localPort), "t2").getString("errMsg"))
            val error = waitForEvent("onTCPEvent") { it.getString("type") == "onError" }
            assertEquals("s1", error.getString("socketId"))
            assertEquals(-4, error.getJSONObject("payload").getInt("errCode"))
            // A send to an unknown socket id fails with a message that names the id.
            val missing = call("sendTCPMessage", JSONObject().put("socketId", "nope").put("message", "AQI="), "t3")
            assertEquals("TCP Socket with socketId nope does not exist", missing.getString("errMsg"))
            assertEquals("closeTCPSocket:ok", call("closeTCPSocket", JSONObject().put("socketId", "s1"), "t4").getString("errMsg"))
        }
    }

    // a closed socket's id can be used again, and a TCP send without a message is answered
    @Test
    fun closedSocketIdsCanBeUsedAgain() {
        // Creating, closing and creating the same id again must succeed for both TCP and UDP, so
        // closing has to free the id.
        call("createTCPSocket", JSONObject().put("socketId", "s2"), "c1")
        call("closeTCPSocket", JSONObject().put("socketId", "s2"), "c2")
        assertEquals("createTCPSocket:ok", call("createTCPSocket", JSONObject().put("socketId", "s2"), "c3").getString("errMsg"))
        call("createUDPSocket", JSONObject().put("socketId", "u2"), "c4")
        call("closeUDPSocket", JSONObject().put("socketId", "u2"), "c5")
        assertEquals("createUDPSocket:ok", call("createUDPSocket", JSONObject().put("socketId", "u2"), "c6").getString("errMsg"))
        // A shorter three-second wait is enough here, because a send without a message has to be
        // answered at once.
        assertEquals("message is null",
            call("sendTCPMessage", JSONObject().put("socketId", "s2"), "c7", 3000).getString("errMsg"))
    }

    // UDP sockets exchange datagrams with a local peer; what arrives reaches the service
    @Test
    fun udpSocketSendsAndReceives() {
        // The peer's five-second timeout makes receive throw instead of hanging if the datagram
        // never arrives.
        DatagramSocket(0).use { peer ->
            peer.soTimeout = 5000
            call("createUDPSocket", JSONObject().put("socketId", "u1"), "d1")
            // A port is found by opening a socket on port 0, reading its port and closing it, so
            // the bind below can ask for a port that is likely free.
            val free = DatagramSocket(0).use { it.localPort }
            assertEquals(free, call("bindUDPPort", JSONObject().put("socketId", "u1").put("port", free), "d2").getInt("port"))
            // The message travels as Base64; NO_WRAP keeps a line break out of the encoded string.
            val sent = call("sendUDPMessage", JSONObject().put("socketId", "u1").put("address", "127.0.0.1")
                .put("port", peer.localPort).put("message", Base64.encodeToString(byteArrayOf(5, 6, 7), Base64.NO_WRAP)), "d3")
            assertEquals("sendUDPMessage:ok", sent.getString("errMsg"))
            val packet = DatagramPacket(ByteArray(16), 16)
            peer.receive(packet)
            assertEquals(listOf<Byte>(5, 6, 7), packet.data.copyOf(packet.length).toList())
            // The reply goes to the address the datagram came from, which is the applet socket
            // bound above.
            peer.send(DatagramPacket(byteArrayOf(1, 2), 2, packet.socketAddress))
            // "AQI=" is the Base64 of the two bytes 1 and 2 that the peer sent, and size counts
            // the decoded bytes.
            val message = waitForEvent("onUDPMessage") { it.getString("socketId") == "u1" }
            assertEquals("AQI=", message.getString("message"))
            assertEquals(2, message.getInt("size"))
            // a port is required to send
            assertTrue(call("sendUDPMessage", JSONObject().put("socketId", "u1").put("address", "127.0.0.1")
                .put("message", "AQI="), "d4").getString("errMsg").contains("port is -1"))
            // the screen goes: its sockets are closed and the port is free again, once the
            // receiving thread has left its blocked receive (the JDK defers the release until then)
            screen.pause().stop().destroy()
            // Binding the port again succeeds only once the applet's socket has released it;
            // waitFor retries for up to five seconds.
            assertTrue("port $free is still bound", AppletTestKit.waitFor(5000) { runCatching { DatagramSocket(free).close() }.isSuccess })
        }
    }

    // a WebSocket task with a local WebSocket server: open, echo, close
    @Test
    fun webSocketOpensEchoesAndCloses() {
        // The server thread takes one connection and hands its streams to echoWebSocket until a
        // close frame arrives.
        ServerSocket(0).use { server ->
            thread { server.accept().use { echoWebSocket(it.getInputStream(), it.getOutputStream()) } }
            assertEquals("connectSocket:ok", call("connectSocket", JSONObject().put("socketTaskId", "w1")
                .put("url", "ws://127.0.0.1:${server.localPort}/chat"), "w1").getString("errMsg"))
            // The open state has to arrive before sending, so the message goes over a finished
            // handshake.
            waitForEvent("onSocketTaskStateChange") { it.getString("state") == "open" }
            assertEquals("sendSocketMessage:ok", call("sendSocketMessage", JSONObject().put("socketTaskId", "w1")
                .put("data", "hello"), "w2").getString("errMsg"))
            val message = waitForEvent("onSocketTaskStateChange") { it.getString("state") == "message" }
            assertEquals("echo:hello", message.getString("data"))
            assertEquals("closeSocket:ok", call("closeSocket", JSONObject().put("socketTaskId", "w1").put("code", 1000), "w3")
                .getString("errMsg"))
            // The stub server sends the close frame's payload back unchanged, and the event is
            // expected to carry code 1000.
            val closed = waitForEvent("onSocketTaskStateChange") { it.getString("state") == "close" }
            assertEquals(1000, closed.getInt("code"))
            // a URL that is not ws:// or wss:// is refused
            assertTrue(call("connectSocket", JSONObject().put("socketTaskId", "w2").put("url", "http://x"), "w4")
                .getString("errMsg").startsWith("connectSocket:fail invalid url"))
        }
    }

    // permission scopes: authorize asks the user, getSetting reports the answers,
    // openSetting opens the scope settings page and answers once it is back
    @Test
    fun permissionScopes() {
        // Invoked without waiting, because authorize answers only after the user's choice in the
        // dialog.
        engine.invoke("authorize", JSONObject().put("scope", "scope.camera").toString(), "p1")
        assertTrue(AppletTestKit.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        // The positive button grants the scope, which getSetting then reports as true.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppletTestKit.waitFor { sent("onInvokeCallback").any { it.getString("callbackId") == "p1" } })
        assertEquals("authorize:ok", sent("onInvokeCallback").first { it.getString("callbackId") == "p1" }
            .getJSONObject("result").getString("errMsg"))
        assertTrue(call("getSetting", JSONObject(), "p2").getJSONObject("authSetting").getBoolean("scope.camera"))
        assertEquals("authorize:fail invalid scope", call("authorize", JSONObject().put("scope", "scope.nonsense"), "p3")
            .getString("errMsg"))

        // openSetting answers p4 only once the settings page returns its result to the home
        // screen.
        engine.invoke("openSetting", "{}", "p4")
        assertTrue(AppletTestKit.waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AppletScopeSettingActivity::class.java.name, started.intent.component!!.className)
        // The settings page is built from the very intent the home screen started, so it shows
        // this applet's scopes.
        val page = Robolectric.buildActivity(AppletScopeSettingActivity::class.java, started.intent).setup().get()
        // The path through the views is content, its first child, that child's first child, and
        // then the first child of that, which is expected to be the switch for camera.
        val switch = (page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
            .let { (it as ViewGroup).getChildAt(0) as Switch }
        assertEquals("scope.camera", switch.text.toString())
        // Unchecking the switch on the page is what turns the scope off; getSetting reads false
        // below even before p4 is answered.
        switch.isChecked = false
        // Delivering RESULT_OK to the home screen is what lets openSetting send its answer with
        // the current settings.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        val answer = call("getSetting", JSONObject(), "p5")
        assertFalse(answer.getJSONObject("authSetting").getBoolean("scope.camera"))
        assertTrue(AppletTestKit.waitFor { sent("onInvokeCallback").any { it.getString("callbackId") == "p4" } })
        val back = sent("onInvokeCallback").first { it.getString("callbackId") == "p4" }.getJSONObject("result")
        assertEquals("openSetting:ok", back.getString("errMsg"))
        assertFalse(back.getJSONObject("authSetting").getBoolean("scope.camera"))
    }

    // supervision info, collected off the main thread
    @Test
    fun superviseInfo() {
        val info = call("getSuperviseInfo", JSONObject(), "s1")
        assertEquals("getSuperviseInfo:ok", info.getString("errMsg"))
        // More than one key means the answer carries information besides errMsg.
        assertTrue(info.length() > 1)
    }

    /** A one-connection WebSocket server: the handshake, then text frames echoed, and a close answered. */
    private fun echoWebSocket(input: java.io.InputStream, out: OutputStream) {
        // Bytes are read one at a time by readLine from this same stream, so nothing after the
        // handshake is buffered away before the frame loop.
        val reader = DataInputStream(input)
        var key = ""
        while (true) {
            val line = readLine(reader)
            if (line.isEmpty()) break
            if (line.startsWith("Sec-WebSocket-Key:", true)) key = line.substringAfter(":").trim()
        }
        // The accept value is the SHA-1 of the client's key joined with the fixed WebSocket GUID,
        // Base64-encoded, as the WebSocket handshake requires.
        val accept = java.util.Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
            .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
        out.flush()
        while (true) {
            // Only the low four bits are kept, so the FIN bit is dropped and the opcode stays: 1
            // for text, 8 for close.
            val opcode = reader.readUnsignedByte() and 0x0f
            var length = (reader.readUnsignedByte() and 0x7f).toLong()
            // A length of 126 or 127 means the real length follows in 2 or 8 bytes.
            if (length == 126L) length = reader.readUnsignedShort().toLong() else if (length == 127L) length = reader.readLong()
            // Frames from a client are masked, so the four mask bytes are always read and XORed
            // over the payload by position modulo 4.
            val mask = ByteArray(4).also { reader.readFully(it) }
            val payload = ByteArray(length.toInt()).also { reader.readFully(it) }
            for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
            val answer = if (opcode == 1) "echo:${String(payload)}".toByteArray() else payload
            // Replies are unmasked with FIN set, and the second byte holds the length directly,
            // which works for these short messages.
            out.write(byteArrayOf((0x80 or opcode).toByte(), answer.size.toByte()) + answer)
            out.flush()
            // After a close frame is answered the server stops, so the socket is closed by the use
            // block in the test.
            if (opcode == 8) return
        }
    }

    /**
     * Reads up to a line feed or the end of the stream and drops a trailing carriage return, so
     * the blank line that ends the headers comes back empty.
     */
    private fun readLine(input: DataInputStream): String {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c == -1 || c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }
}
