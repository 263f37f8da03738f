/*
 * Handles the cancel callback of a NoticeDialog on StudyActivity_v2 by hiding the next animation,
 * showing the study background and opening game 1. Status 1 first needs storage permission and
 * also calls postWritePic.
 */
package com.cymezo.literacy.study

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.cymezo.literacy.R
import com.cymezo.literacy.dialog.NoticeDialog

class StudyActivity_v2ClickNextNoticeDialogCallBack : NoticeDialog.CallBack {
    private lateinit var activity: StudyActivity_v2
    constructor(activity: StudyActivity_v2) {
        this.activity = activity
    }

    override fun onCancel(status: Int) {
        if (status == 1) {
            // If verifyStoragePermissions returns false, nothing changes and the game is not
            // opened.
            if (activity.verifyStoragePermissions(activity, true)) {
                activity.findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
                activity.findViewById<View>(R.id.studyAcBg).visibility = View.VISIBLE
                activity.postWritePic()
                activity.goGame(1)
            }
        } else {
            activity.findViewById<LottieAnimationView>(R.id.nextView).visibility = View.INVISIBLE
            activity.findViewById<View>(R.id.studyAcBg).visibility = View.VISIBLE
            activity.goGame(1)
        }
    }
}
