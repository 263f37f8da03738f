/*
 * Builds and shows a report dialog from a ReportRespone: one inflated row per entry, plus the
 * report's date and name. Back press and outside touch cannot cancel it, so the user leaves
 * through the close icon, which plays the click sound, dismisses and reports status 2. init()
 * fills the view and sets mDialog; showDialog() then sizes the window and shows through mDialog.
 */
package com.cymezo.literacy.user.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseDialog
import com.cymezo.literacy.common.network.response.ReportRespone
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.util.APKUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 用户数据报告弹框
 */
class ReportDialog(activity: Activity,
                   reportDataBean: ReportRespone?,
                   callback: CallBack? = null)
    : BaseDialog(activity, R.style.BaseDialogStyle) {


    var mDialog: ReportDialog? = null
    var activity: Activity = activity
    var reportDataBean: ReportRespone? = reportDataBean
    var mCallback: CallBack? = callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    fun init(): ReportDialog {
        this.apply {
            mDialog = this
            setContentView(R.layout.report_dialog)
            setCanceledOnTouchOutside(false)
            setCancelable(false)

            findViewById<ImageView>(R.id.reportClose).setOnClickListener {
                MainManger.playClickSound(object : MainManger.CallBack {
                    override fun onCallBack() {

                        dissMissDialog()
                        mCallback?.onCancel(2)

                    }

                })
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // A null report or a null data list adds no rows. A null report also leaves the date
            // and name views unchanged.
            reportDataBean?.apply {
                // Rows are appended in list order. For grade "A" and range "1-10" the grade text
                // reads "A (1-10)", and the count shows learn_num.
                this.data?.forEachIndexed { _, bean ->
                    val view=LayoutInflater.from(context).inflate(R.layout.item_dialog_resport, null)
                    view.findViewById<TextView>(R.id.dialogGrade).text=bean.grade+" (${bean.range})"
                    view.findViewById<TextView>(R.id.dialogCountTv).text="${bean.learn_num}"
                    findViewById<LinearLayout>(R.id.reportDialogLay).addView(view)
                }
                findViewById<TextView>(R.id.userWorddate).text="${this.date}"
                findViewById<TextView>(R.id.resportNameTv).text="${this.name}"

            }

        }
        return this
    }

    /**
     * 界面展示
     */
    fun showDialog() {
        try {
            val window = window!!
            window.setGravity(Gravity.CENTER)
            val layoutParams = window.attributes
            // Full screen width but only as tall as the content, centred on screen.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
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

    override fun show() {
        // The same flag value is set just before super.show() and cleared once the decor view has
        // been made immersive, so it applies only while the window first appears.
        window!!.addFlags(8)
        super.show()
        window!!.decorView.let {
            APKUtil.fullScreenImmersive(it)
        }
        window!!.clearFlags(8)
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
