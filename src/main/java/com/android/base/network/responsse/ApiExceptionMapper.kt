/*
 * Turns any failure from a network call into an AppException with a localized message read through
 * the application context. HTTP errors keep their status code only when the response has an error
 * body, and their text is picked by that code. Every other case gets code -1 and a message chosen
 * by exception type.
 */
package com.android.base.network.responsse

import android.content.Context
import android.net.ParseException
import com.android.base.AppInitializer
import com.android.base.R
import com.android.base.beans.AppException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import okhttp3.ResponseBody
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

object ApiExceptionMapper {
	
	fun toAppException(e: Throwable?): AppException {
		val context = AppInitializer.getAppContext()
		return if (e != null) {
			// Branches are tested from top to bottom and the first type match wins; the four
			// parsing types share one message, as do the two timeout types.
			when (e) {
				is HttpException -> {
					toHttpAppException(context, e)
				}
				is JsonParseException -> {
					AppException(-1, context.getString(R.string.data_parse_failed), e)
				}
				is JSONException -> {
					AppException(-1, context.getString(R.string.data_parse_failed), e)
				}
				is ParseException -> {
					AppException(-1, context.getString(R.string.data_parse_failed), e)
				}
				is MalformedJsonException -> {
					AppException(-1, context.getString(R.string.data_parse_failed), e)
				}
				is ConnectException -> {
					AppException(-1, context.getString(R.string.connect_error), e)
				}
				is SSLException -> {
					AppException(-1, context.getString(R.string.ssl_handshake_error), e)
				}
				is ConnectTimeoutException -> {
					AppException(-1, context.getString(R.string.socket_timeout), e)
				}
				is SocketTimeoutException -> {
					AppException(-1, context.getString(R.string.socket_timeout), e)
				}
				is UnknownHostException -> {
					AppException(-1, context.getString(R.string.unknown_host), e)
				}
				
				is AppException -> { //自定义异常 直接返回
					e
				}
				is CancellationException -> {
					AppException(-1, context.getString(R.string.request_cancel), e)
				}
				else -> {
					AppException(-1, context.getString(R.string.unknown), e)
				}
			}
		} else {
			// A null throwable yields code -1, the unknown message and a null cause.
			AppException(-1, context.getString(R.string.unknown), e)
		}
	}
	
	
	private fun toHttpAppException(context: Context, httpException: HttpException): AppException {
		val body: ResponseBody? = httpException.response()?.errorBody()
		val code = httpException.code()
		
		// Without an error body the code is dropped: a 404 with a body becomes AppException(404,
		// ERROR_404 text), while a 404 without one becomes code -1 with the unknown message.
		return if (body != null) {
			AppException(code, getHttpErrorMessage(code))
		} else {
			AppException(-1, context.getString(R.string.unknown))
		}
	}

	private fun getHttpErrorMessage(code: Int): String {
		val context = AppInitializer.getAppContext()
		return when (code) {
			404 -> {
				context.getString(R.string.ERROR_404)
			}
			500, 503 -> {
				context.getString(R.string.server_error)
			}
			502 -> {
				context.getString(R.string.connect_error)
			}
			else -> {
				context.getString(R.string.unknown)
			}
		}
	}
}
