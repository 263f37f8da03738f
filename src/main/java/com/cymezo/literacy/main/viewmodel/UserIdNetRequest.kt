/*
 * Sends the caller's parameter map unchanged to the user-id endpoint and suspends until the
 * response arrives.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.UserIdResponse

import java.util.HashMap

suspend fun requestUserIdNet(apiParams: HashMap<String, String>): UserIdResponse {
    return HttpRequestManger.getApiService().getUserId(apiParams)
}
