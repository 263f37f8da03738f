/*
 * Popup reporting a purchase result with its redeem code. A type of 0 selects the first-purchase
 * title, and any other value selects the already-purchased title. The title text then becomes part
 * of the tracking labels for entering the popup and for each tap, so changing a title also changes
 * those event names. The copy link copies the shown code, and confirm closes the popup.
 */
package com.cymezo.literacy.user.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseCenterPopupView
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.view.RoundTextView

class CouponsBuyOneDialog(context: Context,var redeemCode:String?,var type:Int, var mCallback: CallBack? = null) :
    BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.coupons_buyone_dialog
    }

    override fun onCreate() {
        super.onCreate()
        if (type == 0) {
            findViewById<RoundTextView>(R.id.couponsBuyOneTitleTv).text = "恭喜您，购买成功！"
        }else{
            findViewById<RoundTextView>(R.id.couponsBuyOneTitleTv).text = "您已购买成功，无需重复购买。"
        }
        // The entry event reads the title set just above, so it must come after that assignment.
        APKUtil.trackSensorsDataAPI( "购买方案页","进入"+findViewById<RoundTextView>(R.id.couponsBuyOneTitleTv).text+"页")
        findViewById<RoundTextView>(R.id.couponsBuyOneCardTv).text = redeemCode
        // In SpanUtils a style applies to the last appended segment, so only the middle sentence
        // is colored.
        SpanUtils.with(findViewById<TextView>(R.id.couponsBuyOneContextTv))
            .append("*兑换码有效期为一年，")
            .append("建议复制或截图保存至手机作为备份，").setForegroundColor(Color.parseColor("#FF6112"))
            .append("以防丢失； 如有丢失，自行负责;").create()
        // Plain assignment replaces the paint flags with underline alone, so the label is drawn
        // like a link.
        findViewById<TextView>(R.id.couponsBuyOneCopyTv).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.couponsBuyOneCopyTv).setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI( findViewById<RoundTextView>(R.id.couponsBuyOneTitleTv).text.toString()+"页","点击复制")
                    // The code is read back from the view, not from redeemCode, so the copy
                    // matches what is displayed.
                    val contentCode = findViewById<RoundTextView>(R.id.couponsBuyOneCardTv).text.toString()
                    APKUtil.copyContentToClipboard(contentCode, context, 0)

                }

            })
        }
        findViewById<TextView>(R.id.couponsBuyOneBntTv).setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI( findViewById<RoundTextView>(R.id.couponsBuyOneTitleTv).text.toString()+"页","点击确认")
                    dismiss()
                }

            })
        }
    }

    interface CallBack {
        fun onCancel(status: Int)
    }
}
