/*
 * Shows a certificate dialog that cannot be cancelled, filled with a styled title and name from a
 * TaskScheduleBean plus today's date, in full-screen immersive mode. Call init() before
 * showDialog(): init() stores the instance in mDialog, and showDialog() and dissMissDialog() act
 * only through that field. The close button dismisses the dialog and reports onCancel(0) to the
 * optional callback.
 */
package com.cymezo.literacy.mysign

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseDialog
import com.cymezo.literacy.common.network.response.TaskScheduleBean
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.mysign.utils.MyDateUtils
import com.cymezo.literacy.user.util.APKUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class GetCertificateDialog(
    var activity: Activity,
    var taskScheduleBean: TaskScheduleBean? = null,
    var mCallback: CallBack? = null
) : BaseDialog(activity, R.style.BaseDialogStyle) {
    companion object

    /**
     * Set by init() and cleared by dissMissDialog(); while it is null, showDialog() and
     * dissMissDialog() do nothing.
     */
    var mDialog: GetCertificateDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns this so calls can be chained as init().showDialog(). Outside taps and back presses
     * cannot close the dialog, so the close icon is the only way out.
     */
    fun init(): GetCertificateDialog {
        mDialog = this
        setContentView(R.layout.dialog_get_certificate)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val getCertCloseIv=findViewById<ImageView>(R.id.getCertCloseIv)
        getCertCloseIv.setOnClickListener { view ->
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    dissMissDialog()
                    mCallback?.onCancel(0)
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        initData()
        return this
    }

    /**
     * Each setForegroundColor or setFontProportion styles the text appended just before it, so the
     * day count and the character total get the darker color and the total is 1.2 times larger.
     * With no bean, the title and name keep the layout's text, but the date line is always
     * written.
     */
    private fun initData(){
        val taskScheduleBean = this.taskScheduleBean
        val getTitleTv=findViewById<TextView>(R.id.getTitleTv)
        if (taskScheduleBean!=null){
            SpanUtils.with(getTitleTv)
                .append("        你已成功连续完成任务 ")
                .setForegroundColor(Color.parseColor("#677CA4"))
                .append("${taskScheduleBean.keep_days}")
                .setForegroundColor(Color.parseColor("#435A86"))
                .append(" 天，共学习汉字 ")
                .setForegroundColor(Color.parseColor("#677CA4"))
                .append("${taskScheduleBean.learning_total} ")
                .setForegroundColor(Color.parseColor("#435A86"))
                .setFontProportion(1.2f)
                .append("个，被评为")
                .setForegroundColor(Color.parseColor("#677CA4"))
                .create()
            findViewById<TextView>(R.id.getCertNameTv).text="${taskScheduleBean.name}"
        }
        findViewById<TextView>(R.id.getTime).text="滑板车识字App\n"+MyDateUtils.getDateCh()
    }

    fun showDialog() {
        try {
            // window!! throws when there is no window; that and any other exception are printed,
            // and the dialog stays hidden.
            val window = window!!
            window.setGravity(Gravity.CENTER)
            val wl = window.attributes
            wl.width = WindowManager.LayoutParams.WRAP_CONTENT
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = wl
            // This goes through the overridden show() below. It does nothing before init() or
            // after dissMissDialog().
            mDialog?.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Afterwards mDialog is null, so showing the dialog again needs another init().
     */
    fun dissMissDialog() {
        mDialog?.dismiss()
        mDialog = null
    }

    override fun show() {
        // The full-screen flag is set before super.show() so the window opens without the status
        // bar; immersive mode is applied to the decor view once it is shown.
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.show()
        val decorView: View = window!!.decorView
        APKUtil.fullScreenImmersive(decorView)
        // Clears FLAG_NOT_FOCUSABLE so the dialog window can take focus and key input.
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    interface CallBack {
        fun onCancel(status: Int)
    }
}
