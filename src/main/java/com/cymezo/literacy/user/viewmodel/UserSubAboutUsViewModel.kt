/*
 * Handles two about-us actions over the API, each through request(), with the results pushed to
 * LiveData. clearUserInfo posts the cached virtual user id to the logout endpoint. It sets
 * clearData to true only on code 200, resets login data on 401 and passes any other message to
 * onMsg. getSharing publishes the share response whatever its code.
 */
package com.cymezo.literacy.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.cymezo.baselib.ext.request
import com.cymezo.literacy.base.MyBaseModel
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.ShareResponse
import com.cymezo.literacy.common.util.CacheUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UserSubAboutUsViewModel : MyBaseModel() {
    /**
     * Only ever set to true; failures leave it untouched.
     */
    val clearData: MutableLiveData<Boolean> = MutableLiveData()
    val shareResponse: MutableLiveData<ShareResponse> = MutableLiveData()
    fun clearUserInfo() {
        request({
            val jsonObject = JsonObject()
            jsonObject.addProperty("user_id", CacheUtil.getVirtualUserId())
            val requestBody =
                jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.apiService.logout(requestBody)
        }, {
            if (200 == it.code) {
                clearData.value = true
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
            // A failed account cancellation uses its own message instead of the generic retry
            // text.
            onMsg("注销帐号失败，请稍候重试！")
        })
    }

    fun getSharing() {
        request({
            HttpRequestManger.apiService.getSharing()
        }, {
            // Published as-is, without the 401 handling that the logout call applies.
            shareResponse.value = it
        }, {
            LogUtils.d("http>>>" + it.message)
            if (it.message?.contains("Job was cancelled") == true) {
                return@request
            }
            onMsg("失败，请稍候重试！")
        })
    }
}
