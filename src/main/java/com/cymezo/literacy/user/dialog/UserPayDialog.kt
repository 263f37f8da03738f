/*
 * Centered popup that inflates user_pay_dialog. Its only wired control, dialog_close, dismisses
 * it, and since it has no callback, callers get no result from it.
 */
package com.cymezo.literacy.user.dialog

import android.content.Context
import android.widget.TextView
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseCenterPopupView

/**
 * @name 支付弹窗
 */
class UserPayDialog(context: Context) : BaseCenterPopupView(context) {


    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.dialog_close).setOnClickListener {
            dismiss()
        }

    }


    override fun getImplLayoutId(): Int {
        return R.layout.user_pay_dialog
    }


}
