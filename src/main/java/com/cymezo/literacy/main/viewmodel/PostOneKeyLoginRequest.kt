/*
 * Builds a JSON object from the cached virtual user id and flash token, posts it to
 * apiService.postOneKeyLogin and returns the UserLoginResponse; it is a suspend function, so call
 * it from a coroutine.
 */
package com.cymezo.literacy.main.viewmodel

import com.google.gson.JsonObject
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.UserLoginResponse
import com.cymezo.literacy.common.util.CacheUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun postOneKeyLoginRequest(): UserLoginResponse {
    val jsonObject = JsonObject()
    // Both values are read from CacheUtil at call time, so the cache must hold them before this
    // runs.
    jsonObject.addProperty("user_id", CacheUtil.virtualUserId)
    jsonObject.addProperty("flash_token", CacheUtil.flashToken)

    val json = jsonObject.toString()
    val requestBody: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
    return HttpRequestManger.apiService.postOneKeyLogin(requestBody)
}
