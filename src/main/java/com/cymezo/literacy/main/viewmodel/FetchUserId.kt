/*
 * Requests a user id, forwarding the caller's map unchanged as the request parameters to the API.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.UserIdResponse
import java.util.HashMap

suspend fun fetchUserId(map: HashMap<String, String>):UserIdResponse {
    return HttpRequestManger.getApiService().getUserId(map)
}
