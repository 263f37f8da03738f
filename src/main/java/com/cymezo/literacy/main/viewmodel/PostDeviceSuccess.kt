/*
 * Holds a file-private handler that takes a BaseResponse and does nothing.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.response.BaseResponse

private val postDeviceSuccess: (BaseResponse) -> Unit = {
}
