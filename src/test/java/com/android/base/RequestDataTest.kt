/*
 * Exercises BaseViewModel.requestData and ApiExceptionMapper after AppInitializer.init. A thrown
 * exception, a failed response and an HTTP error each reach the caller as a code and a message,
 * and the first test also checks that loading was both shown and hidden around a request that
 * threw.
 */
package com.android.base

import android.app.Application
import android.os.Looper
import com.android.base.network.responsse.ApiExceptionMapper
import com.android.base.network.responsse.BaseApiResponse
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException

/** Coroutine request helper and error mapping. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestDataTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppInitializer.init(app)
    }

    @Test
    fun thrownErrorReachesOnErrorMappedAndLoadingEnds() {
        val vm = BaseViewModel(app)
        var error: BaseApiResponse<Any>? = null
        vm.requestData<String>({ throw SocketTimeoutException() }, {}, { error = it })
        // Runs the queued main-looper work so the request and its callbacks have finished before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        // A timeout comes out as code -1 with the socket_timeout string as its message.
        assertEquals(-1, error!!.responseCode)
        assertEquals(app.getString(R.string.socket_timeout), error!!.responseMsg)
        // Both loading LiveData values are true: loading was shown and then hidden even though the
        // block threw.
        assertEquals(true, vm.showLoadingLiveData.value)
        assertEquals(true, vm.hideLoadingLiveData.value)
    }

    @Test
    fun failedResponseKeepsCodeAndMessage() {
        val vm = BaseViewModel(app)
        var error: BaseApiResponse<Any>? = null
        var success = false
        // A response built with code 500 counts as a failure, so onSuccess never runs and onError
        // gets that code and message unchanged.
        vm.requestData<String>({ BaseApiResponse(500, "busy") }, { success = true }, { error = it }, isShowDialog = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, success)
        assertEquals(500, error!!.responseCode)
        assertEquals("busy", error!!.responseMsg)
    }

    @Test
    fun httpErrorWithBodyKeepsItsStatus() {
        // Wraps a 404 retrofit error; the mapper keeps the status as errCode and takes its message
        // from the ERROR_404 resource.
        val e = HttpException(Response.error<Any>(404, "gone".toResponseBody(null)))
        val mapped = ApiExceptionMapper.toAppException(e)
        assertEquals(404, mapped.errCode)
        assertEquals(app.getString(R.string.ERROR_404), mapped.errorMsg)
        // an already mapped error passes through unchanged
        assertEquals(mapped, ApiExceptionMapper.toAppException(mapped))
    }
}
