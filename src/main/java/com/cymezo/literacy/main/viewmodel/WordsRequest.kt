/*
 * Requests a user's word list and sends the cached line type as the route parameter, converted to
 * text, to the API service's getWords call.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.WordsResponse
import com.cymezo.literacy.common.util.CacheUtil

import java.util.HashMap

suspend fun requestWords(userId: String): WordsResponse {
    val apiParams: HashMap<String, String> = HashMap()
    apiParams["user_id"] = userId
    apiParams["route"] = CacheUtil.getLineType().toString()
    return HttpRequestManger.getApiService().getWords(apiParams)
}
