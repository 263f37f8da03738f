/*
 * OkHttp interceptor that copies each outgoing request, adds JSON content headers, a
 * close-connection header and the cached token, then passes the copy on.
 */
package com.cymezo.literacy.common.network

import com.cymezo.literacy.common.util.CacheUtil
import okhttp3.Interceptor
import okhttp3.Response

class MyHeadInterceptor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.apply {
            addHeader("Content-Type", "application/json").build()
            addHeader("Accept", "application/json").build()
            addHeader("Connection", "close").build()
            val token= CacheUtil.getToken()
            // A null or empty token means no token header is added.
            if (!token.isNullOrEmpty()){
                addHeader("token", token.toString())
            }
        }
        return chain.proceed(builder.build())
    }
}
