/*
 * Reports a usage duration to the server. duration skips zero, reads the virtual user id from
 * CacheUtil, builds a JSON body with user_id and using_time, and posts it through the shared
 * ApiService inside the inherited request helper. Its success and error callbacks take no action.
 */
package com.cymezo.literacy.base

import com.google.gson.JsonObject
import com.cymezo.baselib.base.viewModel.BaseViewModel
import com.cymezo.baselib.ext.request
import com.cymezo.literacy.common.network.HTTP_SUCCESS
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.util.CacheUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

open class MyBaseModel : BaseViewModel() {

    fun duration(time: Long) {   //持续时间
        // A zero duration sends nothing, so no empty report is posted.
        if (time == 0L) return
        val uid = CacheUtil.getVirtualUserId()
        request({
            val jsonObject = JsonObject()
            jsonObject.addProperty("user_id", uid)
            jsonObject.addProperty("using_time", time)
            val requestBody =
                jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.apiService.duration(requestBody)
        }, {
            when (it.code) {
                HTTP_SUCCESS -> {}
                else -> {
                }

            }
        }, {
        })
    }
}
