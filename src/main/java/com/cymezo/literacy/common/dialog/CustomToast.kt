/*
 * Centered popup that shows one message in the toast_msg text view of the common_custom_toast
 * layout, set once when the popup is created.
 */
package com.cymezo.literacy.common.dialog

import android.content.Context
import android.widget.TextView
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseCenterPopupView

class CustomToast(context: Context, msg: String) : BaseCenterPopupView(context) {

    var msg: String = msg

    companion object {
        private const val TAG = "CustomToast"
    }

    override fun onCreate() {
        super.onCreate()
        val textView = findViewById<TextView>(R.id.toast_msg)
        // A blank message shows as empty text.
        textView.text = if (msg.isNullOrBlank()) "" else msg
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_custom_toast
    }
}
