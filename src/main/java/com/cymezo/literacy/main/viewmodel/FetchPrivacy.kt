/*
 * Requests privacy data for the user id that CacheUtil.getVirtualUserId returns, suspending until
 * the service responds.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.PrivacyRespone
import com.cymezo.literacy.common.util.CacheUtil

suspend fun fetchPrivacy(): PrivacyRespone {
    val userId: String = CacheUtil.getVirtualUserId()
    return HttpRequestManger.getApiService().getPrivacy(userId)
}
