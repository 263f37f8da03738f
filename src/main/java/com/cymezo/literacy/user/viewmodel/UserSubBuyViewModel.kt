/*
 * Runs the subscription purchase and login flows and publishes their results through LiveData,
 * CacheUtil and ElegantBus events. A purchase starts at getOrder, which creates a server order and
 * then asks for WeChat or Alipay payment parameters (getWxPay or getZfbPay). Those are handed to
 * weixinPay or payV2, which start the payment SDK on a new thread. A successful Alipay payment
 * then refreshes the purchase list through getPurchase. One-key login saves the returned token
 * first, then calls getUserInfo and getUserAvatar. All calls read or write the virtual user id and
 * token held in CacheUtil.
 */
package com.cymezo.literacy.user.viewmodel

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import cody.bus.ElegantBus
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.cymezo.baselib.ext.request
import com.cymezo.literacy.base.MyBaseModel
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.ActivityResponse
import com.cymezo.literacy.common.network.response.PurchaseDataBean
import com.cymezo.literacy.common.network.response.WxOrderDataBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.common.util.Configs
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UserSubBuyViewModel : MyBaseModel() {
    /**
     * Set only by getPurchase, right after the same list is written to CacheUtil.
     */
    var purchaseDataBean = MutableLiveData<ArrayList<PurchaseDataBean>>()
    /**
     * Set to true only when postOneKeyLogin succeeds; nothing in this class sets it to false.
     */
    val loginDataBean: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Gets a value on every answer to a request sent by getActivities, including failures, where
     * it receives an empty ActivityResponse. The play field is always copied from the caller's
     * isPlay.
     */
    var activityResponse = MutableLiveData<ActivityResponse>()
    private val SDK_PAY_FLAG = 1


    /**
     * Sends only the virtual user id; both the success and error handlers ignore the outcome.
     */
    fun postPurchase() {
        request({
            val jsonObject = JsonObject()
            jsonObject.addProperty("user_id", CacheUtil.getVirtualUserId())
            val requestBody = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.getApiService().postPurchase(requestBody)
        }, success = {
        }, error = {
        }, false)
    }

    /**
     * A payType of 1 selects WeChat and any other value selects Alipay. When activity is null,
     * device and origin are sent as empty strings.
     */
    fun getOrder(activity: Activity?, product_type: String?, activity_type: String?, payType: Int, type: Int = 0) {
        request({
            val jsonObject = JsonObject()
            jsonObject.addProperty("product_type", product_type)
            activity_type?.let { jsonObject.addProperty("activity_type", activity_type) }
            var origin: String? = ""
            var device: String? = ""
            activity?.let {
                val appInfo: ApplicationInfo? =
                    activity.packageManager?.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
                // The channel comes from the manifest meta-data key UMENG_CHANNEL, so a missing
                // key leaves origin null.
                origin = appInfo?.metaData?.getString("UMENG_CHANNEL")
                val padName = Configs.getPadName()
                // device: channel::brand::model::pad name
                device = origin?.replace("literacy_", "") + "::${Build.BRAND}" + "::${Build.MODEL}" + "::$padName"
            }
            jsonObject.addProperty("device", device)
            jsonObject.addProperty("origin", origin)
            val requestBody = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.getApiService().getOrderV3(requestBody)
        }, success = {
            if (it.code == 200) {
                // Loading is dismissed here because the follow-up payment request below runs with
                // that flag set to false.
                dismissLoading()
                val data = it.data
                data?.run {
                    if (payType == 1) {
                        getWxPay(activity, order_id, type)
                    } else {
                        getZfbPay(activity, order_id, type)
                    }
                }
            } else if (it.code == 401) {
                // A 401 clears the cached login data before showing the server message.
                CacheUtil.resetDataWhenRelogin()
                onMsg(it.msg)
            } else {
                // Any other code reloads activities with isPlay 1, so activityResponse observers
                // receive play = 1 together with this error.
                getActivities(1)
                onMsg(it.msg)
            }
        }, error = {
            CacheUtil.setLiteracyBean(null)
            ToastUtils.showShort(it.message)
        }, true, "稍等...")
    }

    /**
     * On code 200, the data returned by the server is passed unchanged to payV2 as the Alipay
     * order string.
     */
    fun getZfbPay(activity: Activity?, order_id: String?, type: Int) {
        request({
            val jsonObject = JsonObject()
            jsonObject.addProperty("order_id", order_id)
            val requestBody = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.getApiService().getAlipayV3(requestBody)
        }, success = {
            if (it.code == 200) {
                payV2(it.data, activity)
            } else if (it.code == 401) {
                onMsg(it.msg)
            } else {
                onMsg(it.msg)
            }
        }, error = {
            LogUtils.d("http>>>" + it.message)
            if (it.message?.contains("Job was cancelled") == true) {
                return@request
            }
            onMsg("失败，请稍候重试！")
        }, false)
    }


    /**
     * Mirrors getZfbPay, but hands the returned WxOrderDataBean to weixinPay.
     */
    private fun getWxPay(activity: Activity?, order_id: String?, type: Int) {
        request({
            val jsonObject = JsonObject()
            jsonObject.addProperty("order_id", order_id)
            val requestBody = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.getApiService().getWxPayV3(requestBody)
        }, success = {
            if (it.code == 200) {
                weixinPay(activity, it.data)
            } else if (it.code == 401) {
                onMsg(it.msg)
            } else {
                onMsg(it.msg)
            }
        }, error = {
            LogUtils.d("http>>>" + it.message)
            if (it.message?.contains("Job was cancelled") == true) {
                return@request
            }
            onMsg("失败，请稍候重试！")
        }, false)
    }


    /**
     * The appid is copied into WXPayEntryActivity.APP_ID and registered with the WeChat API before
     * the install check. The payment result does not come back here; WeChat delivers it through
     * the SDK's callback activity.
     */
    fun weixinPay(context: Context?, wxOrderDataBean: WxOrderDataBean?) {
        val api = WXAPIFactory.createWXAPI(context, null)
        WXPayEntryActivity.APP_ID = wxOrderDataBean?.appid
        api.registerApp(wxOrderDataBean?.appid)

        // Checks the installation state of WeChat.
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("您没有安装微信，请先安装微信!")
            // Without WeChat installed, the user only gets a toast and no payment request is sent.
            return
        }

        // This is a non-UI thread.
        val thread = Thread {
            val req = PayReq()
            req.appId = wxOrderDataBean?.appid
            req.partnerId = wxOrderDataBean?.partnerid
            req.prepayId = wxOrderDataBean?.prepayid
            // The package value is the fixed literal the WeChat app-payment request expects; the
            // other fields are copied from the server-signed order.
            req.packageValue = "Sign=WXPay"
            req.nonceStr = wxOrderDataBean?.noncestr
            req.timeStamp = wxOrderDataBean?.timestamp
            req.sign = wxOrderDataBean?.sign
            // Invokes an asynchronous API to initiate a payment request by using req information.
            api.sendReq(req)

        }
        thread.start()
    }


    /**
     * 支付宝支付
     *
     * @param order
     */
    fun payV2(order: String?, activity: Activity?) {
        // PayTask.payV2 blocks until the Alipay flow ends, so the whole check runs on a separate
        // thread. The boolean argument asks the SDK to show its loading UI.
        val runnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(order, true)
            Log.i("msp", result.toString())
            var resultStatus: String? = null
            var memo: String? = "支付失败"
            // The result map is scanned for resultStatus and memo. If memo is absent, it keeps the
            // default failure text.
            for (key in result.keys) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = result[key]
                } else if (TextUtils.equals(key, "memo")) {
                    memo = result[key]
                }
            }
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // On success, listeners on CHANGE_UPDTA_USERINFO are told to refresh user info.
                // The quit-purchase flag is cleared, and the purchase list is reloaded.
                ElegantBus.getDefault("CHANGE_UPDTA_USERINFO").post(true)
                //Sensors
                APKUtil.trackSensorsDataAPI("购买方案页", "支付宝支付成功")
                ToastUtils.showShort("支付成功！")
                MainManger.isOpenQuitBuyAc = false
                getPurchase()
            } else if (!TextUtils.equals(resultStatus, "5000")) {
                // 判断resultStatus 为非“9000”则代表可能支付失败，“5000”不提示
                ToastUtils.showShort(memo)
            }
        }

        val payThread = Thread(runnable)
        payThread.start()
    }

    fun getPurchase() {
        request({
            // Requests purchase data for platform "android" with the fixed argument 1.
            HttpRequestManger.getApiService().getPurchase("android", 1)
        }, success = {
            if (it.code == 200) {
                CacheUtil.setPurchaseDataBeans(it.data)
                purchaseDataBean.value = it.data
            } else if (it.code == 401) {
                CacheUtil.resetDataWhenRelogin()
            }
        }, error = {

        }, false)
    }

    fun getUserInfo() {
        // Without a saved token no request is made, which is why postOneKeyLogin saves the token
        // before calling this.
        if (CacheUtil.getToken().isNullOrEmpty()) return
        request({
            val jsonObject = JsonObject()
            val virtualUserId = CacheUtil.getVirtualUserId()
            // A null virtual id leaves user_id out, so the body is an empty JSON object.
            virtualUserId?.run {
                jsonObject.addProperty("user_id", virtualUserId)
            }
            val requestBody = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.getApiService().getUserInfo(requestBody)
        }, success = {
            if (it.code == 200) {
                CacheUtil.setUserInfo(it.data)
            } else if (it.code == 401) {
                CacheUtil.resetDataWhenRelogin()
            } else {
                onMsg(it.msg)
            }
        }, error = {
            LogUtils.d("http>>>" + it.message)
            if (it.message?.contains("Job was cancelled") == true) {
                return@request
            }
            onMsg("失败，请稍候重试！")
        }, false)
    }


    fun postOneKeyLogin() {
        request({
            val jsonObject = JsonObject()
            jsonObject.addProperty("user_id", CacheUtil.getVirtualUserId())
            // The flash token saved earlier is sent once; it is reset to an empty string after a
            // successful login.
            jsonObject.addProperty("flash_token", CacheUtil.getFlashToken())
            val requestBody = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            HttpRequestManger.getApiService().postOneKeyLogin(requestBody)
        }, success = {
            if (it.code == 200) {
                // The membership flag is written only when it differs from the cached one.
                it.data?.let { data -> if (CacheUtil.getUserMember() != data.is_member) CacheUtil.setUserMembero(data.is_member) }
                CacheUtil.setFlashToken("")
                ToastUtils.showShort("登录成功")
                CacheUtil.setUserInfo(it.data)
                // The token must be stored before getUserInfo runs below, or that call would
                // return early.
                CacheUtil.setToken(it.data?.token)

                ElegantBus.getDefault("UPDATE_USER_INOF").post(true)
                getUserInfo()
                getUserAvatar()
                // MainManger.isLogin and loginDataBean are updated only after the follow-up
                // requests have been started, not after they finish.
                MainManger.isLogin = true

                loginDataBean.value = true
            } else {
                // A failure with a null message shows nothing at all.
                it.msg?.run {
                    onMsg(it.msg)
                    ToastUtils.showShort(it.msg)
                }
            }

        }, error = {
            onMsg("登录失败,请稍后重试！")
            Log.e(">>>", "登录失败,请稍后重试!333")
        }, true, "登录中...")
    }

    /**
     * Sends the user id, app version and system version as a query map. On success, it stores the
     * avatar and posts CHANGE_LOGIN_STATUS.
     */
    fun getUserAvatar() {
        request({
            val virtualUserId = CacheUtil.getVirtualUserId()
            val map = HashMap<String, String?>()
            map["user_id"] = virtualUserId
            map["app_version"] = APKUtil.getVersionCode()
            map["system_version"] = APKUtil.getSystemVersion()
            HttpRequestManger.getApiService().getUserAvatar(map)
        }, success = {
            if (it.code == 200) {
                val data = it.data
                CacheUtil.setUserAvatar(data?.avatar)
                ElegantBus.getDefault("CHANGE_LOGIN_STATUS").post(true)
                // Dismisses any loading still showing from the login flow.
                dismissLoading()
            } else {
                onMsg(it.msg)
            }
        }, error = {}, false, "登录中...")
    }

    /**
     * Without a virtual user id, it returns before any request, so activityResponse is not
     * updated.
     */
    fun getActivities(isPlay: Int = 0) {
        val userId = CacheUtil.getVirtualUserId()
        if (userId.isNullOrEmpty()) return
        request({
            // CouponsManger.umToken is passed along with the user id.
            HttpRequestManger.getApiService().getActivities(userId, CouponsManger.umToken)
        }, success = {
            if (it.code == 200) {
                it.play = isPlay
                activityResponse.value = it
            } else {
                val activityResponse = ActivityResponse()
                activityResponse.play = isPlay
                this.activityResponse.value = activityResponse

                if (it.code == 410) {
                    // A 410 clears the virtual user id, so later getActivities calls return early
                    // until a new id is saved.
                    CacheUtil.setVirtualUserId(null)
                }
                onMsg(it.msg)
            }
        }, error = {
            val activityResponse = ActivityResponse()
            activityResponse.play = isPlay
            this.activityResponse.value = activityResponse

            LogUtils.d("http>>>" + it.message)
            if (it.message?.contains("Job was cancelled") == true) {
                return@request
            }
            onMsg("失败，请稍候重试！")
        }, false, noNetAction = { APKUtil.noWifi() })
    }

}
