/*
 * Counts started activities so that all playback can be paused once none remain, and runs a
 * main-thread handler that drives the CouponsManger countdown. It also starts storage, analytics,
 * Umeng and one-key login SDKs. onCreate sets up MMKV and instance first, then calls ininData only
 * when CacheUtil reports this is not the first login, so on a first launch the SDKs are not
 * started here. Inside ininData, Sensors Data is always started, while Umeng gets full init and
 * push registration only when the "xx" flag is set, and just preInit otherwise.
 */
package com.cymezo.literacy

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import com.blankj.utilcode.util.Utils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.cymezo.literacy.common.network.response.ImageLinkDataBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.util.MyDensityUtil
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.study.wordview.FontStrokeUtil
import com.cymezo.literacy.user.EyeProtectionActivity
import com.cymezo.literacy.user.util.SYLoginUtil
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.video.sample.MediaPlayerManager

class App : Application() {

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it holds how many
     * activities are started right now; going from page A to page B, B starts (2) before A stops
     * (1).
     */
    var count: Int = 0  //应用打开页面个数
    val UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS"

    companion object {
        lateinit var instance: App
    }

    init {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
                count++
            }

            // A destroy pauses all ExoPlayerHelperV2 playback only when no activity is started,
            // for example after the last one stopped and count fell to 0.
            override fun onActivityDestroyed(activity: Activity) {
                if (count == 0) {
                    ExoPlayerHelperV2.puaseAllPlay()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
                count--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityResumed(activity: Activity) {
            }
        })
    }

    var handler: Handler? = null
    var number = 0
    var imgMap = HashMap<String, ImageLinkDataBean>()
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this, this.filesDir.absolutePath + "/mmkv")
        instance = this
        // Bound to the main looper, so a MSG_COUPONS posted from any thread runs the time
        // computation, the text update and the refresh check on the UI thread, in that order.
        handler = object : Handler(this.mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == CouponsManger.MSG_COUPONS) {
                    CouponsManger.computeTime()
                    CouponsManger.setTextView()
                    CouponsManger.isRefesh()
                }
            }
        }
        CouponsManger.timeHandler = handler
        if (!CacheUtil.isFirstLogin()) {
            ininData()
        }
    }


    fun ininData() {

        FontStrokeUtil.getInstance().init()
        CacheUtil.setEyeTime()
        MyDensityUtil.setDensity(this)
        EyeProtectionActivity.finishAc()
        Utils.init(this)
        MediaPlayerManager.getDefault().init(this, packageName)
        val appInfo = packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        )
        // Each key is read from the manifest meta-data; a missing entry gives null, which the
        // toString calls below turn into the text "null".
        val appKey = appInfo.metaData.getString("UMENG_APPKEY")
        val channel = appInfo.metaData.getString("UMENG_CHANNEL")
        val message = appInfo.metaData.getString("UMENG_MESSAGE_SECRET")
        CacheUtil.setChannel(channel)
        //神策打点
        val sa = SAConfigOptions(Config.CONFIGOPTIONS_URL) //官方正式
        sa.setChannel(channel)
        //打开自动采集, 并指定追踪哪些 AutoTrack 事件（启动、退出、点击、页面浏览）
        sa.setAutoTrackEventType(15)
        SensorsDataAPI.startWithConfigOptions(this, sa)
        val sensorsAPI = SensorsDataAPI.sharedInstance(this)
        sensorsAPI.trackFragmentAppViewScreen()
        // Sensors Data takes the flush interval in milliseconds, so buffered events are sent every
        // 20 seconds.
        val flushInterval = 20000
        SensorsDataAPI.sharedInstance()!!.flushInterval = flushInterval
        //打印日志
        SensorsDataAPI.sharedInstance()!!.enableLog(true)
        //神策打点

        if (SpUtil.getBoolean("xx", false)) {
            UMConfigure.init(
                this,
                appKey.toString(),
                channel.toString(),
                UMConfigure.DEVICE_TYPE_PHONE,
                message.toString()
            )
            //开启友盟日志
            UMConfigure.setLogEnabled(true)
            initPushSDK()
        } else {
            UMConfigure.preInit(this, appKey.toString(), channel.toString())
        }

        // Captured before init so the callback can log how many milliseconds the one-key login
        // setup took.
        var start = System.currentTimeMillis()
        OneKeyLoginManager.getInstance()
            .init(this, Config.SY_APP_ID) { code, result ->
                Log.e(
                    "VVV",
                    "初始化： code==" + code + "   result==" + result + " ll==" + (System.currentTimeMillis() - start)
                )
                // Runs for whatever code init reports, so phone info is requested even after a
                // failed init.
                SYLoginUtil.getPhoneInfo()
            }
    }

    private fun initPushSDK() {
        PushAgent.getInstance(this).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                CouponsManger.umToken = deviceToken
            }

            // A failed registration leaves umToken unchanged and is only logged.
            override fun onFailure(code: String, message: String) {
                Log.e("App", "push register failed: $code $message")
            }
        })
    }
}
