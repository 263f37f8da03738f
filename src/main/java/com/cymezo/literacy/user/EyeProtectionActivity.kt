/*
 * Runs a timed rest screen: a three-minute countdown shows the remaining time and ends the screen
 * when it runs out, while an intro sound plays and then hands over to an endless chain of randomly
 * picked background tracks. The play controls toggle that background player and the animated
 * shield image together, and the close link only ends the rest after a verification dialog reports
 * success. The companion object keeps every open instance in a shared list plus start and pause
 * flags, so other code can launch the screen only once and close all instances at once. Lifecycle
 * callbacks pause and resume the background player and record when the screen was left.
 */
package com.cymezo.literacy.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.ImageView
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.google.android.exoplayer2.Player
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseActivity
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.dialog.VerificationDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.viewmodel.UserSubWordViewModel
import com.cymezo.literacy.view.RoundTextView
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.activity_eye_protection.*

class EyeProtectionActivity : BaseActivity<UserSubWordViewModel>() {
    // True means the background audio should be playing and the pause icon is shown; replay flips
    // it before acting, so the first tap pauses.
    var isPuase=true

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered so finishAc can close every instance and onDestroy can tell when the last one
        // is gone.
        activitysList.add(this)
        MainManger.mainClick = true
        // Assigning the flag replaces all other paint flags rather than adding to them.
        eyeClose.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        eyeClose.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("休息页", "点击提前结束休息")
                    // Leaving early is gated: only a successful verification stops both players
                    // and closes all instances; a failed one leaves the rest running.
                    XPopup.Builder(this@EyeProtectionActivity)
                        .hasNavigationBar(false)
                        .hasStatusBar(false)
                        .navigationBarColor(Color.parseColor("#00000000"))
                        .isDestroyOnDismiss(true)
                        .asCustom(
                            VerificationDialog(this@EyeProtectionActivity,object :VerificationDialog.VerificationDialogCallBack{
                                override fun onVerificationallBack(isok: Boolean) {
                                    if (isok){
                                        ExoPlayerHelperV2.stopRawSound()
                                        ExoPlayerHelperV2.stopAudioServer()
                                        finishAc()
                                    }
                                }

                            })
                        )
                        .show()
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Both play views share replay, so tapping either keeps the single isPuase state and the
        // pause/play icon in step.
        eyeClickPlay.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    Log.e("EyeProtectionActivity", "EyeProtectionActivity 11>>"+isPuase)

                    replay()
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        eyeProPlay.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    Log.e("EyeProtectionActivity", "EyeProtectionActivity 00>>"+isPuase)

                    replay()
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Started here, so the three minutes count from view setup, not from onResume, and the
        // timer keeps running while the screen is paused.
        mCountDownTimer.start()

        // The intro sound plays once; only when it reaches STATE_ENDED on a live activity does the
        // background music chain start.
        ExoPlayerHelperV2.playRawSound(R.raw.eye_protection,object : ExoPlayerHelperV2.ExoPlayCallBack{
            override fun onPlayCallBack(state: Int) {
                if (state==Player.STATE_ENDED && !isDestroyed) {
                    playMusic()
                }
            }

        })

