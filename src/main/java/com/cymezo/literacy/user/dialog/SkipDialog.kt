/*
 * Centered popup that plays a raw sound when it is created and stops it on dismiss. It reports
 * through CallBack.onCancel which of its two image buttons closed it.
 */
package com.cymezo.literacy.user.dialog

import android.content.Context
import android.widget.ImageView
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseCenterPopupView
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.util.APKUtil

/**
 * @name 跳字弹窗
 */
class SkipDialog(context: Context,callback: CallBack? = null) : BaseCenterPopupView(context) {

    var mCallback = callback
    /**
     * Raw sound played in onCreate. Set it before the popup is created; a value of 0 or less skips
     * playback.
     */
    var rid:Int = R.raw.user_skips_by_menber

    override fun onCreate() {
        super.onCreate()
        if (rid > 0){
            ExoPlayerHelperV2.playRawSound(rid)
        }
        // closeIv logs a tracking event and reports 0, while lookIv reports 1 without tracking.
        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
            APKUtil.trackSensorsDataAPI("跳字弹框","点击关闭")
            mCallback?.onCancel(0)
        }
        findViewById<ImageView>(R.id.lookIv).setOnClickListener {
            dismiss()
            mCallback?.onCancel(1)
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.skips_dialog
    }

    override fun onDismiss() {
        super.onDismiss()
        ExoPlayerHelperV2.stopRawSound()
    }
    interface CallBack {
        fun onCancel(status: Int)
    }

}
