/*
 * Centre popup with a close icon, a tappable background and an action button. Each one dismisses
 * the popup, re-enables main-screen clicks through MainManger.setMainClick(true) and reports a
 * status to the callback: 0 for the close icon and the background, 1 for the action button.
 * onDismiss also reports 0 on its own.
 */
package com.cymezo.literacy.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout

import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseCenterPopupView
import com.cymezo.literacy.main.view.MainManger

@SuppressLint("ViewConstructor")
class StudyByStepDialog(
    context: Context,
    var mCallback: CallBack? = null
) : BaseCenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivColse).setOnClickListener {
            dismiss()
            MainManger.setMainClick(true)
            mCallback?.onCancel(0)
        }
        // 点击背景退出
        findViewById<RelativeLayout>(R.id.conRootLay).setOnClickListener {
            dismiss()
            MainManger.setMainClick(true)
            mCallback?.onCancel(0)
        }
        // The empty listener makes the image clickable, so taps on it are consumed there and do
        // not act as background taps.
        findViewById<ImageView>(R.id.image).setOnClickListener {

        }
        findViewById<ImageView>(R.id.ivBnt).setOnClickListener {
            dismiss()
            MainManger.setMainClick(true)
            mCallback?.onCancel(1)
        }

    }


    override fun getImplLayoutId(): Int {
        return R.layout.study_by_step_dialog
    }

    interface CallBack {
        fun onCancel(status: Int)
    }

    /**
     * Reports status 0 whenever dismissal reaches here, separately from the status each button
     * handler has already sent.
     */
    override fun onDismiss() {
        Log.e("StudyByStepDialog", ">>>>>>")
        mCallback?.onCancel(0)
        super.onDismiss()
    }

}
