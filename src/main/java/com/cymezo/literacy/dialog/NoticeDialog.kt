/*
 * A centered dialog with a title, content text and two buttons. Each button dismisses it and
 * reports to the optional callback, 2 for cancel and 1 for confirm. Call init first, because it
 * inflates the layout that setTitleStr and setContentStr search; then chain the setters and end
 * with showDialog.
 */
package com.cymezo.literacy.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.view.RoundTextView

class NoticeDialog(context: Context, var mCallback: CallBack? = null) : BaseDialog(context, R.style.BaseDialogStyle) {

    /**
     * init sets this to the dialog itself and dissMissDialog clears it. While it is null,
     * showDialog shows nothing and dissMissDialog does nothing.
     */
    var mDialog: NoticeDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun init(): NoticeDialog {
        mDialog = this
        setContentView(R.layout.notice_dialog)

        // Neither outside touches nor the back key close the dialog, so only the two buttons can
        // end it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        findViewById<RoundTextView>(R.id.tv_cancel).setOnClickListener {
            dissMissDialog()
            mCallback?.onCancel(2)
        }
        findViewById<RoundTextView>(R.id.tv_confirm).setOnClickListener {
            dissMissDialog()
            mCallback?.onCancel(1)
        }

        return this
    }


    fun setTitleStr(str: String): NoticeDialog {
        findViewById<TextView>(R.id.titleTv).setText(str)
        return this
    }

    fun setContentStr(str: String): NoticeDialog {
        findViewById<TextView>(R.id.contentTv).setText(str)
        return this
    }


    /**
     * Centers the window and sizes it to its content before showing it. Any exception, including a
     * null window hitting the !! check, is printed and swallowed, and then the dialog does not
     * appear.
     */
    fun showDialog() {
        try {
            val window = getWindow()!!
            window.setGravity(Gravity.CENTER)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setAttributes(lp)
            mDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Full-screen immersive mode is applied to the decor view while the window still cannot take
     * focus. Focus is allowed again only afterwards.
     */
    override fun show() {
        getWindow()!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()
        getWindow()!!.getDecorView().let {
            APKUtil.fullScreenImmersive(it)
        }
        getWindow()!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    /**
     * A second call finds mDialog null and has no effect.
     */
    fun dissMissDialog() {
        mDialog?.dismiss()
        mDialog = null
    }


    interface CallBack{
        fun onCancel(status: Int)
    }

}
