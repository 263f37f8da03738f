/*
 * Runs the redeem-code flow against the API through request() and feeds the results to LiveData.
 * getState looks up a code and publishes the raw response. postExchangeMember submits a code and,
 * on code 200, calls getUserInfo to refresh the cached user. Every 401 response clears cached
 * login data through CacheUtil instead of updating LiveData. Each error handler stays silent for
 * cancelled jobs and otherwise shows a generic retry message.
 */
package com.cymezo.literacy.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.cymezo.baselib.ext.request
import com.cymezo.literacy.base.MyBaseModel
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.ExchangeCartResponse
import com.cymezo.literacy.common.network.response.SuggestionResponse
import com.cymezo.literacy.common.network.response.UserLoginResponse
import com.cymezo.literacy.common.util.CacheUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ExchangeCartViewModel : MyBaseModel() {
    /**
     * Receives every non-401 lookup response, including those whose code is not 200, so observers
     * must check the code themselves.
     */
    val exchangeCartBean: MutableLiveData<ExchangeCartResponse> = MutableLiveData()

    fun getState(redeem_code: String?) {
        // Surrounding whitespace is trimmed before sending, and a null code is passed on as null.
        request({ HttpRequestManger.apiService.getState(redeem_code?.trim()) }, {
            if (401 == it.code) {
                CacheUtil.resetDataWhenRelogin()
            } else {
                exchangeCartBean.value = it
            }
        }, {
            LogUtils.d("http>>>" + it.message)
            // A cancelled job ends here, so it never reaches onMsg.
            if (it.message?.contains("Job was cancelled") == true) {
                return@request
            }
            onMsg("失败，请稍候重试！")
        })
    }

    /**
     * Set to true after a successful redemption and to false when the server rejects it. It is
     * left unchanged on 401 or on errors.
     */
    val postExchangeBean = MutableLiveData<Boolean>()
    fun postExchangeMember(str: String?) {
        request({
            val jsonObject = JsonObject()
            // The body looks like {"redeem_code":"ABC123"}.
            jsonObject.addProperty("redeem_code", str)
            val requestBody =
                jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.apiService.postExchangeMember(requestBody)
        }, {
            if (200 == it.code) {
                postExchangeBean.value = true
                // Refreshes the cached user info once the redemption has succeeded.
                getUserInfo()
            } else if (401 == it.code) {
                CacheUtil.resetDataWhenRelogin()
            } else {
                onMsg(it.msg)
                postExchangeBean.value = false
            }
        }, {
            LogUtils.d("http>>>" + it.message)
            if (it.message?.contains("Job was cancelled") == true) {
                return@request
            }
            onMsg("失败，请稍候重试！")
        },true,"提交中...")
    }

    fun getUserInfo() {
        request({
            val jsonObject = JsonObject()
            // With no cached virtual user id, the body is just {}.
            CacheUtil.getVirtualUserId()?.let {
                jsonObject.addProperty("user_id", it)
            }
            val requestBody =
                jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.apiService.getUserInfo(requestBody)
        }, {
            if (200 == it.code) {
                CacheUtil.setUserInfo(it.data)
            } else if (401 == it.code) {
                CacheUtil.resetDataWhenRelogin()
            } else {
                onMsg(it.msg)
            }
        }, {
            LogUtils.d("http>>>" + it.message)
            if (it.message?.contains("Job was cancelled") == true) {
                return@request
            }
            onMsg("失败，请稍候重试！")
        })
    }
}
