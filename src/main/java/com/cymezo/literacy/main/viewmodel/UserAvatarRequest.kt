/*
 * Builds the query map for the avatar request from the cached user id and APKUtil device values,
 * then suspends until the API service answers.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.UserAvatarResponse
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.user.util.APKUtil

import java.util.HashMap

suspend fun requestUserAvatar(): UserAvatarResponse {
    val userId = CacheUtil.getVirtualUserId()
    // The map allows null values, so a missing user id or version is added without any check.
    val apiParams: HashMap<String, String?> = HashMap()
    apiParams["user_id"] = userId
    apiParams["app_version"] = APKUtil.getVersionCode()
    apiParams["system_version"] = APKUtil.getSystemVersion()
    return HttpRequestManger.getApiService().getUserAvatar(apiParams)
}
