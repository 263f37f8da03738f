/*
 * Sets up the app's shared HTTP stack through two builder hooks of BaseNetworkApi. The client hook
 * adds a header interceptor, a full-body logger and a response interceptor, with 20-second
 * connect, read and write timeouts. The Retrofit hook adds Gson conversion, and callers share one
 * lazily created instance.
 */
package com.cymezo.literacy.common.network

import com.google.gson.GsonBuilder
import com.cymezo.baselib.network.BaseNetworkApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {
    private val okHttpLogIntercept = HttpLoggingInterceptor()

    init {
        okHttpLogIntercept.level = HttpLoggingInterceptor.Level.BODY
    }
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder.apply {
            // OkHttp runs application interceptors in the order they are added, so the logger sees
            // the headers added here, and it logs any response rewritten by
            // ResponseLogInterceptor.
            addInterceptor(MyHeadInterceptor())
            addInterceptor(okHttpLogIntercept)
            addInterceptor(ResponseLogInterceptor())
            connectTimeout(20, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
        }
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        return builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
    }

    companion object {
        val instance: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){ NetworkApi()}
    }

}
