/*
 * Parent-check popup in which the user traces a CircleSeekBar, and the dialog reports through
 * VerificationDialogCallBack whether the trace reached far enough. onCreate plays a prompt sound,
 * calls MainManger.setMainClick(true) and wires several ways to close. Every dismissal, whatever
 * caused it, goes through onDismiss, which hands isOk to the callback.
 */
package com.cymezo.literacy.user.dialog

import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import com.cymezo.literacy.R
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.view.RoundRelativeLayout
import com.cymezo.literacy.view.base.BaseBar
import com.cymezo.literacy.view.base.CircleSeekBar
import com.lxj.xpopup.core.CenterPopupView

/**
 * @name 家长验证弹窗
 */
class VerificationDialog(context: Context, verificationDialogCallBack: VerificationDialogCallBack) : CenterPopupView(context) {

    var mCallback: VerificationDialogCallBack? = verificationDialogCallBack
    /**
     * Becomes true only when a trace finishes at 0.8 or more. It is never reset, so it stays true
     * for this instance.
     */
    var isOk: Boolean = false

    override fun onCreate() {
        super.onCreate()
        MainManger.setMainClick(true)
        findViewById<ImageView>(R.id.close).setOnClickListener {
            MainManger.playClickSound(object :MainManger.CallBack{
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("弹出家长验证页", "点击关闭")
                    dismiss()
                }

            })
        }
        ExoPlayerHelperV2.playRawSound(R.raw.study_to_verification)

        // Tapping conRootLay or the popup view itself closes without a successful trace, so the
        // callback receives false unless an earlier trace already set isOk.
        findViewById<RelativeLayout>(R.id.conRootLay).setOnClickListener {
            APKUtil.trackSensorsDataAPI("弹出家长验证页", "点击关闭")
            dismiss()
        }
        // 拦截内容区域的点击，避免触发外层的关闭
        findViewById<RoundRelativeLayout>(R.id.lin).setOnClickListener {
        }
        setOnClickListener {
            APKUtil.trackSensorsDataAPI("弹出家长验证页", "点击关闭")
            dismiss()
        }
        findViewById<CircleSeekBar>(R.id.circleSeekBar).setProgressChange(object : BaseBar.ProgressChange {
            override fun onProgressChange(progress: Float) {
                Log.e("CircleSeekBar", "onProgressFish" + progress)
                findViewById<CircleSeekBar>(R.id.circleSeekBar).progress = progress
            }

            override fun onProgressFish(progress: Float) {
                findViewById<CircleSeekBar>(R.id.circleSeekBar).reSetProgress()
                // For example, a trace ending at 0.75 shows a retry toast and leaves the popup
                // open, while one ending at 0.85 sets isOk and dismisses. The bar is reset in both
                // cases.
                if (progress < 0.8){
                    Toast.makeText(context,"请重新再画一次",Toast.LENGTH_SHORT).show()
                }else{
                    isOk = true
                    dismiss()
                }
            }
        })

    }

    override fun onDismiss() {
        // The callback runs before the base teardown and gets false for every close path unless a
        // trace has reached the threshold.
        mCallback?.onVerificationallBack(isOk)
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.verification_dialog
    }


    interface VerificationDialogCallBack {
        fun onVerificationallBack(isOk: Boolean)
    }

}
