/*
 * Runs the Retrofit ApiService and the older OkHttpClientManager against a JDK HttpServer on a
 * free loopback port. setUp starts the server before building the service, because the base url
 * carries the port the server was given. Each request records its query string in lastQuery and
 * gets a canned reply chosen by path, with 404 for any other path. The tests cover a success
 * envelope, a failure envelope, an HTTP error surfacing as HttpException, the older client's error
 * toast, and the config keys chosen by AppDataStore.isEnabled.
 */
package com.talvenex.tong.infra

import android.app.Application
import com.android.base.network.core.HttpClientHolder
import com.android.base.network.core.RetrofitClient
import com.blankj.utilcode.util.Utils
import com.sun.net.httpserver.HttpServer
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.api.ApiService
import com.talvenex.tong.api.ConfigApi
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.BaseCallback
import com.talvenex.tong.utils.OkHttpClientManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import java.net.InetSocketAddress

/** The app's REST definitions against a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestApiTest {

    private lateinit var server: HttpServer
    private lateinit var api: ApiService
    private var lastQuery: String? = null

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        // Port 0 lets the system pick a free port, which is read back later from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            lastQuery = ex.requestURI.query
            // Both known paths answer 200 with a JSON envelope. The code field, not the HTTP
            // status, tells success from failure: 0 succeeds and 1002 fails in these tests.
            val (status, body) = when (ex.requestURI.path) {
                "/biz/launchImage/getLaunchImage/2/1" -> 200 to """{"code":0,"msg":"成功","data":{"launchImageName":"spring"}}"""
                "/ams/auth/login/sendCodeToPhone" -> 200 to """{"code":1002,"msg":"手机号格式错误"}"""
                else -> 404 to "{}"
            }
            val bytes = body.toByteArray()
            // The declared length is the byte count of the UTF-8 body. The Chinese messages take
            // several bytes per character, so the string length would be too short.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        HttpClientHolder.getInstance().setOkHttpClient(OkHttpClient())
        api = RetrofitClient.getInstance().createService("http://127.0.0.1:${server.address.port}/", ApiService::class.java)
    }

    @After
    fun tearDown() {
        // Stopping with a zero delay releases the port at once, before the next test's server
        // starts.
        server.stop(0)
    }

    @Test
    fun successfulEnvelopeGivesItsData() = runBlocking {
        val response = api.getLaunchImage()
        assertTrue(response.isSuccess())
        assertEquals("spring", response.responseData!!.launchImageName)
    }

    @Test
    fun failedEnvelopeKeepsServerMessage() = runBlocking {
        val response = api.sendLoginPhoneCode("123")
        // The phone number travels as a query parameter, which the handler captured.
        assertEquals("phone=123", lastQuery)
        assertFalse(response.isSuccess())
        assertEquals(1002, response.responseCode)
        assertEquals("手机号格式错误", response.responseMsg)
    }

    @Test(expected = HttpException::class)
    fun httpErrorIsThrown() = runBlocking {
        // This path has no canned reply, so the server answers 404 and the suspend call throws
        // instead of returning an envelope.
        api.getFuncControllerFlag()
        // Ending with Unit gives runBlocking a Unit result, so the test method has the void
        // signature JUnit requires.
        Unit
    }

    @Test
    fun legacyClientToastsAnErrorReply() {
        val app = RuntimeEnvironment.getApplication()
        // The unknown path gets the 404 reply. Every callback is left empty, so the toast the test
        // observes comes from the client itself.
        OkHttpClientManager.getinstance(app).get("http://127.0.0.1:${server.address.port}/ams/unknown", object : BaseCallback() {
            override fun onRequestBefore() {}
            override fun onFailure(request: okhttp3.Request?, e: Exception?) {}
            override fun onSuccess(result: String?) {}
            override fun onError(result: String?, code: Int, e: Exception?) {}
            override fun onError(response: okhttp3.Response?, code: Int, e: Exception?, message: String?) {}
        })
        waitUntil { ShadowToast.getLatestToast() != null }
        val toast = ShadowToast.getLatestToast()!!.view!!.findViewById<android.widget.TextView>(android.R.id.message)
        assertEquals(app.getString(R.string.app_network_timeout), toast?.text.toString())
    }

    @Test
    fun configKeysFollowTheTestEnvironmentSwitch() {
        // With the switch off, the main config key is the plain one. With it on, the whitelist key
        // ends in a T.
        AppDataStore.isEnabled = false
        assertEquals("zgtAppConfig", ConfigApi.mainConfigKey())
        AppDataStore.isEnabled = true
        assertEquals("zgtH5UrlWhiteListT", ConfigApi.whiteUrlKey())
    }
}
