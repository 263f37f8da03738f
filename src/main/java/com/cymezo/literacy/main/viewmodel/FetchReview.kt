/*
 * Requests review words for a user by posting user id and route as a JSON body.
 */
package com.cymezo.literacy.main.viewmodel

import com.google.gson.JsonObject
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.ReViewWordResponse
import com.cymezo.literacy.common.util.CacheUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun fetchReview(userId: String): ReViewWordResponse {
    val jsonObject = JsonObject()
    jsonObject.addProperty("user_id", userId)
    // Unlike fetchLearningState, lineType is added without calling toString.
    jsonObject.addProperty("route", CacheUtil.lineType)
    // The serialized JSON text is sent with a UTF-8 JSON media type.
    val requestBody = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    return HttpRequestManger.getApiService().getReview(requestBody)
}
