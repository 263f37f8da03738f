/*
 * Handles a click on the new-user countdown offer: it stops both kinds of playback, logs an
 * analytics event and hands the activity and its content list to CouponsManger.gotoLoginAc.
 */
package com.cymezo.literacy.main

import com.cymezo.literacy.R
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.view.CustomRecyclerView

class NewUserCountdownCallBack(private val activity: MainActivity) : MainManger.CallBack {
    override fun onCallBack() {
        ExoPlayerHelperV2.stopAudioServer()
        ExoPlayerHelperV2.stopRawSound()
        APKUtil.trackSensorsDataAPI("首页", "点击新人立减30倒计时")
        val manger = CouponsManger
        manger.gotoLoginAc(activity,
            activity.findViewById<CustomRecyclerView>(R.id.contentRecy)
        )
    }
}
