/*
 * Fetches and submits feedback data over HTTP and publishes the results through LiveData fields
 * that a screen observes. Each public method hands a block to the inherited request helper, then
 * branches on the response code: 200 publishes data or true, 401 calls
 * CacheUtil.resetDataWhenRelogin, and any other code passes the server message to onMsg. The two
 * post methods build the same JSON body from a SuggestionLabelsBean and differ only in endpoint
 * and target field. The methods share no state besides these fields and can be called in any
 * order.
 */
package com.cymezo.literacy.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cymezo.baselib.ext.request
import com.cymezo.literacy.base.MyBaseModel
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.QrcodeBean
import com.cymezo.literacy.common.network.response.SuggestionLabelsBean
import com.cymezo.literacy.common.util.CacheUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class FacebookViewModel : MyBaseModel() {
    /**
     * Each field holds the latest result of one method below; suggestionLabelsBean and quitBuyBean
     * use the same bean type for two different endpoints.
     */
    val suggestionLabelsBean = MutableLiveData<SuggestionLabelsBean>()
    val quitBuyBean = MutableLiveData<SuggestionLabelsBean>()
    /**
     * Submit outcomes: true on code 200, false on any other code except 401, which leaves the
     * value unchanged.
     */
    val postSuggestionBean = MutableLiveData<Boolean>()
    val postQuitBuyBean = MutableLiveData<Boolean>()
    val getQrcodeBean = MutableLiveData<QrcodeBean>()

    fun getSuggestion(){
        request(
            block = {
                HttpRequestManger.apiService.getSuggestion()
            },
            success = {
                if(200 == it.code){
                    // Assigning value uses LiveData.setValue, which only works on the main thread,
                    // so request must deliver success there.
                    suggestionLabelsBean.value = it.data
                }else if(401 == it.code){
                    // On 401 nothing is published, so observers of suggestionLabelsBean receive no
                    // update.
                    CacheUtil.resetDataWhenRelogin()
                }else{
                    onMsg(it.msg)
                }
            },
            error = {
                LogUtils.d("http>>>" + it.message)
                if (it.message != null && it.message!!.contains("Job was cancelled")) {
                } else {
                    // Reached for every failure except one whose message contains "Job was
                    // cancelled", which is dropped silently so that a cancelled request shows no
                    // error; a null message also lands here.
                    onMsg("失败，请稍候重试！")
                }
            }
        )
    }


    fun getQuitBuy(){
        request(
            block = {
                HttpRequestManger.apiService.getQuitBuy()
            },
            success = {
                if(200 == it.code){
                    quitBuyBean.value = it.data
                }else if(401 == it.code){
                    CacheUtil.resetDataWhenRelogin()
                }else{
                    onMsg(it.msg)
                }
            },
            error = {
                LogUtils.d("http>>>" + it.message)
                if (it.message != null && it.message!!.contains("Job was cancelled")) {
                } else {
                    onMsg("失败，请稍候重试！")
                }
            }
        )
    }


    fun postSuggestion(suggestionLabelsBean: SuggestionLabelsBean){
        // Unlike the GET calls, this passes two extra positional arguments after error: true and a
        // progress text.
        request(
            block = {
                val jsonObj = JsonObject()
                jsonObj.addProperty("user_id", CacheUtil.virtualUserId)
                suggestionLabelsBean.labels?.let { list->
                    val jsonArray = JsonArray()
                    // Example: labels ["a","b"] and content "x" give
                    // {"user_id":…,"label":["a","b"],"content":"x"}, sent as a UTF-8 JSON body.
                    list.forEach {
                        jsonArray.add(it)
                    }
                    // A null labels list omits the "label" key entirely, while an empty list sends
                    // an empty array; a null content likewise omits "content".
                    jsonObj.add("label",jsonArray)
                }
                suggestionLabelsBean.content?.let { content->
                    jsonObj.addProperty("content", content)
                }
                val body = jsonObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

                HttpRequestManger.apiService.postSuggestion(body)
            },
            success = {
                if(200 == it.code){
                    postSuggestionBean.value = true
                }else if(401 == it.code){
                    CacheUtil.resetDataWhenRelogin()
                }else{
                    // False is set before the message is shown, so an observer can reset its
                    // submit state even if the message is empty.
                    postSuggestionBean.value = false
                    onMsg(it.msg)
                }
            },
            error = {
                LogUtils.d("http>>>" + it.message)
                if (it.message != null && it.message!!.contains("Job was cancelled")) {
                } else {
                    onMsg("失败，请稍候重试！")
                }
            },
            true,
            "提交中..."

        )
    }


    /**
     * Builds the same body with the same branching as postSuggestion, but posts through
     * postQuitBuy and reports through postQuitBuyBean.
     */
    fun postQuitBuy(suggestionLabelsBean: SuggestionLabelsBean){
        request(
            block = {
                val jsonObj = JsonObject()
                jsonObj.addProperty("user_id", CacheUtil.virtualUserId)
                suggestionLabelsBean.labels?.let { list->
                    val jsonArray = JsonArray()
                    list.forEach {
                        jsonArray.add(it)
                    }
                    jsonObj.add("label",jsonArray)
                }
                suggestionLabelsBean.content?.let { content->
                    jsonObj.addProperty("content", content)
                }
                val body = jsonObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

                HttpRequestManger.apiService.postQuitBuy(body)
            },
            success = {
                if(200 == it.code){
                    postQuitBuyBean.value = true
                }else if(401 == it.code){
                    CacheUtil.resetDataWhenRelogin()
                }else{
                    postQuitBuyBean.value = false
                    onMsg(it.msg)
                }
            },
            error = {
                LogUtils.d("http>>>" + it.message)
                if (it.message != null && it.message!!.contains("Job was cancelled")) {
                } else {
                    onMsg("失败，请稍候重试！")
                }
            },
            true,
            "提交中..."

        )
    }


    /**
     * Each call issues a new request, and on success the newest result replaces any earlier value
     * in getQrcodeBean.
     */
    fun getQrcode(){
        request(
            block = {
                HttpRequestManger.apiService.getQrcode()
            },
            success = {
                if(200 == it.code){
                    getQrcodeBean.value = it.data
                }else if(401 == it.code){
                    CacheUtil.resetDataWhenRelogin()
                }else{
                    onMsg(it.msg)
                }
            },
            error = {
                LogUtils.d("http>>>" + it.message)
                if (it.message != null && it.message!!.contains("Job was cancelled")) {
                } else {
                    onMsg("失败，请稍候重试！")
                }
            }
        )
    }
}
