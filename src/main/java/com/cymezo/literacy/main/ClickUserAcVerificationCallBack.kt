/*
 * Handles the verification result for entering the user area; a passed check leads either to
 * one-key login or straight to UserActivity, and a failed one only stops raw sound.
 */
package com.cymezo.literacy.main

import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.UserActivity
import com.cymezo.literacy.user.dialog.VerificationDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.user.util.SYLoginUtil

class ClickUserAcVerificationCallBack(private val activity: MainActivity) :
    VerificationDialog.VerificationDialogCallBack {
    override fun onVerificationallBack(isok: Boolean) {
        ExoPlayerHelperV2.stopRawSound()
        if (isok) {
            // One-key login is used only when no token is cached and SYLoginUtil reports it
            // available; a cached token, or no one-key login, takes the else branch.
            if (CacheUtil.getToken().isNullOrEmpty() && SYLoginUtil.isSyLoginLogin()) {
                APKUtil.trackSensorsDataAPI("首页", "进入一键登录")
                SYLoginUtil.goSYLogin(activity, activity.mCallback)
            } else {
                APKUtil.trackSensorsDataAPI("首页", "进入学习中心")
                UserActivity.startActivity(activity, 0, true)
            }
        }
    }
}
