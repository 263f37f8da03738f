/*
 * Completes the feedback flow after verification: raw sound stops in every case, and only a passed
 * check logs an event and starts FacebookActivity.
 */
package com.cymezo.literacy.main

import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.FacebookActivity
import com.cymezo.literacy.user.dialog.VerificationDialog
import com.cymezo.literacy.user.util.APKUtil

class FeedbackVerificationCallBack(private val activity: MainActivity) :
    VerificationDialog.VerificationDialogCallBack {
    override fun onVerificationallBack(isok: Boolean) {
        ExoPlayerHelperV2.stopRawSound()
        if (isok) {
            APKUtil.trackSensorsDataAPI("首页", "进入反馈")
            FacebookActivity.startActivity(activity)
        }
    }
}
