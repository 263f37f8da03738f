/*
 * A clickable text span for the user privacy policy. A tap first shows a ReminderVerifiyDialog,
 * and only its confirm callback opens the policy page in WebPageActivity.
 */
package com.cymezo.literacy.dialog

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.cymezo.literacy.R
import com.cymezo.literacy.common.web.WebPageActivity

/**
 *     desc   : 用户隐私
 */
internal class UserPrivacyProtocolClickListener(
    private val context: Context
) : ClickableSpan() {

    override fun onClick(widget: View) {

        ReminderVerifiyDialog(context, object : ReminderVerifiyDialog.ReminderDialogCallBack {
            override fun onConfimCallBack() {
                // Unlike the other two document spans, this URL gets no time value, so every tap
                // opens the same address.
                WebPageActivity.actionStart(context, "https://agreements.example/agreement.html?mark=b7c677c044c509ab0be03b4e1", "用户隐私政策")
            }

        }).init()
            .showDialog()


    }

    /**
     * The span takes the color_1665ff color and drops the default underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = context.resources.getColor(R.color.color_1665ff)
        ds.isUnderlineText = false
    }
}
