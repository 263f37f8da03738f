/*
 * Drives a one-key phone-number login on the OneKeyLoginManager SDK: getPhoneInfo pre-checks
 * number retrieval, getCConfig builds the page theme with its custom views, and goSYLogin sets
 * that theme and then opens the page. Every outcome goes to one CallBack as an integer status: 0
 * when the close icon is tapped, 1 when the SMS-login text is tapped, 2 on any failure and 3 on
 * success, after the token is stored in CacheUtil.flashToken. The shared isSyLoginLogin flag
 * starts true, and any failed retrieval, page open or login sets it to false; nothing here sets it
 * back to true.
 */
package com.cymezo.literacy.user.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.cymezo.literacy.App
import com.cymezo.literacy.R
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.DimesManager
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.DensityUtil
import org.json.JSONObject

/**
 * 闪验登录工具类
 */
@SuppressLint("StaticFieldLeak")
object SYLoginUtil {

    var callBacks: CallBack? = null

    /**
     * 一键登录是否可用，取号或登录失败时置为 false
     */
    var isSyLoginLogin = true

    /** The same flag, for the callers that ask it as a function. */
    @JvmName("syLoginAvailable")
    fun isSyLoginLogin(): Boolean = isSyLoginLogin


    /**
     * Only a result code of 1022 leaves isSyLoginLogin as it is. Any other code, or a result that
     * cannot be parsed as JSON, marks one-key login unavailable.
     */
    fun getPhoneInfo() {
        OneKeyLoginManager.getInstance().getPhoneInfo(object : GetPhoneInfoListener {
            override fun getPhoneInfoStatus(code: Int, result: String?) {
                try {
                    Log.e("BaseActivity", JSONObject(result).toString())
                    if (code == 1022){

                    }else{
                        isSyLoginLogin =false
                    }

                }catch (e : Exception){
                    isSyLoginLogin =false
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * Receives the integer outcome status described for this object: 0, 1, 2 or 3.
     */
    interface CallBack {
        fun callBack(status: Int)
    }

    /**
     * Creates the views and the size values on each call, so a fresh config and fresh view
     * instances are built every time. The callback passed in is captured by the click handlers of
     * the SMS-login text and the close icon.
     */
    fun getCConfig(context: Context, callback: CallBack? = null): ShanYanUIConfig? {
        val btnDrawable = context.getDrawable(R.drawable.user_buy_pay_button)
        val logoDrawable = context.getDrawable(R.mipmap.ic_logo)
        val dpi = DimesManager.getScale(context)
        val stateBarHeight =
            DensityUtil.px2dp(context, context.getResources().getDisplayMetrics().heightPixels)
        // dp10 is the screen height in dp divided by six times the scale from DimesManager. For
        // example, 800 dp at scale 1.0 gives 133, and every logo, number field, button and
        // checkbox size below is derived from it.
        val dp10 = (stateBarHeight / (6 * dpi)).toInt()
        Log.e("SYLoginUtil", "SYLoginUtil>>$dp10:$dpi")
        val mTv = TextView(context)
        mTv.setText("短信验证码登录")
        mTv.setTextColor(Color.parseColor("#41567F"))
        // Integer division happens before multiplying, so for 1920 px the top margin is
        // 1920/12=160, times 8, giving 1280 px, about two-thirds down the screen.
        val dp8 = context.getResources().getDisplayMetrics().heightPixels / 12 * 8
        mTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
        mTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        val mRelativeLayoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        mRelativeLayoutParams.setMargins(0, dp8, 0, 0)
        mRelativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        mTv.setLayoutParams(mRelativeLayoutParams)
        val mImageView = ImageView(context)
        mImageView.setImageResource(R.drawable.user_login_close)
        val widthParams30 =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        widthParams30.width = DimesManager.dp_30
        widthParams30.height = DimesManager.dp_30
        // Places the 30-unit close icon in the top right corner, inset by dp_18 from the top and
        // the right edge.
        widthParams30.setMargins(0, DimesManager.dp_18, DimesManager.dp_18, 0)
        widthParams30.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        widthParams30.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        mImageView.setLayoutParams(widthParams30)
        val mImageViewIcon = ImageView(context)
        mImageViewIcon.setImageResource(R.drawable.sy_login_element_img)
        mImageViewIcon.setScaleType(ImageView.ScaleType.CENTER)
        val widthParamsIcon =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        widthParamsIcon.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        widthParamsIcon.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        mImageViewIcon.setLayoutParams(widthParamsIcon)

        // With dp10 = 133 the logo is 199 square at offset 133, the number field is at 332, and
        // the login button is at 425 (133*3.2 truncated), 665 wide and 88 high. The checkbox is 44
        // square.
        val mBuilder = ShanYanUIConfig.Builder()
            .setAuthNavHidden(true)
            .setStatusBarHidden(true)
            .setAuthBGImgPath(context.getDrawable(R.drawable.sy_login_bg))
            .setLogoImgPath(logoDrawable)
            .setLogoHeight(dp10 * 3 / 2)
            .setLogoWidth(dp10 * 3 / 2)
            .setLogoOffsetY(dp10)
            .setNumFieldOffsetY(dp10 * 2 + dp10 / 2)
            .setNumberSize(20)
            .setSloganHidden(true)
            .setNumberColor(Color.parseColor("#41567F"))
            .setLogBtnOffsetY((dp10 * 3.2).toInt())
            .setLogBtnImgPath(btnDrawable)
            .setLogBtnTextBold(true)
            .setLogBtnWidth(dp10 * 5)
            .setLogBtnHeight(dp10 * 2 / 3)
            .addCustomView(
                mTv, true, false
            ) { context, view ->
                MainManger.playClickSound(object : MainManger.CallBack {
                    // Status 1 is reported only after the click sound's callback fires, so the
                    // caller learns of the SMS-login choice after the sound.
                    override fun onCallBack() {
                        callBack(1, callback)
                        APKUtil.trackSensorsDataAPI("一键登录页", "短信验证码登录")
                    }
                })
            }
            .setCheckBoxHidden(false)
            .setPrivacyState(false)
            .setUncheckedImgPath(context.getDrawable(R.drawable.ic_login_nor))
            .setCheckedImgPath(context.getDrawable(R.drawable.ic_login_select))
            .setCheckBoxWH(dp10 / 3, dp10 / 3)
            .setAppPrivacyColor(Color.parseColor("#B4B4B4"), Color.parseColor("#3C88FF"))
            .setAppPrivacyOne(
                "用户协议",
                "http://agreement.example/user_agreement/?time=${System.currentTimeMillis()}"
            )
            .setAppPrivacyTwo(
                "隐私政策",
                "https://policy.example/agreement.html?mark=PRIVACY_POLICY_MARK"
            )
            .setPrivacyText("我已阅读并同意", "", "", "", "，\n并授权滑板车识字使用认证服务")
            .setPrivacyTextSize(12)
            .setPrivacyOffsetBottomY(DimesManager.dp_5)
            .setPrivacyCustomToastText("请先阅读并同意下方协议")
            .setPrivacyGravityHorizontalCenter(false)
            .setPrivacyOffsetGravityLeft(true)
            .addCustomView(
                mImageViewIcon, false, false, null
            )
            .addCustomView(
                mImageView, true, false
            ) { context, view ->
                MainManger.playClickSound(object : MainManger.CallBack {
                    // The close tap is tracked first and then reported as status 0, again only
                    // once the click sound has finished.
                    override fun onCallBack() {
                        APKUtil.trackSensorsDataAPI("一键登录页", "关闭")
                        callBack(0, callback)
                    }
                })
            }

        return mBuilder.build()
    }

    /**
     * Forwards the status only when a callback was supplied, and does nothing for null.
     */
    fun callBack(status: Int, callback: CallBack? = null) {
        callback?.callBack(status)
    }

    fun goSYLogin(
        context: Context,
        callback: CallBack? = null
    ) {
        // The theme must be set before openLoginAuth, so the page opens with this config. The
        // config is built on App.instance, not on the context argument.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(
            getCConfig( App.instance as Context,callback),
            null
        )
        openLoginActivity(null, callback)
    }

    /**
     * The first listener handles the result of opening the page and reports only failures. The
     * second handles the login result and is the only place that reports success. Both listeners
     * track a login event before they inspect the code.
     */
    fun openLoginActivity(activity: Activity?, callback: CallBack? = null) {
        OneKeyLoginManager.getInstance().openLoginAuth(true, { code, result ->
            APKUtil.trackSensorsDataAPI("一键登录页", "登录")
            try {
                Log.e("BaseActivity", JSONObject(result).toString())
                // Code 1000 means nothing further is done. Any other code clears the availability
                // flag and reports status 2.
                when (code) {
                    1000 -> {

                    }
                    else -> {
                        MainManger.playClickSound()

                        isSyLoginLogin = false
                        callBack(2, callback)
                    }
                }


            } catch (e: Exception) {
                isSyLoginLogin = false
                MainManger.playClickSound()

                callBack(2, callback)
                e.printStackTrace()
            }
        }, { code, result ->
            APKUtil.trackSensorsDataAPI("一键登录页", "登录")
            try {
                // 日志中不输出 token
                Log.e("BaseActivity", JSONObject(result).apply { remove("token") }.toString())
                when (code) {
                    1000 -> {
                        // The result is parsed again, because the logged copy had its token
                        // removed. optString yields an empty string if the token key is absent.
                        CacheUtil.flashToken = JSONObject(result).optString("token")
                        callBack(3, callback)
                        MainManger.playClickSound()

                        // The activity is finished only when the caller passes one; goSYLogin
                        // passes null, so nothing is finished there.
                        activity?.finish()
                    }
                    else -> {
                        MainManger.playClickSound()

                        isSyLoginLogin = false
                        callBack(2, callback)
                    }
                }


            } catch (e: Exception) {
                e.printStackTrace()
                isSyLoginLogin = false
                MainManger.playClickSound()

                callBack(2, callback)
            }
        })
    }

}
