/*
 * Handles the buy-plan click on the main screen: it halts audio, marks in CouponsManger that the
 * main screen is leaving for another activity, logs an analytics event, opens UserActivity and
 * resets the role view rotation on the content list.
 */
package com.cymezo.literacy.main

import com.cymezo.literacy.R
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.UserActivity
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.view.CustomRecyclerView

class BuyPlanCallBack(private val activity: MainActivity) : MainManger.CallBack {
    override fun onCallBack() {
        // Both the audio service and the raw sound are stopped, so nothing keeps playing once the
        // next screen opens.
        ExoPlayerHelperV2.stopAudioServer()
        ExoPlayerHelperV2.stopRawSound()
        CouponsManger.MainGoToOtherAc = true
        APKUtil.trackSensorsDataAPI("首页", "点击购买方案")
        UserActivity.startActivity(activity, 2, false, 1)
        MainManger.roleViewRotation(activity.findViewById<CustomRecyclerView>(R.id.contentRecy),
            false
        )
    }
}
