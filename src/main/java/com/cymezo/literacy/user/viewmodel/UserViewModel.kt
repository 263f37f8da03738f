/*
 * Sends user-related requests through the shared API service, each keyed by the virtual user id
 * from CacheUtil. Both use MyBaseModel's request helper, which takes a call block, a success block
 * and a failure block. postClicks posts a JSON body and leaves both outcome blocks empty.
 * getQuitBuyChecking publishes the is_feedback flag to quitBuyBean.
 */
package com.cymezo.literacy.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.cymezo.baselib.ext.request
import com.cymezo.literacy.base.MyBaseModel
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.util.CacheUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UserViewModel : MyBaseModel() {

    /**
     * Receives is_feedback on a 200 response; it becomes null when the response carries no data.
     */
    val quitBuyBean = MutableLiveData<Boolean>()

    fun postClicks(){
        request({
            val obj = JsonObject().apply {
                this.addProperty("user_id", CacheUtil.getVirtualUserId())
            }
            var rb: RequestBody =
                obj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.getApiService().postClicks(rb)
        }, {
        }, {
        })
    }


    fun getQuitBuyChecking() {
        request({
            HttpRequestManger.getApiService().getQuitBuyChecking(CacheUtil.getVirtualUserId())
        }, {
            when {
                //请求成功
                200 == it.code -> {
                    quitBuyBean.value = it.data?.is_feedback

                }
                // On 401 the cached user data is reset, and no message is shown.
                401 == it.code -> {
                    CacheUtil.resetDataWhenRelogin()
                }
                else -> {
                    onMsg(it.msg)
                }
            }
        }, {
            LogUtils.d("http>>>" + it.message)
            // A cancelled coroutine job stays silent; every other failure shows the generic retry
            // message.
            if (it.message?.contains("Job was cancelled") == true) {
                return@request
            }
            onMsg("失败，请稍候重试！")

        })
    }
}
