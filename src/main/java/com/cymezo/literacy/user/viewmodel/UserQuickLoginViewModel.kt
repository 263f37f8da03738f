/*
 * Drives phone-captcha login, one-key login and several account settings calls, publishing each
 * outcome to LiveData fields, CacheUtil and ElegantBus events. Every method hands a request block
 * plus success and failure lambdas to the base request helper, and most success lambdas branch on
 * the response code. CacheUtil is the shared state: getUserIdNet writes virtualUserId, which
 * several later calls read, and a successful login writes the token that getUserInfo needs. For
 * phone login the order is getUserIdNet, then loginByPhone, then getUserInfo and getUserAvatar_2.
 * postOneKeyLogin instead needs virtualUserId and flashToken to be set in CacheUtil beforehand.
 */
package com.cymezo.literacy.user.viewmodel

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import cody.bus.ElegantBus
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.cymezo.baselib.ext.request
import com.cymezo.literacy.base.MyBaseModel
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.BaseResponse
import com.cymezo.literacy.common.network.response.UserLoginResponse
import com.cymezo.literacy.common.network.response.VersionDataBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.common.util.Configs
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.dialog.QuickLoginDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.view.SwitchView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no state of its own beyond the LiveData fields; everything else it reads or writes goes
 * through CacheUtil or MainManger.
 */
class UserQuickLoginViewModel : MyBaseModel() {

    //登录数据
    val loginBean: MutableLiveData<UserLoginResponse> = MutableLiveData()

    // 是否发送成功
    val sendSuccess = MutableLiveData<Boolean>()

    // 用户头像返回码
    val userAvatar = MutableLiveData<Int>()

    // 更新本地保存的昵称成功
    val nickName = MutableLiveData<String>()

    // 版本更新
    var versionDataBean : MutableLiveData<VersionDataBean> = MutableLiveData()

    /**
     * Set only by skipping and postSmsState, and only when the response code is 200.
     */
    val  baseResponse : MutableLiveData<BaseResponse> = MutableLiveData()

    // 更新用户数据
    var updateUser = MutableLiveData<Boolean>()

    // 挽留
    val quitBuyBean = MutableLiveData<Boolean>()


    /**
     * Fetches a user id for this device and then chains straight into loginByPhone with the same
     * phone and captcha. The device entry joins brand, model and pad name with "::", for example a
     * brand "X", model "Y" and pad name "Z" give "X::Y::Z".
     */
    fun getUserIdNet(phone: String, captcha: String) {
        val map: MutableMap<String, String> = HashMap()
        map["device"] = Build.BRAND + "::" + Build.MODEL + "::" + Configs.getPadName()
        map["origin"] = Configs.origin
        map["device_id"] = APKUtil.getDeviceId()
        map["dpi"] = APKUtil.getDpi()
        request({ HttpRequestManger.apiService.getUserId(map) }, {
            // Analytics login and the virtualUserId write both happen before the null checks, so a
            // 200 with no user_id stores null and never calls loginByPhone.
            if (200 == it.code) {
                SensorsDataAPI.sharedInstance()
                    .login(it.data?.user_id)
                CacheUtil.virtualUserId = it.data?.user_id
                it.data?.let {
                    it.user_id?.let {
                        loginByPhone(phone, captcha, it)
                    }
                }
            } else {
                onMsg(it.msg)
            }
        }, {
            LogUtils.d("http>>>" + it.message)
            // A message containing "Job was cancelled" comes from a cancelled coroutine job, so it
            // returns early and shows no error message.
            if (it.message != null && it.message?.contains("Job was cancelled") == true) return@request
            onMsg("失败，请稍候重试！")
        }, noNetAction = {
            APKUtil.noWifi()
        })
    }

