/*
 * A centered popup asking the user to accept the user agreement and two privacy policies. Each
 * document name in the message is a clickable span that starts its own confirm-then-open flow.
 * SplanManger.isShowReminder is true while the popup is up, and both buttons and onDismiss set it
 * back to false. When mIsShow is true, the cancel button is hidden, so confirming is the only way
 * out.
 */
package com.cymezo.literacy.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.cymezo.literacy.R
import com.cymezo.literacy.SpUtil
import com.cymezo.literacy.base.BaseCenterPopupView
import com.cymezo.literacy.main.view.SplanManger
import com.cymezo.literacy.view.RoundTextView

class ReminderDialog(context: Context, var mCallback: ReminderDialogCallBack? = null,var mIsShow:Boolean = false) : BaseCenterPopupView(context){

    /**
     * The three spans are built once per dialog with the dialog's context. Their taps open dialogs
     * and pages from that context.
     */
    private val userPrivacyProtocolClickListener = UserPrivacyProtocolClickListener(context)
    private val childPrivacyProtocolClickListener = ChildPrivacyProtocolClickListener(context)
    private val userProtocolClickListener = UserProtocolClickListener(context)

    override fun onCreate() {
        super.onCreate()
        SplanManger.isShowReminder = true
        // Each setClickSpan applies to the segment appended just before it, so only the three
        // document names are clickable. create() writes the finished text into the TextView.
        SpanUtils.with(findViewById<TextView>(R.id.toast_msg))
            .append("感谢您的下载和使用，我们非常重视您的个人信息和隐私保护，为了更好的保障您的权益，在使用本产品前，请认真阅读《").append("用户协议").setClickSpan(userProtocolClickListener)
            .append("》、《").append("用户隐私政策").setClickSpan(userPrivacyProtocolClickListener).append("》、《").append("儿童用户隐私政策").setClickSpan(
                childPrivacyProtocolClickListener
            )
            .append("》的全部内容，同意并接受全部条款后即可开始使用我们的产品和服务。").create()





        if (mIsShow){
            findViewById<RoundTextView>(R.id.tv_cancel).setVisibility(View.GONE)
        }



        findViewById<RoundTextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            SplanManger.isShowReminder = false
            mCallback?.onCancel()
        }
        findViewById<RoundTextView>(R.id.tv_confirm).setOnClickListener {
            // Acceptance is saved as true under this key before the popup closes and the callback
            // runs.
            SpUtil.putBoolean("xx",true)
            dismiss()
            SplanManger.isShowReminder = false
            mCallback?.onConfimCallBack()
        }
    }

    /**
     * This also covers dismissals that do not come from the buttons, so the flag cannot stay true
     * after the popup closes.
     */
    override fun onDismiss() {
        SplanManger.isShowReminder = false
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.reminder_dialog
    }

    interface ReminderDialogCallBack{
        fun onCancel()
        fun onConfimCallBack()
    }



}
