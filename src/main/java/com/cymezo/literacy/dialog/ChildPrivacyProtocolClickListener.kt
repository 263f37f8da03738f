/*
 * A clickable text span for the children's privacy policy. Tapping it shows a
 * ReminderVerifiyDialog, and the policy page opens in WebPageActivity only from that dialog's
 * confirm callback.
 */
package com.cymezo.literacy.dialog

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.cymezo.literacy.R
import com.cymezo.literacy.common.web.WebPageActivity

/**
 *     desc   : 儿童隐私
 */
internal class ChildPrivacyProtocolClickListener(
    private val context: Context
) : ClickableSpan() {

    override fun onClick(widget: View) {
        ReminderVerifiyDialog(context, object : ReminderVerifiyDialog.ReminderDialogCallBack {
            override fun onConfimCallBack() {
                // The current time in milliseconds is added as a query value, so each confirmed
                // tap opens a different URL.
                WebPageActivity.actionStart(context, "http://docs.example/children_privacy/?time=${System.currentTimeMillis()}", "儿童用户隐私政策")
            }

        }).init()
            .showDialog()
    }

    /**
     * Replaces the default link look: the span is drawn in the color_1665ff color with no
     * underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = context.resources.getColor(R.color.color_1665ff)
        ds.isUnderlineText = false
    }
}
