/*
 * Posts the cached virtual user id and the given route as JSON to apiService.postRoute and returns
 * the RouteResponse; it suspends, so run it in a coroutine.
 */
package com.cymezo.literacy.main.viewmodel

import com.google.gson.JsonObject
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.RouteResponse
import com.cymezo.literacy.common.util.CacheUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun postRouteRequest(route: Int): RouteResponse {
    val jsonObject = JsonObject()
    jsonObject.addProperty("user_id", CacheUtil.virtualUserId)
    // Route goes out as a JSON number, e.g. 2 gives "route":2, while the study requests send their
    // route as a string.
    jsonObject.addProperty("route", route)
    val json = jsonObject.toString()
    val requestBody: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
    return HttpRequestManger.apiService.postRoute(requestBody)
}
