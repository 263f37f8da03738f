/*
 * Suspends while requesting a user's activities, passing the user id and CouponsManger.umToken to
 * the API service.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.ActivityResponse
import com.cymezo.literacy.main.view.CouponsManger

suspend fun fetchActivities(userId: String):ActivityResponse {
    val apiService = HttpRequestManger.getApiService()
    // Read on each call.
    val umToken = CouponsManger.umToken
    return apiService.getActivities(userId,umToken)
}
