/*
 * Loads the user's word list, image links, study report and user info from the API, and starts
 * study sessions. Results reach the UI through LiveData fields. Each method passes one API call to
 * the base class's request helper, along with a success block and a failure block. Most success
 * blocks branch on the response code: a 200 caches the data through CacheUtil and publishes it, a
 * 401 resets login data, and other codes show the server message. Failure blocks log the error and
 * stay silent when the message reports a cancelled job. Every request reads the route from
 * CacheUtil, and most also read the user id there.
 */
package com.cymezo.literacy.user.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import cody.bus.ElegantBus
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.cymezo.baselib.ext.request
import com.cymezo.literacy.base.MyBaseModel
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.DataBean
import com.cymezo.literacy.common.network.response.ImageLinkDataBean
import com.cymezo.literacy.common.network.response.ReportRespone
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.MainManger
import kotlinx.coroutines.Job
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UserSubWordViewModel : MyBaseModel() {
    /**
     * Gets the cached list first, then the network copy. getWordsNet also stores the list and
     * passes its words to MainManger.
     */
    val wordsBean: MutableLiveData<DataBean> = MutableLiveData()
    val reportDataBean: MutableLiveData<ReportRespone> = MutableLiveData()
    val imageLinktDataBean: MutableLiveData<ImageLinkDataBean> = MutableLiveData()
    val studyDataBean: MutableLiveData<Int> = MutableLiveData()

    /**
     * Time in milliseconds of the last accepted studyLiteracy call. It starts at 0, so the first
     * call passes the 800 ms check.
     */
    var curTime = 0L

    fun getWords(){
        // With cached words, observers get them at once and a refresh follows with isShowDialog
        // false. With no cache, only the refresh runs, with true.
        CacheUtil.getWords()?.let {
            wordsBean.value = it
            getWordsNet(false)?:run {
                getWordsNet(true)
            }
            return
        }
        getWordsNet(true)
    }

    fun getWordsNet(isShowDialog:Boolean): Job {
        val params = HashMap<String,String>()
        params["user_id"] = CacheUtil.getVirtualUserId()
           params["route"] = CacheUtil.getLineType().toString()
        return request({
            HttpRequestManger.apiService.getWords(params)
        }, {
            if (200 == it.code) {
                CacheUtil.setWords(it.data)
                MainManger.ininWordList(it.data?.words)

                wordsBean.value = it.data
            }else if(401 == it.code){
                CacheUtil.resetDataWhenRelogin()
            }else {
                onMsg(it.msg)
            }
        }, {
            LogUtils.d("http>>>${it.message}")
            // A cancelled job gives no message to the user.
            if(it.message?.contains("Job was cancelled")==true)return@request
            onMsg("失败，请稍候重试！")
        })
    }

    fun getImageLink(word:String,wordId:Int?,pos:Int?,isShowDialog:Boolean = false) {
        request({
            HttpRequestManger.apiService.getImageLink(word,wordId, CacheUtil.getLineType())
        }, {
            if (200 == it.code) {
                // Stamps the requested word, id and position onto the response, so observers can
                // match it to the item that asked.
                it.data?.let {data ->
                    data.word = word
                    data.wordId = wordId
                    data.pos = pos
                }
                imageLinktDataBean.value = it.data
                // A null payload on 200 still produces a bean carrying the requested word, id and
                // position.
                if(imageLinktDataBean.value ==null){
                    imageLinktDataBean.value = ImageLinkDataBean().apply {
                        this.word = word
                        this.wordId = wordId
                        this.pos = pos
                    }
                }
            }else if(401 == it.code){
                CacheUtil.resetDataWhenRelogin()
            }else{
                // Other codes post a placeholder bean only if nothing was posted before. Otherwise
                // an earlier result stays in place.
                if(imageLinktDataBean.value == null){
                    imageLinktDataBean.value = ImageLinkDataBean().apply {
                        this.word = word
                        this.wordId = wordId
                        this.pos = pos
                    }
                }
            }
        }, {
            LogUtils.d("http>>>${it.message}")
            if(it.message?.contains("Job was cancelled")==true)return@request
            onMsg("失败，请稍候重试！")
        },isShowDialog, loadingTxt = "稍等...")
    }


    fun getReport(type:Int = 0) {
        val userId = CacheUtil.getVirtualUserId()
        request({
            HttpRequestManger.apiService.getReport(userId,CacheUtil.getLineType().toString())
        }, {
            if (200 == it.code) {
                it.data?.let {bean ->
                    CacheUtil.setClassType(bean)
                }
                // Copies the caller's type onto the response, so observers can tell which request
                // produced it.
                it?.type = type
                reportDataBean.value = it
            }else if(401 == it.code){
                CacheUtil.resetDataWhenRelogin()
            }else {
                onMsg(it.msg)
            }
        }, {
            LogUtils.d("http>>>${it.message}")
            if(it.message?.contains("Job was cancelled")==true)return@request
            onMsg("失败，请稍候重试！")
        })
    }
    //开始学习
    fun studyLiteracy(word:String,wordId:Int?,type:Int) {
        // Drops calls less than 800 ms after the last accepted one. Example: a call accepted at
        // t=1000 and one at t=1500 is dropped (500 < 800), leaving curTime at 1000, so one at
        // t=1900 passes (900).
        if(System.currentTimeMillis() - curTime<800){
            return
        }
        Log.e("studyLiteracy",">>>${System.currentTimeMillis() - curTime}")
        curTime =  System.currentTimeMillis()
        request({
            val jsonParams = JsonObject()
            jsonParams.addProperty("word", word)
            jsonParams.addProperty("id", wordId)
            jsonParams.addProperty("user_id", CacheUtil.getVirtualUserId())
            jsonParams.addProperty("route", CacheUtil.getLineType().toString())
            val requestBody = jsonParams.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.apiService.studyLiteracy(requestBody)
        }, {
            if (200 == it.code) {
               dismissLoading()

                it.data?.let {data ->
                    CacheUtil.setLiteracyBean(data)
                    // Type 0 posts true on the GOTO_START_STUDY bus channel, while any other type
                    // goes to studyDataBean. Nothing is sent when data is null.
                    if(type == 0){
                        ElegantBus.getDefault("GOTO_START_STUDY").post(true)
                    }else{
                        studyDataBean.value = type
                    }
                }
            }else {
                onMsg(it.msg)
            }
        }, {
            // On failure, clears the cached literacy bean and toasts the raw error message,
            // cancelled jobs included.
            CacheUtil.setLiteracyBean(null)
            ToastUtils.showShort(it.message)
        },true, loadingTxt = "稍等...")
    }
    fun getUserInfo() {
        val token = CacheUtil.getToken()
        // With no token, no request is made.
        if(token.isNullOrEmpty())return
        request({
            val jsonParams = JsonObject()
            // Adds user_id only when the cached id is non-null, so the body may be an empty JSON
            // object.
            CacheUtil.getVirtualUserId()?.let {  jsonParams.addProperty("user_id", it) }
            val requestBody = jsonParams.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.apiService.getUserInfo(requestBody)
        }, {
            if (200 == it.code) {
                CacheUtil.setUserInfo(it.data)
            }else if(401 == it.code){
                CacheUtil.resetDataWhenRelogin()
            }else {
                onMsg(it.msg)
            }
        }, {
            LogUtils.d("http>>>${it.message}")
            if(it.message?.contains("Job was cancelled")==true)return@request
            onMsg("失败，请稍候重试！")
        })
    }


}
