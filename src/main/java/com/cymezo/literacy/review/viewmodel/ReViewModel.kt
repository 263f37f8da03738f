/*
 * Reports a finished review for the cached virtual user and route, then sends the result on. The
 * request call gets three lambdas: the API call, a handler for the parsed response and a handler
 * for errors. Code 200 is published through baseResponse, 401 clears the cached login data, and
 * any other code or failure is shown through onMsg.
 */
package com.cymezo.literacy.review.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.cymezo.baselib.ext.request
import com.cymezo.literacy.base.MyBaseModel
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.BaseResponse
import com.cymezo.literacy.common.util.CacheUtil

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ReViewModel : MyBaseModel() {

    /**
     * Observers only ever receive responses whose code is 200.
     */
    val baseResponse: MutableLiveData<BaseResponse> = MutableLiveData()

    fun doneReview() {
        val userId = CacheUtil.getVirtualUserId()
        request({
            HttpRequestManger.apiService.doneReview(
                JsonObject().apply {
                    // The body is built as a JSON string and sent with a UTF-8 JSON media type.
                    addProperty("user_id", userId)
                    addProperty("route", CacheUtil.getLineType())
                }
                    .toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
            )
        }, {
            if (200 == it.code) {
                baseResponse.value = it
            } else if (401 == it.code) {
                CacheUtil.resetDataWhenRelogin()
            } else {
                onMsg(it.msg)
            }
        }, {
            LogUtils.d("http>>>" + it.message)
            // A cancelled coroutine job is recognised only by this message text, and it returns
            // early so no failure message is shown.
            if (it.message?.contains("Job was cancelled") == true) {
                return@request
            }
            onMsg("失败，请稍候重试！")
        })

    }

}
