/*
 * Sends the word, its id, the cached virtual user id and the cached line type as JSON to
 * apiService.studyAchieve and returns the StudyAchieveResponse. It suspends, so it must be called
 * from a coroutine.
 */
package com.cymezo.literacy.main.viewmodel

import com.google.gson.JsonObject
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.StudyAchieveResponse
import com.cymezo.literacy.common.util.CacheUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun studyAchieve2Request(it: String?, wordId_: Int): StudyAchieveResponse {
    val jsonObject = JsonObject()
    // A null word is handed to Gson as it is.
    jsonObject.addProperty("word", it)
    jsonObject.addProperty("id", wordId_)
    jsonObject.addProperty("user_id", CacheUtil.virtualUserId)
    // toString makes route a JSON string here, unlike the numeric route in postRouteRequest.
    jsonObject.addProperty("route", CacheUtil.lineType.toString())
    val json = jsonObject.toString()
    val requestBody: RequestBody =
        json.toRequestBody("application/json; charset=utf-8".toMediaType())
    return HttpRequestManger.apiService.studyAchieve(requestBody)
}
