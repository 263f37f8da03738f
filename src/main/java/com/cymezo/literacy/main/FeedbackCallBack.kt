/*
 * Logs the feedback click, then shows a VerificationDialog inside an XPopup without status or
 * navigation bar; FeedbackVerificationCallBack decides whether the feedback screen opens.
 */
package com.cymezo.literacy.main

import android.graphics.Color
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.dialog.VerificationDialog
import com.cymezo.literacy.user.util.APKUtil
import com.lxj.xpopup.XPopup

class FeedbackCallBack(private val activity: MainActivity) : MainManger.CallBack {
    override fun onCallBack() {
        // The event is recorded on the click itself, before and regardless of whether verification
        // later succeeds.
        APKUtil.trackSensorsDataAPI("首页", "点击反馈")
        XPopup.Builder(activity)
            .hasNavigationBar(false)
            .hasStatusBar(false)
            .navigationBarColor(Color.parseColor("#00000000"))
            .isDestroyOnDismiss(true)
            .hasNavigationBar(false)
            .hasStatusBar(false)
            .navigationBarColor(Color.parseColor("#00000000"))
            .asCustom(
                VerificationDialog(
                    activity,
                    FeedbackVerificationCallBack(activity)
                )
            ).show()
    }
}
