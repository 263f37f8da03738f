/*
 * Runs a full-screen rest break with three parts: a three-minute countdown shown as mm:ss, an
 * intro voice clip followed by random background tracks played one after another, and an animated
 * shield image. Playback lives in the shared ExoPlayerHelperV2 player, so the toggle controls, the
 * lifecycle callbacks and teardown all act on eyeExoPlayer. isPuase only decides which icon and
 * which action the next toggle applies. The dialog closes itself when the timer finishes, or early
 * once VerificationDialog reports success.
 */
package com.cymezo.literacy.user.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.google.android.exoplayer2.Player
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseDialogFragment
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.viewmodel.UserQuickLoginViewModel
import com.cymezo.literacy.view.RoundTextView
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 护眼休息页
 */
class EyeProtectionDialog() : BaseDialogFragment<UserQuickLoginViewModel>() {
    /**
     * True means playing. It starts true because the intro clip begins at once, so the first
     * toggle pauses.
     */
    var isPuase = true


    override fun layoutId(): Int {
        return R.layout.activity_eye_protection
    }

    override fun initArguments(bundle: Bundle) {
    }

    override fun initView(view: View) {
        fullScreen(true)
        backgroundTransparent(true)
        MainManger.setMainClick(true)
        // Early exit: after the click sound, a full-screen XPopup hosts VerificationDialog. Only a
        // successful verification stops both sounds and closes this dialog; otherwise the break
        // keeps running.
        requireView().findViewById<TextView>(R.id.eyeClose).apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("休息页", "点击提前结束休息")
                    XPopup.Builder(context).hasNavigationBar(false).hasStatusBar(false)
                        .navigationBarColor(Color.parseColor("#00000000")).isDestroyOnDismiss(true)
                        .asCustom(VerificationDialog(requireContext(),
                            object : VerificationDialog.VerificationDialogCallBack {
                                override fun onVerificationallBack(isok: Boolean) {
                                    if (isok) {
                                        ExoPlayerHelperV2.stopRawSound()
                                        ExoPlayerHelperV2.stopAudioServer()
                                        finishAc()
                                    }
                                }

                            })).show()
                }

            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)


        }
        // This area and the eyeProPlay icon both call replay(), so they toggle the same state.
        requireView().findViewById<View>(R.id.eyeClickPlay).setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    Log.e("JetpackMvvm", "JetpackMvvm 11>>${isPuase}")
                    replay()
                }

            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        requireView().findViewById<ImageView>(R.id.eyeProPlay).setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    Log.e("JetpackMvvm", "JetpackMvvm 00>>${isPuase}")
                    replay()
                }

            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        // The countdown and the intro clip start together; when the clip reaches STATE_ENDED,
        // playMusic takes over.
        mCountDownTimer.start()
        ExoPlayerHelperV2.playRawSound(R.raw.eye_protection,
            object : ExoPlayerHelperV2.ExoPlayCallBack {
                override fun onPlayCallBack(state: Int) {
                    if (state == Player.STATE_ENDED) {//播放完毕
                        playMusic()
                    }
                }

            })

        // replay() casts this drawable back to APNGDrawable to start or stop it, so the image must
        // keep this drawable type.
        val loader = AssetStreamLoader(context, "apng/eyeshield.png")
        val drawable = APNGDrawable(loader)
        requireView().findViewById<ImageView>(R.id.eyeClickShield).setImageDrawable(drawable)
    }


    /**
     * Created with the dialog object but started only in initView: 3 * 60 * 1000 = 180000 ms in
     * total, ticking every 1000 ms.
     */
    private val mCountDownTimer: CountDownTimer =

        object : CountDownTimer(1000 * 60 * 3.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) { //每间隔多少毫秒，这里是1s

                // Example: 125000 ms left gives 125 / 60 = 2 minutes and 125 % 60 = 5 seconds,
                // padded to "02:05".
                val minutes: Long =
                    millisUntilFinished / 1000 / 60                                                               //分钟
                val second: Long = millisUntilFinished / 1000 % 60                                    //秒
                val minuteS = if (minutes < 10) "0$minutes" else "$minutes"
                val secondS = if (second < 10) "0${second}" else "$second"
                val time = minuteS + ":" + secondS

                requireView().findViewById<RoundTextView>(R.id.eyeTimeTv).text = time
            }

            override fun onFinish() { //计时结束时要操作的动作
                finishAc()

            }
        }

    /**
     * 切换播放与暂停
     */
    fun replay() {
        // Flips the flag first, then applies the new value. True re-prepares and plays the shared
        // player and starts the shield animation; false pauses both. The icon changes even when
        // eyeExoPlayer is null.
        isPuase = !isPuase
        Log.e("JetpackMvvm", "JetpackMvvm>>${isPuase}")

        if (isPuase) {
            requireView().findViewById<ImageView>(R.id.eyeProPlay)
                .setImageResource(R.drawable.eye_protection_puase)
            ExoPlayerHelperV2.eyeExoPlayer?.apply {
                prepare()
                play()
                requireView().findViewById<ImageView>(R.id.eyeClickShield)?.drawable?.apply {
                    (this as APNGDrawable).start()
                }
            }

        } else {
            requireView().findViewById<ImageView>(R.id.eyeProPlay)
                .setImageResource(R.drawable.eye_protection_play)
            ExoPlayerHelperV2.eyeExoPlayer?.apply {
                pause()
                requireView().findViewById<ImageView>(R.id.eyeClickShield)?.drawable?.apply {
                    (this as APNGDrawable).stop()
                }
            }
        }
    }


    /**
     * 播放背景音乐
     */
    fun playMusic() {
        // Picks one of three tracks at random from 0..2. The else branch exists because a when
        // used as a value must cover every Int.
        var resId = when ((0..2).random()) {
            0 -> R.raw.eye_bg1
            1 -> R.raw.eye_bg2
            2 -> R.raw.eye_bg3
            else -> R.raw.eye_bg1
        }
        requireView().findViewById<ImageView>(R.id.eyeProPlay)
            .setImageResource(R.drawable.eye_protection_puase)
        // Each track's STATE_ENDED calls playMusic again with a fresh random pick, so the music
        // chains until eyeExoPlayer is null at that moment.
        ExoPlayerHelperV2.playEyeSound(resId,
            object : ExoPlayerHelperV2.ExoPlayCallBack {
                override fun onPlayCallBack(state: Int) {
                    if (state == Player.STATE_ENDED) {//播放完毕
                        ExoPlayerHelperV2.eyeExoPlayer?.apply {
                            playMusic()
                        }
                    }
                }

            })
    }

    fun finishAc() {
        // The timer may end while the app is in the background, after the state was saved.
        dismissAllowingStateLoss()
    }

    /**
     * Calls CacheUtil.setEyeTime() however the dialog was closed. It then cancels the timer so no
     * later onTick or onFinish reaches the view, and stops the shared player.
     */
    override fun onDestroy() {
        super.onDestroy()
        CacheUtil.setEyeTime()
        mCountDownTimer.cancel()
        ExoPlayerHelperV2.eyeExoPlayer?.stop()
    }

    /**
     * Resumes the shared player whenever the dialog returns to the foreground; onPause pauses it.
     */
    override fun onResume() {
        super.onResume()
        ExoPlayerHelperV2.eyeExoPlayer?.apply {
            prepare()
            play()
        }

    }

    override fun onPause() {
        super.onPause()
        ExoPlayerHelperV2.eyeExoPlayer?.pause()

    }

    override fun createObserver() {
    }

    /**
     * Stops the intro clip on every dismissal, including when the timer runs out, before the base
     * class handles it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        MainManger.setMainClick(true)
        ExoPlayerHelperV2.stopRawSound()
        super.onDismiss(dialog)
    }

    override fun dismiss() {
        super.dismiss()

    }


}
