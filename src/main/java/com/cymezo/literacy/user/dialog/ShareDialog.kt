/*
 * Bottom-anchored, full-width sheet with three tappable items; it reports which one was tapped
 * through CallBack.onCancel. Callers build it with init(), which inflates share_dialog, wires the
 * listeners and stores the dialog in mDialog. They then call showDialog(), which sizes the window
 * and shows the dialog through mDialog. Each tap goes through MainManger.playClickSound, whose
 * callback dismisses the sheet and then passes a status code.
 */
package com.cymezo.literacy.user.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseDialog
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.view.RoundTextView

/**
 * @name 分享社交平台弹窗
 */
class ShareDialog(context: Context, callback: CallBack? = null) : BaseDialog(context, R.style.ActionSheetDialogStyle) {

    var mCallback = callback
    /**
     * Self-reference that init sets and dissMissDialog clears; showDialog and dissMissDialog act
     * only while it is non-null.
     */
    var mDialog: ShareDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun init(): ShareDialog {
        mDialog = this
        setContentView(R.layout.share_dialog)
        // Status codes are 0 for lin_weixi, 1 for lin_friend and 2 for tv_cancel, and the dialog
        // is always dismissed before the callback runs.
        findViewById<LinearLayout>(R.id.lin_weixi).setOnClickListener {
            MainManger.playClickSound(object :MainManger.CallBack{
                override fun onCallBack() {
                    dissMissDialog()
                    mCallback?.onCancel(0)
                }

            })
        }
        findViewById<LinearLayout>(R.id.lin_friend).setOnClickListener {
            MainManger.playClickSound(object :MainManger.CallBack{
                override fun onCallBack() {
                    dissMissDialog()
                    mCallback?.onCancel(1)
                }

            })

        }
        findViewById<RoundTextView>(R.id.tv_cancel).setOnClickListener {
            MainManger.playClickSound(object :MainManger.CallBack{
                override fun onCallBack() {
                    dissMissDialog()
                    mCallback?.onCancel(2)
                }

            })
        }
        return this
    }

    /**
     * Call init() first, because without it mDialog is null and nothing is shown; the same holds
     * after dissMissDialog. Any exception from the window setup is printed, not thrown.
     */
    fun showDialog() {
        try {
            val window = this@ShareDialog.window
            window!!.setGravity(Gravity.BOTTOM)  //底部
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.attributes = params
            mDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show() {
        // The window stays unfocusable until super.show() and the immersive call on the decor view
        // are done, and only then becomes focusable again, so this order must be kept.
        window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        val decorView = window!!.decorView;
        APKUtil.fullScreenImmersive(decorView);
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    fun dissMissDialog(){
        mDialog?.dismiss()
        mDialog = null
    }

    interface CallBack {
        fun onCancel(status: Int)
    }

}
