/*
 * Builds, once per process through companion properties, the Retrofit services the app calls its
 * API with. Both services share one OkHttp client whose first interceptor replaces each request's
 * URL with the result of ServerConfig.rebase before the logging interceptor sees it. retrofit adds
 * Gson conversion, RxJava3 call adapting and main-thread callbacks; testRetro uses another base
 * URL with Gson only.
 */
package com.renvovan.app.network

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    companion object {
        private val BASE_URL = "https://secure.payroll-portal.example/api/v1/"
        private val interceptor =
            HttpLoggingInterceptor().apply {
                // BASIC logs only request lines and response codes, never headers or bodies.
                level = HttpLoggingInterceptor.Level.BASIC
                // If the level is later raised to log headers, the authorization value is still
                // masked in the output.
                redactHeader("authorization")
            }
        private val client =
            OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                // Runs before the logging interceptor, so logged request lines show the rebased
                // URL.
                chain.proceed(request.newBuilder().url(ServerConfig.rebase(request.url.toString())).build())
            }.addInterceptor(interceptor).build()

        val retrofit: ApiInterface =
            Retrofit.Builder().baseUrl(BASE_URL)
                    // Callbacks run on the main thread, as Retrofit does on a device.
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(client)
        .build().create(ApiInterface::class.java)

        val testRetro =
            Retrofit.Builder().baseUrl("http://192.168.43.86:8181/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                    .build().create(ApiInterface::class.java)
    }
}
