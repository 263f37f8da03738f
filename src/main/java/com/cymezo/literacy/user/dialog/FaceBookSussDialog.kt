/*
 * Shows a small centred confirmation dialog that closes itself two seconds after init(). init()
 * must run before showDialog(), because it sets mDialog, the reference that both showing and
 * dismissing go through.
 */
package com.cymezo.literacy.user.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseDialog
import com.cymezo.literacy.view.RoundLinearLayout

class FaceBookSussDialog(context: Context, callback: CallBack? = null) :
    BaseDialog(context, R.style.BaseDialogStyle) {


    var mDialog: FaceBookSussDialog? = null
    var mCallback: CallBack? = callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    fun init(): FaceBookSussDialog {
        this.apply {
            mDialog = this
            setContentView(R.layout.facebook_suss_dialog)
            setCanceledOnTouchOutside(false)
            findViewById<RoundLinearLayout>(R.id.facebook_dialog_root)?.apply {
                // The delayed dismiss is posted on the root view. Since dissMissDialog clears
                // mDialog, a second call does nothing.
                postDelayed({dissMissDialog()},2000)
            }
        }
        return this
    }

    /**
     * 界面展示
     */
    fun showDialog() {
        try {
            // window!! throws when there is no window. Any exception here is printed and the
            // dialog is not shown.
            val window = window!!
            window.setGravity(Gravity.CENTER_VERTICAL)
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams

            mDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 界面销毁
     */
    fun dissMissDialog() {
        mDialog?.dismiss()
        mDialog = null
    }


    /**
     * 按钮回调
     */
    interface CallBack {

        /**
         * 取消按钮回调
         */
        fun onCancel(status: Int)
    }
}
