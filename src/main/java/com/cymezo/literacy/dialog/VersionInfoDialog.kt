/*
 * Popup that shows the message mStr with cancel and confirm buttons. If ismForce is true, the
 * cancel button is hidden and confirm keeps the popup open: its label changes to a waiting message
 * and it stops taking taps. Otherwise confirm dismisses the popup. In both cases confirm then
 * calls onConfimCallBack.
 */
package com.cymezo.literacy.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseCenterPopupView
import com.cymezo.literacy.view.RoundTextView

@SuppressLint("ViewConstructor")
class VersionInfoDialog(
    context: Context,
    var mStr: String?,
    var ismForce: Boolean?,
    var mCallback: ReminderDialogCallBack? = null
) : BaseCenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.toast_msg).text = mStr
        // A null ismForce counts as not forced, so cancel stays visible.
        if (ismForce==true) {
            findViewById<RoundTextView>(R.id.tv_cancel).visibility=GONE
        }

        findViewById<RoundTextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<RoundTextView>(R.id.tv_confirm).setOnClickListener {
             if (ismForce != true) {
                 dismiss()
             } else {
                 findViewById<RoundTextView>(R.id.tv_confirm).text = "新版本下载中，请等待..."
                 // Turning clickability off keeps repeated taps from firing the callback again
                 // while the popup stays open.
                 findViewById<RoundTextView>(R.id.tv_confirm).isClickable =false
             }
            // This runs after either branch, so the callback fires both when the popup closes and
            // when it stays open.
            mCallback?.onConfimCallBack()

        }


    }


    override fun getImplLayoutId(): Int {
        return R.layout.version_info_dialog
    }


    interface ReminderDialogCallBack {
        fun onConfimCallBack()
    }
}
