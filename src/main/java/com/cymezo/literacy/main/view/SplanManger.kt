/*
 * Singleton that drives the launch splash overlay, the first-launch reminder dialog and a
 * member-feature prompt. setSplan inflates splash_activity full-screen into the caller's
 * container. After 250 ms it shows an animated PNG, opens ReminderDialog on first login and plays
 * a splash sound. The overlay is removed when the sound ends, when the reminder is confirmed, or
 * by a 10 s fallback. splanBoolean, splashView, spanLin and mCallBack are shared by all these
 * paths and outlive the Activity passed in. mCallBack receives 0 when the splash ends and 999 when
 * the reminder is confirmed.
 */
package com.cymezo.literacy.main.view

import android.app.ActionBar
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import cody.bus.ElegantBus
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.cymezo.literacy.R
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.dialog.ReminderDialog
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.UserActivity
import com.cymezo.literacy.user.dialog.BackDialog
import com.lxj.xpopup.XPopup
import com.google.android.exoplayer2.Player

object SplanManger {
    /**
     * When true, neither setSplan nor showReminderDialog opens the reminder.
     */
    var isShowReminder = false

    /**
     * True while the splash counts as active; every shown exit path sets it to false, and the 10 s
     * fallback only acts while it is still true.
     */
    var splanBoolean = true

    var playerBoolean = false

    var spanLin: RelativeLayout? = null

    var splashView: View? = null

    //声明一个回调接口
    var mCallBack: CallBack? = null

    /**
     * 首启显示动画
     */
    fun setSplan(
        linearLayout: RelativeLayout?,
        activity: Activity,
        callBack: CallBack? = null
    ) {
        // Overwritten on every call, so only the latest caller's callback receives splash events.
        this.mCallBack = callBack
        this.splashView = View.inflate(activity, R.layout.splash_activity, null)
        val params =
            RelativeLayout.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT
            )
        // Explicit pixel sizes replace MATCH_PARENT with the full display size.
        params.width = activity.resources.displayMetrics.widthPixels
        params.height = activity.resources.displayMetrics.heightPixels
        this.splashView?.layoutParams = params
        this.spanLin = linearLayout
        linearLayout?.apply {
            addView(this@SplanManger.splashView)
            // Timeline from the call: the APNG at 250 ms, the sound at 450 ms and the reminder at
            // 650 ms.
            postDelayed({
                val apngDrawableLoader = AssetStreamLoader(activity, "apng/launch.png")
                val drawable = APNGDrawable(apngDrawableLoader)

                splashView?.findViewById<ImageView>(R.id.ivSpanBg)?.let { iv ->
                    iv.setImageDrawable(drawable)
                }
                // While first login is still pending, the sound-end and fallback handlers skip
                // dismissal, so the overlay stays until the user confirms.
                if (CacheUtil.isFirstLogin() && !isShowReminder) {
                    postDelayed({
                        XPopup.Builder(activity)
                            .hasNavigationBar(false)
                            .hasStatusBar(false)
                            .navigationBarColor(Color.parseColor("#00000000"))
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(ReminderDialog(activity, object : ReminderDialog.ReminderDialogCallBack{
                                override fun onConfimCallBack() {
                                    CacheUtil.setFirstLogin()
                                    CouponsManger.showCouponsDialog = 1
                                    // Confirm clears the overlay itself and reports 999 instead of
                                    // 0.
                                    linearLayout.removeAllViews()
                                    linearLayout.visibility = View.GONE
                                    splashView = null
                                    splanBoolean = false

                                    mCallBack?.onCallBack(999)
                                }

                                override fun onCancel() {
                                    // Cancel finishes the Activity without removing the overlay or
                                    // calling mCallBack.
                                    activity.finish()
                                    splanBoolean = false
                                }
                            }))
                            .show()
                    }, 400)

                }
                //播放启动成功
                postDelayed(
                    {
                        ExoPlayerHelperV2.playRawSound(
                            R.raw.splash_mp3,
                            object : ExoPlayerHelperV2.ExoPlayCallBack {
                                override fun onPlayCallBack(state: Int) {
                                    //播放完成
                                    if (state == Player.STATE_ENDED && !CacheUtil.isFirstLogin()) {
                                        linearLayout.removeAllViews()
                                        linearLayout.visibility = View.GONE
                                        splanBoolean = false
                                        mCallBack?.onCallBack(0)
                                        splashView = null

                                    }
                                }
                            })

                    },
                    200
                )
            }, 250)

            // Scheduled at call time, independent of the 250 ms chain; if timeHandler is null
            // there is no fallback.
            CouponsManger.timeHandler
                ?.postDelayed(
                    {
                        // For example, if the sound never ends, the overlay goes 10 000 ms after
                        // setSplan. If the sound already ended, splanBoolean is false, so
                        // onCallBack(0) fires only once.
                        if (splanBoolean && !CacheUtil.isFirstLogin()) {
                            linearLayout.removeAllViews()
                            linearLayout.visibility = View.GONE
                            splanBoolean = false

                            mCallBack?.onCallBack(0)
                            splashView = null

                        }
                    },
                    10000
                )

        }
    }


    public fun showReminderDialog(activity: Activity) {
        if(!isShowReminder){
            // Calls the flag setter with true before the dialog is shown; the confirm path later
            // uses the no-argument form.
            CacheUtil.setFirstLogin(true)
            XPopup.Builder(activity)
                .hasNavigationBar(false)
                .hasStatusBar(false)
                .navigationBarColor(Color.parseColor("#00000000"))
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(ReminderDialog(activity, object : ReminderDialog.ReminderDialogCallBack{
                    // Unlike setSplan's dialog, confirming here removes no view and does not call
                    // mCallBack.
                    override fun onConfimCallBack() {
                        CacheUtil.setFirstLogin()
                        splanBoolean = false
                    }

                    override fun onCancel() {
                        activity.finish()
                        splanBoolean = false
                    }
                }))
                .show()
        }
    }

    /**
     * 跳字功能介绍
     */
    fun openSip(context: Context, type: Int =0) {
        val dialog = BackDialog(context,object : BackDialog.CallBack{
            override fun onCancel(status: Int) {
                // Only status 1 continues: type 0 opens UserActivity and type 1 posts 2 on the
                // JUMP_TO_USER_SETTING_POS bus. Any other status or type does nothing.
                if(status == 1){
                    when(type){
                        0->{
                            UserActivity.startActivity(context,2,false,1)
                        }
                        1->{
                            ElegantBus.getDefault("JUMP_TO_USER_SETTING_POS").post(2)
                        }
                    }
                }
            }
        })
        // Button 0 is hidden for everyone.
        dialog.setButtonVisbile(0,false)
            .setTextInfo("跳字功能即将面向所有会员开放 \n 敬请期待~").setConfirm(" 查看购买方案 ")

        //判断是否是会员
        if (CacheUtil.getUserMember()==true){
            // Members also lose button 1.
            dialog.setButtonVisbile(1,false)
        }

        // An outside tap dismisses this dialog, unlike the reminder dialogs, which block both back
        // and outside taps.
        XPopup.Builder(context)
            .hasNavigationBar(false)
            .hasStatusBar(false)
            .navigationBarColor(Color.parseColor("#00000000"))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .asCustom(dialog)
            .show()
    }

    /**
     * 声明回调后的处理接口
     */
    public interface CallBack {
        //type 0启动页结束  999 点击确定
        fun onCallBack(type:Int)
    }
}
