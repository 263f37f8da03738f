/*
 * Opens the word library: it logs an event, stops audio, marks that the main screen is leaving for
 * another activity, clears MainManger.mainClick, starts WordActivity and resets the role view
 * rotation.
 */
package com.cymezo.literacy.main

import android.content.Intent
import com.cymezo.literacy.R
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.WordActivity
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.view.CustomRecyclerView

class WordLibraryCallBack(private val activity: MainActivity) : MainManger.CallBack {
    override fun onCallBack() {
        APKUtil.trackSensorsDataAPI("首页", "进入字库")
        ExoPlayerHelperV2.stopAudioServer()
        ExoPlayerHelperV2.stopRawSound()
        CouponsManger.MainGoToOtherAc = true
        // mainClick is cleared before the new activity starts, unlike in BuyPlanCallBack, which
        // leaves it as it is.
        MainManger.mainClick = false
        activity.startActivity(Intent(activity, WordActivity::class.java))
        MainManger.roleViewRotation(activity.findViewById<CustomRecyclerView>(R.id.contentRecy),
            false
        )
    }
}
