/*
 * Suspends while fetching privileges from the API service; it takes no arguments.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.PrivilegesRespone

suspend fun fetchPrivileges():PrivilegesRespone {
    return HttpRequestManger.getApiService().getPrivileges()
}
