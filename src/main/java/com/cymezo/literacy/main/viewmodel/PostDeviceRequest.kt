/*
 * Builds a request body from the string returned by APKUtil.getAppInfo, posts it to
 * apiService.postDevice and returns the BaseResponse; as a suspend function it must be called from
 * a coroutine.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.BaseResponse
import com.cymezo.literacy.user.util.APKUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun postDeviceRequest(): BaseResponse{
    val s: String = APKUtil.getAppInfo()
    // The string is sent as-is with a UTF-8 JSON media type; nothing here builds or checks the
    // JSON.
    val requestBody: RequestBody = s.toRequestBody("application/json; charset=utf-8".toMediaType())
    return HttpRequestManger.apiService.postDevice(requestBody)
}
