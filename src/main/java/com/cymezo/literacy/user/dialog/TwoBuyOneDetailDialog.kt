/*
 * Centered popup that shows an activity detail image and closes from a single button. It loads
 * ActivityBean.activity_detail into pop_bg_iv with Glide. A click sound runs before the close is
 * tracked and the popup is dismissed.
 */
package com.cymezo.literacy.user.dialog

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseCenterPopupView
import com.cymezo.literacy.common.network.response.ActivityBean
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.util.APKUtil

/**
 * @name 买一送一活动详情弹窗
 */
class TwoBuyOneDetailDialog(context: Context, mCallback: CallBack? = null, activityBean: ActivityBean? = null) : BaseCenterPopupView(context) {

    var mCallback = mCallback
    var activityBean = activityBean
    override fun onCreate() {
        super.onCreate()
        // With no activityBean, pop_bg_iv keeps whatever the twobuyone_dialog layout gives it.
        // Otherwise Glide loads activity_detail into it, with the request tied to that view's
        // lifecycle.
        if (activityBean !=null){
            Glide.with(findViewById<ImageView>(R.id.pop_bg_iv)).load(activityBean!!.activity_detail).into(findViewById<ImageView>(R.id.pop_bg_iv))
        }
        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            // The tracking event and the dismiss run inside the playClickSound callback, not
            // directly in the click handler.
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    APKUtil.trackSensorsDataAPI("买一送一活动详情页","点击关闭")
                    dismiss()
                }
            })
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.twobuyone_dialog
    }

    interface CallBack {
        fun onCancel(status: Int)
    }


}
