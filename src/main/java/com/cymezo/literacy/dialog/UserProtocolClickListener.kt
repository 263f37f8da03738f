/*
 * A clickable text span for the user agreement. A tap shows a ReminderVerifiyDialog, and
 * confirming it opens the agreement in WebPageActivity.
 */
package com.cymezo.literacy.dialog

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.cymezo.literacy.R
import com.cymezo.literacy.common.web.WebPageActivity

internal class UserProtocolClickListener(
    private val context: Context
) : ClickableSpan() {

    override fun onClick(widget: View) {
        ReminderVerifiyDialog(context, object : ReminderVerifiyDialog.ReminderDialogCallBack {
            override fun onConfimCallBack() {
                // The millisecond time added to the query makes each confirmed open use a
                // different URL.
                WebPageActivity.actionStart(context, "http://docs.example/literacy_user_agreement/?time=${System.currentTimeMillis()}", "用户协议")
            }

        }).init()
            .showDialog()
    }

    /**
     * The span is drawn in the color_1665ff color without the usual link underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = context.resources.getColor(R.color.color_1665ff)
        ds.isUnderlineText = false
    }
}
