/*
 * Posts the word, its optional id, the cached virtual user id and the cached line type as JSON to
 * apiService.studyLiteracy and returns the StudyLiteracyResponse; it suspends, so call it from a
 * coroutine.
 */
package com.cymezo.literacy.main.viewmodel

import com.google.gson.JsonObject
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.StudyLiteracyResponse
import com.cymezo.literacy.common.util.CacheUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun studyLiteracyRequest(it: String?, wordId: Int?): StudyLiteracyResponse {
    val jsonObject = JsonObject()
    jsonObject.addProperty("word", it)
    // Gson writes a null wordId as JSON null rather than leaving the key out.
    jsonObject.addProperty("id", wordId)
    jsonObject.addProperty("user_id", CacheUtil.virtualUserId)
    // Route is sent as the string form of lineType, matching studyAchieve2Request.
    jsonObject.addProperty("route", CacheUtil.lineType.toString())

    val json = jsonObject.toString()
    val requestBody: RequestBody =
        json.toRequestBody("application/json; charset=utf-8".toMediaType())
    return HttpRequestManger.apiService.studyLiteracy(requestBody)
}
