/*
 * Requests a user's learning state, sending user id and current route as a string map.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.WordsResponse
import com.cymezo.literacy.common.util.CacheUtil
import java.util.HashMap

suspend fun fetchLearningState(userId: String):WordsResponse{
    val map = HashMap<String, String>()
    map["user_id"] = userId
    // Route comes from CacheUtil.lineType, converted to text.
    map["route"] = CacheUtil.lineType.toString()
    return HttpRequestManger.getApiService().learningState(map)
}
