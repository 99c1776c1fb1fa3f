/*
 * Builds a Retrofit for a base URL on HttpClientHolder's OkHttp client, with a coroutine call
 * adapter and a Gson converter.
 */
package com.android.base.network.core

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

	fun createRetrofit(host: String): Retrofit {
		// Throws NullPointerException if the holder has no client yet.
		val okHttpClient = HttpClientHolder.getInstance().getOkHttpClient()!!
		return Retrofit.Builder()
			.baseUrl(host)
			.client(okHttpClient)
			.addCallAdapterFactory(CoroutineCallAdapterFactory())
			.addConverterFactory(GsonConverterFactory.create())
			.build()
	}
}
