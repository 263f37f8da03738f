/*
 * Pop-up telling the child that the task failed, with a styled message and a customer-service line
 * whose account part copies Config.CUSTOMER_STR to the clipboard when tapped. Closing it sets
 * isShowFailDialog to false in the cached task and then dismisses. BaseCenterPopupView inflates
 * the layout named by getImplLayoutId(), and onCreate() looks up the views in it.
 */
package com.cymezo.literacy.mysign

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.cymezo.literacy.Config
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseCenterPopupView
import com.cymezo.literacy.common.network.response.ScheduleResponse
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.util.APKUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class MainSignInFailDialog(context: Context) :
    BaseCenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        val signFailCloseImgV = findViewById<ImageView>(R.id.signFailClose)
        signFailCloseImgV.setOnClickListener { view ->
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    // When no task is cached, a new ScheduleResponse is created, flagged and
                    // stored, so the flag is saved either way.
                    val task = CacheUtil.getTask() ?: ScheduleResponse()
                    task.isShowFailDialog = false
                    CacheUtil.setTask(task)
                    dismiss()
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        val signFailMsg = findViewById<TextView>(R.id.signFailMsg)
        // setClickSpan attaches clickListener only to the second appended part, the account text,
        // and not to the first sentence.
        SpanUtils.with(signFailMsg)
            .append("如有疑问，请联系客服。")
            .append("（微信号:${Config.CUSTOMER_STR}）")
            .setClickSpan(clickListener)
            .create()

        val signFailTv = findViewById<TextView>(R.id.signFailTv)
        // Each color or size call styles the segment appended just before it; the "0" is drawn 1.5
        // times larger in orange.
        SpanUtils.with(signFailTv)
            .append("小朋友，你参加的")
            .setForegroundColor(Color.parseColor("#6B7CA4"))
            .append("0").setFontProportion(1.5f)
            .setForegroundColor(Color.parseColor("#FF763A"))
            .append("元领年卡")
            .setForegroundColor(Color.parseColor("#FF763A"))
            .append("活动任务失败了哦～")
            .setForegroundColor(Color.parseColor("#6B7CA4"))
            .create()
    }

    /**
     * Initialized when the object is built, so it already exists when onCreate() attaches it.
     */
    private val clickListener: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The copy runs from the click-sound callback and only when context is non-null.
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    context?.let {
                        APKUtil.copyContentToClipboard(Config.CUSTOMER_STR.toString(), it)
                    }
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        // Draws the link underlined on a white background; blue is set only when context is
        // non-null, otherwise the paint keeps its incoming color.
        override fun updateDrawState(ds: TextPaint) {
            context?.let {
                ds.color = Color.parseColor("#6990FF")
            }
            ds.linkColor = Color.parseColor("#ffffffff")
            ds.bgColor = Color.parseColor("#ffffffff")
            ds.isUnderlineText = true
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * The layout must contain signFailClose, signFailMsg and signFailTv, which onCreate() looks
     * up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sign_in_fail
    }
}
