/*
 * Centered popup with a message, cancel and confirm buttons, and a close icon. Builder setters
 * only save text, colors and visibility flags in fields, and onCreate applies them once, so they
 * must be set before the popup is created. Each button dismisses the popup and then reports a
 * status to CallBack: 0 for cancel, 1 for confirm, 2 for close. A tap on the backdrop dismisses
 * with no callback.
 */
package com.cymezo.literacy.user.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseCenterPopupView
import com.cymezo.literacy.view.RoundTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BackDialog(mcontext: Context, var mCallback: CallBack?=null):BaseCenterPopupView(mcontext) {
    /** 确定按钮*/
    var confirmStr:String?=null
    /** 取消按钮*/
    var cancelStr:String?=null
    /** 提示信息*/
    var textInfoStr:String?=null
    /** 确定文字颜色*/
    var confirmColor = 0
    /**
     * 0 means unset; it is applied through the RoundTextView delegate, so a color whose value is 0
     * cannot be asked for.
     */
    var confirmBgColor = 0
    /** 取消文字颜色*/
    var cancelTextColor= 0
    var cancelBgColor= 0

    /**
     * Keys are 0 cancel, 1 confirm and 2 close icon; any other key is ignored. A button with no
     * key keeps the layout's visibility.
     */
    var typeIds:HashMap<Int,Boolean> = HashMap()

    interface CallBack{
        /** status：0   取消  1：确定 2：返回*/
        fun onCancel(status:Int)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.back_dialog
    }


    override fun onCreate() {
        super.onCreate()

        // A tap on the backdrop only dismisses, with no status sent.
        findViewById<RelativeLayout>(R.id.dialogRoot).setOnClickListener{
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Giving the panel its own listener makes it clickable, so taps inside it do not reach the
        // backdrop's dismiss.
        findViewById<RelativeLayout>(R.id.dialogView).setOnClickListener{
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The popup is dismissed before the callback runs, so the callback always sees a closed
        // dialog.
        findViewById<RoundTextView>(R.id.cancel).setOnClickListener{
            dismiss()
            mCallback?.onCancel(0)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<RoundTextView>(R.id.confirm).setOnClickListener{
            dismiss()
            mCallback?.onCancel(1)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<ImageView>(R.id.closeIv).setOnClickListener{
            dismiss()
            mCallback?.onCancel(2)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // A null field leaves the layout's own text as it is.
        if (textInfoStr!=null){
            findViewById<TextView>(R.id.textInfo).text=textInfoStr
        }
        if (confirmStr!=null){
            findViewById<RoundTextView>(R.id.confirm).text=confirmStr
        }
        if (cancelStr!=null){
            findViewById<RoundTextView>(R.id.cancel).text=cancelStr
        }
        if (confirmColor!=0){
            findViewById<RoundTextView>(R.id.confirm).setTextColor(confirmColor)
        }
        if (confirmBgColor!=0){
            findViewById<RoundTextView>(R.id.confirm).delegate.setBackgroundColor(confirmBgColor)
        }
        if (cancelTextColor!=0){
            findViewById<RoundTextView>(R.id.cancel).setTextColor(cancelTextColor)
        }
        if (cancelBgColor!=0){
            findViewById<RoundTextView>(R.id.cancel).delegate.setBackgroundColor(cancelBgColor)
        }
        // Visibility flags are applied last, after text and colors.
        for (entry in typeIds.entries) {
            System.out.print("key:" + entry.key  + "...value:" + entry.value)
            when(entry.key){
                0->{findViewById<RoundTextView>(R.id.cancel).visibility=if (entry.value) View.VISIBLE else View.GONE}
                1->{findViewById<RoundTextView>(R.id.confirm).visibility=if (entry.value) View.VISIBLE else View.GONE}
                2->{findViewById<ImageView>(R.id.closeIv).visibility=if (entry.value) View.VISIBLE else View.GONE}
            }
        }
    }

    /** status：0   取消  1：确定 2：返回*/
    fun setButtonVisbile(type:Int,visbile:Boolean): BackDialog {
        // A second call with the same type overwrites the first. It returns this for chaining, as
        // in setButtonVisbile(2, false).setTextInfo(msg), which hides the close icon.
        typeIds[type] = visbile
        return this
    }

    fun setTextInfo(str:String): BackDialog {
        textInfoStr = str
        return this
    }

    fun setConfirm(str:String): BackDialog {
        confirmStr = str
        return this
    }

    fun setCancel(str:String): BackDialog {
        cancelStr = str
        return this
    }
    /**
     * The value goes straight to setTextColor, so it must be a resolved color int, not a resource
     * id.
     */
    fun setConfirmColor_2(colorId:Int): BackDialog {
        confirmColor = colorId
        return this
    }
    fun setConfirmBgColor_2(colorId:Int): BackDialog {
        confirmBgColor = colorId
        return this
    }
    fun setCancelTextColor_2(colorId:Int): BackDialog {
        cancelTextColor = colorId
        return this
    }
    fun setCancelBgColor_2(colorId:Int): BackDialog {
        cancelBgColor = colorId
        return this
    }
}
