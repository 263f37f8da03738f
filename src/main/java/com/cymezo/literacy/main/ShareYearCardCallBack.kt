/*
 * Opens the year-card poster activity: it stops audio, logs an analytics event and starts
 * WebActivity with the string held in the tag of yearCouponsIv, a title and the flag 1.
 */
package com.cymezo.literacy.main

import android.widget.ImageView
import com.cymezo.literacy.R
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.mysign.WebActivity
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.util.APKUtil

class ShareYearCardCallBack(private val activity: MainActivity) : MainManger.CallBack {
    override fun onCallBack() {
        ExoPlayerHelperV2.stopAudioServer()
        ExoPlayerHelperV2.stopRawSound()
        APKUtil.trackSensorsDataAPI("首页", "点击分享海报领年卡活动入口")
        WebActivity.actionStart(activity,
            activity.findViewById<ImageView>(R.id.yearCouponsIv).tag.toString(),
            "领年卡活动",
            1
        )
    }
}
