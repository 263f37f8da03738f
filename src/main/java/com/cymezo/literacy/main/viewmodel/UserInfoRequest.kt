/*
 * Posts the cached user id as a JSON body to the user-info endpoint and suspends until the login
 * response returns.
 */
package com.cymezo.literacy.main.viewmodel

import com.google.gson.JsonObject
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.UserLoginResponse
import com.cymezo.literacy.common.util.CacheUtil

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun requestUserInfo(): UserLoginResponse {
    val jsonObject = JsonObject()
    // When no user id is cached, the property is left out and an empty JSON object is sent.
    CacheUtil.getVirtualUserId()?.let {
        jsonObject.addProperty("user_id", it)
    }
    val mediaType = "application/json; charset=utf-8".toMediaType()
    val body: RequestBody = jsonObject.toString().toRequestBody(mediaType)
    return HttpRequestManger.getApiService().getUserInfo(body)
}