        val loader = AssetStreamLoader(this@EyeProtectionActivity, "apng/eyeshield.png")
        val drawable = APNGDrawable(loader)
        eyeClickShield?.setImageDrawable(drawable)

    }
    // Acts on the player only when eyeExoPlayer exists; the APNG cast assumes the shield view
    // still holds the drawable set in initView.
    fun replay(){
         isPuase=!isPuase
        Log.e("EyeProtectionActivity", "EyeProtectionActivity>>"+isPuase)
        if (isPuase){
            eyeProPlay.setImageResource(R.drawable.eye_protection_puase)
            ExoPlayerHelperV2.eyeExoPlayer?.apply {
                this.prepare()
                this.play()
                val imageView = findViewById<ImageView>(R.id.eyeClickShield)
                imageView?.drawable?.let {
                    (it as APNGDrawable).start()
                }
            }
        }else{
            eyeProPlay.setImageResource(R.drawable.eye_protection_play)
            ExoPlayerHelperV2.eyeExoPlayer?.apply {
                this.pause()
                val imageView = findViewById<ImageView>(R.id.eyeClickShield)
                imageView?.drawable?.let {
                    (it as APNGDrawable).stop()
                }
            }
        }
    }

    fun  playMusic(){
        var playId = 0
        // The random index picks one of three tracks, e.g. 1 plays eye_bg2.
        when((0..2).random()){
             0->{
                 playId=R.raw.eye_bg1
            }
            1->{
                playId=R.raw.eye_bg2
            }
            2->{
                playId=R.raw.eye_bg3
            }
            else->{
                playId=R.raw.eye_bg1
            }
        }

        // Resets the icon to the pause image because a new track is starting, regardless of the
        // previous toggle.
        eyeProPlay.setImageResource(R.drawable.eye_protection_puase)
        ExoPlayerHelperV2.playEyeSound(playId,object : ExoPlayerHelperV2.ExoPlayCallBack {
            override fun onPlayCallBack(state: Int) {
                //播放结束后随机播放下一首
                if (state==Player.STATE_ENDED) {

                    // The next random track is queued only while eyeExoPlayer is still set, so the
                    // chain continues track after track until that player is gone.
                    if (ExoPlayerHelperV2.eyeExoPlayer!=null)
                    playMusic()
                }
            }

        })
    }
    /**
     * 眼睛保护倒计时
     */
    private val mCountDownTimer: CountDownTimer = object : CountDownTimer(180 * 1000, 1000) {
        // Converts the remaining milliseconds to whole seconds and then to zero-padded mm:ss, e.g.
        // 125400 ms gives 125 s, 2 minutes and 5 seconds, shown as "02:05".
        override fun onTick(millisUntilFinished: Long) {
            //循环执行方法
            var time=millisUntilFinished/1000
            val minute = time / 60
            val seconds = time % 60
            val formattedMinute = if (minute < 10) "0$minute" else "$minute"
            val formattedSeconds = if (seconds < 10) "0$seconds" else "$seconds"
            val timeText = "$formattedMinute:$formattedSeconds"
            eyeTimeTv.setText(timeText)
        }

        // Runs after 180 s have elapsed and closes every registered instance through finishAc.
        override fun onFinish() { //倒计时结束
            finishAc()
        }
    }

    override fun onResume() {
        super.onResume()
        ExoPlayerHelperV2.eyeExoPlayer?.apply {
            this.prepare()
            this.play()
        }
        // Cleared on return so onPuaseTime stays non-zero only while the screen is in the
        // background.
        onPuaseTime = 0L

    }

    override fun onPause() {
        super.onPause()
        ExoPlayerHelperV2.eyeExoPlayer?.apply {
            this.pause()
        }
        // Records when the screen was left, for code that reads onPuaseTime elsewhere.
        onPuaseTime=System.currentTimeMillis()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Saved on every destroy, whether the timer finished or the user left early.
        CacheUtil.setEyeTime()
        mCountDownTimer.cancel()
        ExoPlayerHelperV2.stopRawSound()
        ExoPlayerHelperV2.eyeExoPlayer?.apply {
            this.stop()
        }
        onPuaseTime = 0L
        activitysList.remove(this)
        // Clearing the start flag only when no instance remains lets startActivity launch a new
        // rest screen.
        if (activitysList.isEmpty()) {
            isEyeProtectionStart = false
        }
    }

    companion object {
        fun startActivity(context: Context) {
            Log.d(TAG,"startActivity："+isEyeProtectionStart)
            // The start flag is only set inside the delayed runnable, one second later; if
            // timeHandler is null nothing is posted and nothing starts.
            if (!isEyeProtectionStart) {
                Log.d(TAG,"startActivity1")

                CouponsManger.timeHandler?.postDelayed(Runnable {
                    isEyeProtectionStart = true
                    val intent = Intent(context, EyeProtectionActivity::class.java)
                    // Needed because the given context need not be an Activity, and starting from
                    // a non-Activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                },1000)
            }
        }

        var activitysList: ArrayList<Activity> = ArrayList<Activity>()

        /**
         * Finishes every registered instance, empties the list and resets the start flag; isEye is
         * stored in isEyeBoolean and defaults to false.
         */
        fun finishAc(isEye:Boolean=false) {
            for (ac in activitysList) {
                ac.finish()
            }
            activitysList.clear()
            isEyeProtectionStart=false
            isEyeBoolean=isEye
        }
        var isEyeProtectionStart=false
        var isEyeBoolean=false
        var onPuaseTime=0L
        private val TAG = "EyeProtectionActivity"
    }

    override fun layoutId(): Int {
        return  R.layout.activity_eye_protection
    }

    override fun initData() {
    }
}
