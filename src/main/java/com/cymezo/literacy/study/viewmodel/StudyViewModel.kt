/*
 * This view model sends study results and picture uploads to the backend through the shared
 * request helper. It reports outcomes through LiveData fields and named ElegantBus channels. All
 * three study calls build the same JSON body: word, id, virtual user id and route line type. When
 * an achievement call gets a non-200 reply or fails, it passes the word to CacheUtil.setCacheWord.
 * studyLiteracy stores the returned data in CacheUtil, and a 401 reply resets the cached login
 * data.
 */
package com.cymezo.literacy.study.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import cody.bus.ElegantBus
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.cymezo.baselib.ext.request
import com.cymezo.literacy.base.MyBaseModel
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.StudyLiteracyResponse
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.study.view.StudyManger_v2
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class StudyViewModel() : MyBaseModel() {

    var literacyBean = MutableLiveData<StudyLiteracyResponse.LiteracyBean>()
    /**
     * Set to the whole response after any server reply, and set to null when the request fails.
     */
    val literacyData = MutableLiveData<StudyLiteracyResponse>()
    /**
     * Set to true only after a 200 upload reply; nothing in this class sets it back to false.
     */
    var updateBean = MutableLiveData<Boolean>()

    /**
     * Reports a learned word. On a 200 reply it posts only when StudyManger_v2.studyType is 1 or
     * less: wordId goes to MAIN_CHANGE_STUDY_POS and a WordsBean goes to WORD_CHANGE_STUDY.
     * studyType!! throws if studyType is null.
     */
    fun studyAchieve(word: String?, wordId: Int) {
        request({
            val params = JsonObject()
            params.addProperty("word", word)
            params.addProperty("id", wordId)
            params.addProperty("user_id", CacheUtil.getVirtualUserId())
            // The line type is sent as a string, for example 2 becomes "2".
            params.addProperty("route", CacheUtil.getLineType().toString())
            val body = params.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.apiService.studyAchieve(body)
        }, {

            if (200 == it.code) {
                dismissLoading()
                Log.e("StudyViewModel", ">>>1it.code" + it.code + "it.msg" + it.msg)
                //认识一个字
                //这里更新滚动
                if (StudyManger_v2.studyType!! <= 1) {
                    ElegantBus.getDefault("MAIN_CHANGE_STUDY_POS").post(wordId)
                    var bean = WordsBean()
                    bean.word = word!!
                    bean.id = wordId
                    ElegantBus.getDefault("WORD_CHANGE_STUDY").post(bean)
                }
            } else {
                Log.e("StudyViewModel", ">>>>2it.code" + it.code + "it.msg" + it.msg)
                // The toast is skipped when the server sends no message, but the word is still
                // handed to setCacheWord. word!! and getVirtualUserId()!! throw if either is null.
                if (it.msg != null) {
                    ToastUtils.showShort(it.msg)
                }
                CacheUtil.setCacheWord(wordId, word!!, CacheUtil.getVirtualUserId()!!)
            }
            Log.e("StudyViewModel", ">>>>3it.code" + it.code + "it.msg" + it.msg)
        }, {
            // A failed request also hands the word to setCacheWord, so error replies and failures
            // take the same path.
            CacheUtil.setCacheWord(wordId, word!!, CacheUtil.getVirtualUserId()!!)
            Log.e("StudyViewModel", ">>>>4")
        }, false, "稍等...")
    }


    /**
     * Sends the same request as studyAchieve. On a 200 reply it always posts wordId to
     * MAIN_CHANGE_STUDY_POS, whatever the studyType, and never posts a WordsBean. It also calls
     * setCacheWord from the trailing lambda passed to request.
     */
    fun studyAchieve2(word: String?, wordId: Int) {
        request({
            val params = JsonObject()
            params.addProperty("word", word)
            params.addProperty("id", wordId)
            params.addProperty("user_id", CacheUtil.getVirtualUserId())
            params.addProperty("route", CacheUtil.getLineType().toString())
            val body = params.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.apiService.studyAchieve(body)
        }, {
            if (200 == it.code) {
                dismissLoading()
                //这里更新滚动
                ElegantBus.getDefault("MAIN_CHANGE_STUDY_POS").post(wordId)
                Log.e("StudyViewModel", ">>>1it.code" + it.code + "it.msg" + it.msg)

            } else {
                Log.e("StudyViewModel", ">>>>2it.code" + it.code + "it.msg" + it.msg)
                if (it.msg != null) {
                    ToastUtils.showShort(it.msg)
                }
                CacheUtil.setCacheWord(wordId, word!!, CacheUtil.getVirtualUserId()!!)
            }

            Log.e("StudyViewModel", ">>>>3it.code" + it.code + "it.msg" + it.msg)
        }, {
            Log.e("StudyViewModel", ">>>>4")
            CacheUtil.setCacheWord(wordId, word!!, CacheUtil.getVirtualUserId()!!)
        }, false, "稍等...", {
            CacheUtil.setCacheWord(wordId, word!!, CacheUtil.getVirtualUserId()!!)
        })

    }


    /**
     * disLoading is passed through as request's fourth argument, where the achievement calls pass
     * false.
     */
    fun studyLiteracy(word: String?, wordId: Int?, disLoading: Boolean = false) {
        request({
            val params = JsonObject()
            params.addProperty("word", word)
            params.addProperty("id", wordId)
            params.addProperty("user_id", CacheUtil.getVirtualUserId())
            params.addProperty("route", CacheUtil.getLineType().toString())

            val body = params.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.apiService.studyLiteracy(body)
        }, {
            if (200 == it.code) {
                dismissLoading()
                if (it.data != null) {
                    // The data is cached before cacheVideo is called; the callback given to
                    // cacheVideo only writes a log line.
                    CacheUtil.setLiteracyBean(it.data)
                    StudyManger_v2!!.cacheVideo(object : StudyManger_v2.CacheCallBack {
                        override fun callBack() {
                            Log.d("studyLiteracy", "startActivity_StudyActivity_v2")
                        }
                    })
                }
            } else if (401 == it.code) {
                // On 401 the cached login data is reset, then the server message goes to onMsg.
                CacheUtil.resetDataWhenRelogin()
                onMsg(it.msg)
            } else {
                // Any other code clears the cached literacy bean, but observers still receive the
                // response below.
                CacheUtil.setLiteracyBean(null)
            }
            // This runs after every branch, so observers of literacyData see 200, 401 and other
            // codes alike and must check code themselves.
            literacyData.value = it
        }, {
            CacheUtil.setLiteracyBean(null)
            literacyData.value = null
            ToastUtils.showShort(it.message)
        }, disLoading, "稍等...", {
            literacyData.value = null
        })


    }


    /**
     * Uploads the file as the "file" part, with user_id and word as text parts. word!! and
     * getVirtualUserId()!! throw before any request starts if either is null.
     */
    fun updatePic(file: File, word: String?) {
        val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        //user_id
        val map = HashMap<String, RequestBody>()
        map["user_id"] = CacheUtil.getVirtualUserId()!!.toRequestBody("multipart/form-data".toMediaType())
        map["word"] = word!!.toRequestBody("multipart/form-data".toMediaType())

        request({
            HttpRequestManger.apiService.uploadPic(body, map)
        }, {
            if (200 == it.code) {
                updateBean.setValue(true)
            } else if (401 == it.code) {
                CacheUtil.resetDataWhenRelogin()
            }
            // The file is deleted after any server reply, whether or not the upload succeeded, so
            // callers must not reuse it.
            if (file.isFile) {
                file.delete()
            }

        }, {
            // A failed request also deletes the file.
            if (file.isFile) {
                file.delete()
            }

        })
    }


}