    /**
     * Sends a single request and ignores both its result and its errors. If virtualUserId is null,
     * Gson writes "user_id":null into the body.
     */
    fun postClicks() {
        request({
            val json = JsonObject()
            json.addProperty("user_id", CacheUtil.virtualUserId)
            val body = json.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )
            HttpRequestManger.apiService.postClicks(body)
        }, {

        }, {

        })
    }

    fun getQuitBuyChecking(){
        request({
            HttpRequestManger.apiService.getQuitBuyChecking(CacheUtil.virtualUserId)
        },{
            if (200 == it.code) {
                // is_feedback may be null, and that null is posted to observers as it is.
                quitBuyBean.value =it.data?.is_feedback
            }else if (401 == it.code) {
                // A 401 clears cached login data through CacheUtil and posts nothing to
                // quitBuyBean.
                CacheUtil.resetDataWhenRelogin()
            } else {
                onMsg(it.msg)
            }
        }, {
            LogUtils.d("http>>>" + it.message)
            if (it.message != null && it.message?.contains("Job was cancelled") == true) return@request
            onMsg("失败，请稍候重试！")
        })
    }


    /**
     * 获取验证码
     */
    fun captcha(mobile: String) {
        request({
            HttpRequestManger.apiService.getCaptcha(mobile)
        }, {
            if (200 == it.code) {
                sendSuccess.value = true
            } else {
                onMsg(it.msg)
                sendSuccess.value = false
            }
        }, {
            // Set before the cancellation check, so observers get false even for a cancelled job
            // and always get some value from this call.
            sendSuccess.value = false
            LogUtils.d("http>>>" + it.message)
            if (it.message != null && it.message?.contains("Job was cancelled") == true) return@request
            onMsg("发送验证码失败，请稍候重试！")
        })
    }

    /**
     * 登录
     */
    fun loginByPhone(phone: String, captcha: String, user_id: String) {
        request({
            val json = JsonObject()
            json.addProperty("phone", phone)
            json.addProperty("captcha", captcha)
            // An empty id leaves the user_id key out of the JSON body entirely instead of sending
            // an empty string.
            if (user_id.isNotEmpty()) {
                json.addProperty("user_id", user_id)
            }
            val body = json.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )
            HttpRequestManger.apiService.loginByMobile(body)
        }, {
            if (200 == it.code) {
                val data = it.data
                // Membership is written only when the value differs from what is already cached.
                if (data != null && CacheUtil.userMember != data.is_member) {
                    CacheUtil.setUserMembero(data.is_member)
                }
                ToastUtils.showShort("登录成功")
                CacheUtil.setUserInfo(it.data)
                ElegantBus.getDefault("UPDATE_USER_INOF")
                    .post(true)
                // The token must be stored before getUserInfo runs, because getUserInfo skips the
                // network whenever the token is null or empty. With a null token it just posts
                // false to updateUser.
                CacheUtil.token = it.data?.token
                getUserInfo(false)
                getUserAvatar_2()
                MainManger.isLogin = true
                // Posted last, so observers see the cache, token and login flag already updated.
                loginBean.value = it
            } else {
                // When msg is null, nothing is shown at all.
                it.msg?.let {
                    onMsg(it)
                    ToastUtils.showShort(it)
                }
            }
        }, {
            // Unlike the other failure lambdas, this one has no cancellation check, so a cancelled
            // login still shows the failure message.
            onMsg("登录失败,请稍后重试！")
        }, true, "登录中...")
    }

    /**
     * 获取用户头像
     */
    fun getUserAvatar_2() {
        // Sends virtualUserId, the app version code and the system version as a map.
        request({
            HttpRequestManger.apiService.getUserAvatar(
                hashMapOf("user_id" to CacheUtil.virtualUserId,
                "app_version" to APKUtil.getVersionCode(),
                "system_version" to APKUtil.getSystemVersion())
            )
        }, {
            if (200 == it.code) {
                // Receives the response code, which is always 200 here, not the avatar itself; the
                // avatar goes only into CacheUtil.
                userAvatar.value = it.code
                CacheUtil.setUserAvatar(it.data?.avatar)
                ElegantBus.getDefault("CHANGE_LOGIN_STATUS")
                    .post(true)
                // Only the 200 branch calls dismissLoading. The failure lambda is empty.
                dismissLoading()
            }else
                onMsg(it.msg)
        }, {

        }, false, "登录中...")
    }


    fun modifyNickname(nickname: String){
        request({
            val json = JsonObject()
            json.addProperty("nickname", nickname)
            val body = json.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )
            HttpRequestManger.apiService.modifyNickname(body)
        }, {
            // The nickname is cached and published only when data is non-null, but the toast and
            // bus event fire on every 200.
            if (200 == it.code) {
                it.data?.let {
                    CacheUtil.setUserNickName(nickname)
                    nickName.value = nickname
                }
                ToastUtils.showShort("修改成功")
                ElegantBus.getDefault("CHANGE_LOGIN_STATUS")
                    .post(true)
                dismissLoading()
            } else if (401 == it.code) {
                CacheUtil.resetDataWhenRelogin()
            } else {
                // CHANGE_LOGIN_STATUS is posted here, on success and on failure, but not on a 401
                // or when msg is null.
                it.msg?.let {
                    ToastUtils.showShort(it)
                    ElegantBus.getDefault("CHANGE_LOGIN_STATUS")
                        .post(true)
                }
            }
        }, {
            ToastUtils.showShort("修改失败,请稍后重试！")
            ElegantBus.getDefault("CHANGE_LOGIN_STATUS")
                .post(true)
        }, true, "修改中...")
    }


    /**
     * unChannel is passed through unchanged, including null.
     */
    fun getVersionInfo(unChannel : String?){
        request({
            HttpRequestManger.apiService.getVersionInfo(unChannel)
        },{
            if (200 == it.code) {
                versionDataBean.value =it.data
            }else if (401 == it.code) {
                CacheUtil.resetDataWhenRelogin()
            } else {
                // Non-200, non-401 responses still publish their data, which may be null. The
                // failure lambda publishes null, so only the 401 branch leaves versionDataBean
                // untouched.
                versionDataBean.value=it.data
            }
        },{
                versionDataBean.value=null
        })
    }

    fun  skipping(switchView: SwitchView? =null){
        request({
            HttpRequestManger.apiService.skipping()
        },{
            if (200 == it.code) {
                baseResponse.value =it
                if (switchView!=null){
                    // The switch is turned off only after a 200.
                    switchView.setOff(true)
                }
            }else if (401 == it.code) {
                CacheUtil.resetDataWhenRelogin()
            } else {
                onMsg(it.msg)
            }
        }, {
            LogUtils.d("http>>>" + it.message)
            if (it.message != null && it.message?.contains("Job was cancelled") == true) return@request
            onMsg("失败，请稍候重试！")
        })
    }

    fun postSmsState(state : Int, switchView: SwitchView?=null){
        request({
            val json = JsonObject()
            // 0 means off and 1 means on.
            json.addProperty("state",state)//0----关闭，1----打开
            val body = json.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )
            HttpRequestManger.apiService.postSmsState(body)
        }, {
            if (switchView != null) {
                // Set before the code is checked, and again in the failure lambda, so the switch
                // flag is set to true on any outcome.
                switchView.isChick = true
            }
            if (200 == it.code) {
                baseResponse.value =it
                var info = CacheUtil.getUserInfo()
                // Only 0 disables SMS. Any other value, for example 1, stores disable_sms as
                // false.
                if (state == 0){
                    info?.setDisable_sms(true)
                }else{
                    info?.setDisable_sms(false)
                }
                CacheUtil.setUserInfo(info)
            }else if (401 == it.code) {
                CacheUtil.resetDataWhenRelogin()
            } else {
                onMsg(it.msg)
            }
        }, {
            if (switchView != null) {
                switchView.isChick = true
            }
            LogUtils.d("http>>>" + it.message)
            if (it.message != null && it.message?.contains("Job was cancelled") == true) return@request
            onMsg("失败，请稍候重试！")
        })

    }

    /**
     * 获取用户信息
     */
    fun  getUserInfo(update : Boolean){
        // Without a token, no request is made and the caller's flag is posted at once.
        if (CacheUtil.token.isNullOrEmpty()){
            updateUser.value = update
            return
        }
        request({
            val json = JsonObject()
            // A null virtualUserId leaves the key out, so the body becomes "{}".
            CacheUtil.virtualUserId?.let { json.addProperty("user_id",it) }
            val body = json.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )
            HttpRequestManger.apiService.getUserInfo(body)
        }, {
            if (200 == it.code) {
                CacheUtil.setUserInfo(it.data)
                updateUser.value = update
            }else if (401 == it.code) {
                CacheUtil.resetDataWhenRelogin()
            } else {
                onMsg(it.msg)
            }
        }, {
            LogUtils.d("http>>>" + it.message)
            if (it.message != null && it.message?.contains("Job was cancelled") == true) return@request
            onMsg("失败，请稍候重试！")
        })
    }


    fun postOneKeyLogin(quickLoginDialog: QuickLoginDialog? = null){
        request({
            val json = JsonObject()
            json.addProperty("user_id",CacheUtil.virtualUserId)
            json.addProperty("flash_token",CacheUtil.flashToken)
            val body = json.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )
           HttpRequestManger.apiService.postOneKeyLogin(body)
        },{
            // The dialog is closed before the code is checked, here and in the failure lambda, so
            // it closes on every outcome.
            quickLoginDialog?.dismiss()
            if (200 == it.code) {
                val data = it.data
                if (data != null && CacheUtil.userMember != data.is_member){
                    CacheUtil.setUserMembero(data.is_member)
                }
                // flashToken is cleared only on success, so a later call after a failure sends the
                // same flash token again.
                CacheUtil.flashToken=""
                ToastUtils.showShort("登录成功")
                CacheUtil.setUserInfo(it.data)
                // Here the token is stored before the UPDATE_USER_INOF event, whereas loginByPhone
                // posts the event first. In both methods getUserInfo still runs after the token is
                // set.
                CacheUtil.token = it.data?.token
                ElegantBus.getDefault("UPDATE_USER_INOF")
                    .post(true)
                getUserInfo(false)
                getUserAvatar_2()
                MainManger.isLogin = true
                loginBean.value = it
            } else {
                it.msg?.let {
                    onMsg(it)
                    ToastUtils.showShort(it)
                }
            }
        },{
            quickLoginDialog?.dismiss()
            Log.e(">>>","登录失败,请稍后重试!22")
            onMsg("登录失败,请稍后重试！")
            it.printStackTrace()
        }, true, "登录中...")
    }


}
