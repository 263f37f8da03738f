/*
 * Shows a centered dialog with a code image and its description, and hands the rendered image back
 * as a bitmap when the save button is tapped. Callers must run init() first, then setData(), then
 * showDialog(), because init() inflates the layout and stores this instance in mDialog, which
 * showDialog() and dissMissDialog() act through. The show() override keeps the host's immersive
 * mode while the window appears.
 */
package com.cymezo.literacy.user.dialog

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseDialog
import com.cymezo.literacy.common.network.response.QrcodeBean
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.view.RoundTextView

class CodeDialog(context: Context, var mCallback: CallBack? = null) :
    BaseDialog(context, R.style.BaseDialogStyle) {
    var mDialog: CodeDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun init(): CodeDialog {
        mDialog = this
        setContentView(R.layout.code_dialog)
        // The save action runs only once the click sound callback fires, and then reports status 1
        // with the bitmap.
        findViewById<RoundTextView>(R.id.saveBnt).setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI(findViewById<TextView>(R.id.codeTv).text.toString(),"点击保存二维码到手机")
                    // Enabling the drawing cache makes drawingCache return what the ImageView
                    // currently renders.
                    findViewById<ImageView>(R.id.codeIv).isDrawingCacheEnabled = true
                    val bitmap = findViewById<ImageView>(R.id.codeIv).drawingCache
                    mCallback?.onCancel(1, bitmap)
                }

            })
        }
        return this

    }

    fun setData(qrcodeBean: QrcodeBean?): CodeDialog {
        if (qrcodeBean != null) {
            findViewById<TextView>(R.id.codeTv).text = qrcodeBean.description

            // Glide loads asynchronously into the ImageView, so a save tapped before loading
            // finishes captures whatever is drawn at that moment.
            Glide.with(findViewById<ImageView>(R.id.codeIv)).load(qrcodeBean.qr_code)
                .into(findViewById<ImageView>(R.id.codeIv))
        }
        return this

    }

    fun showDialog() {
        try {
            // If there is no window, the exception is caught below and logged, and the dialog is
            // not shown.
            val window = this.window!!
            window.setGravity(Gravity.CENTER)
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setAttributes(attributes)
            // This goes through mDialog, so nothing is shown unless init() has run.
            mDialog?.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun show() {
        // Not focusable while showing so the immersive mode is kept
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()

        // Immersive flags are applied to the decor view only after super.show(), once the window
        // is attached.
        val decorView = window!!.decorView
        APKUtil.fullScreenImmersive(decorView)
        // Clearing the flag afterwards lets the dialog take input again.
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    fun dissMissDialog() {
        mDialog?.dismiss()
        // After this, showDialog() does nothing until init() runs again.
        mDialog = null
    }

    interface CallBack {
        fun onCancel(status: Int, bitmap: Bitmap)
    }


}
