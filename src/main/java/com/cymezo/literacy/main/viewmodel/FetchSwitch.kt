/*
 * Suspends while fetching a SwitchResponse from the API service, with no request parameters.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.SwitchResponse

suspend fun fetchSwitch(): SwitchResponse {
    return HttpRequestManger.Companion.getApiService().getSwitch()
}
