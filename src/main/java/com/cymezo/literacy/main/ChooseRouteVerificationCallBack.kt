/*
 * Receives the verification result for the route chooser; on success it stops audio, logs an
 * analytics event, toggles the mainChooseLay panel and sets MainManger.mainClick back to true.
 */
package com.cymezo.literacy.main

import android.view.View
import com.cymezo.literacy.R
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.dialog.VerificationDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.view.RoundLinearLayout

class ChooseRouteVerificationCallBack(private val activity: MainActivity) :
    VerificationDialog.VerificationDialogCallBack {
    override fun onVerificationallBack(isok: Boolean) {
        // Raw sound is stopped on every outcome, so a failed or cancelled check also silences the
        // prompt.
        ExoPlayerHelperV2.stopRawSound()
        if (isok) {
            ExoPlayerHelperV2.stopAudioServer()
            ExoPlayerHelperV2.stopRawSound()
            APKUtil.trackSensorsDataAPI("首页", "点击选择识字路线")
            // Only GONE switches to VISIBLE; a panel that is VISIBLE or INVISIBLE becomes GONE.
            if (activity.findViewById<RoundLinearLayout>(R.id.mainChooseLay).visibility == View.GONE) {
                activity.findViewById<RoundLinearLayout>(R.id.mainChooseLay).visibility =
                    View.VISIBLE
            } else {
                activity.findViewById<RoundLinearLayout>(R.id.mainChooseLay).visibility =
                    View.GONE
            }
            MainManger.mainClick = true
        }
    }
}
