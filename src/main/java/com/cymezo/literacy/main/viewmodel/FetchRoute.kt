/*
 * Suspending request for a user's route, passing the user id straight to the API service.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.RouteResponse

suspend fun fetchRoute(userId: String): RouteResponse {
    return HttpRequestManger.Companion.getApiService().getRoute(userId)
}
