/*
 * OkHttp interceptor that logs each response code and every failed call. When a 401 arrives while
 * a token or virtual user id is stored, it clears the stored login data. It then returns a locally
 * built 200 response whose JSON body carries code 401 and a re-login message. Any other response
 * passes through unchanged.
 */
package com.cymezo.literacy.common.network

import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.cymezo.literacy.common.network.response.BaseResponse
import com.cymezo.literacy.common.util.CacheUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import android.content.Context

class ResponseLogInterceptor : Interceptor {
    companion object {
        const val TAG = "ResponseLogInterceptor"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The exception is logged and then rethrown, so callers still receive the failure.
        val response = try {
            chain.proceed(request)
        } catch (exception: Exception) {
            Log.d(TAG, "<-- HTTP FAILED: $exception")
            throw exception
        }
        Log.d(TAG, "code     =  : ${response.code}")
        response.body?.let {
            // The rewrite happens only when the body declares a content type, and the new body
            // reuses that type.
            if (it.contentType() != null) {
                if (response.code == 401) {
                    // Neither a token nor a virtual user id means nobody is logged in, so the
                    // original 401 is returned unchanged.
                    if (CacheUtil.getToken().isNullOrEmpty() &&
                        CacheUtil.getVirtualUserId().isNullOrEmpty()
                    )
                        return response
                    // Session expired: clear login data and hand back a 401 body with HTTP 200
                    CacheUtil.resetDataWhenRelogin()
                    gotoLogin(ActivityUtils.getTopActivity())
                    val baseResponse = BaseResponse().apply {
                        code = 401
                        msg = "身份信息已过期，请重新登录！"
                    }
                    val json = Gson().toJson(baseResponse)
                    val responseBody = json?.toResponseBody(response.body?.contentType())
                    return response.newBuilder().body(responseBody).code(200)
                        .build()
                }
            }
        }
        return response
    }

    private fun gotoLogin(context: Context?){
    }
}
