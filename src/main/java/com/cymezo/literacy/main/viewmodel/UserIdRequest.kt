/*
 * Passes the given map straight to getUserId and suspends for the reply; the body matches
 * requestUserIdNet.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.UserIdResponse

import java.util.HashMap

suspend fun requestUserId(apiParams: HashMap<String, String>): UserIdResponse {
    return HttpRequestManger.getApiService().getUserId(apiParams)
}
