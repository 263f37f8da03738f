/*
 * Centre popup offering two choices. Each one dismisses the popup and then reports a status to the
 * callback: 0 from the close icon, 1 from the look icon. A prompt sound plays on create and is
 * stopped on dismiss.
 */
package com.cymezo.literacy.user.dialog

import android.content.Context
import android.widget.ImageView
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseCenterPopupView
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class OpenSkipDialog(context: Context, callback: CallBack? = null) : BaseCenterPopupView(context) {
    var mCallback: CallBack? = callback


    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.closeIv).apply {
            setOnClickListener {
                dismiss()
                mCallback?.onCancel(0)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)

            }

        }
        findViewById<ImageView>(R.id.lookIv).apply {
            setOnClickListener {
                dismiss()
                mCallback?.onCancel(1)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        // Starts when the popup is created; onDismiss stops it whichever button closed the popup.
        ExoPlayerHelperV2.playRawSound(R.raw.user_open_skip)

    }
    override fun onDismiss() {
        super.onDismiss()
        ExoPlayerHelperV2.stopRawSound()

    }

    override fun getImplLayoutId(): Int {
        return R.layout.open_skips_dialog
    }

    interface CallBack {
        fun onCancel(status: Int)
    }
}
