/*
 * Fetches version information for the given channel, which may be null, by delegating to the API
 * service.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.VersionInfoResponse

suspend fun requestVersionInfo(unChannel: String?): VersionInfoResponse {
    return HttpRequestManger.getApiService().getVersionInfo(unChannel)
}
