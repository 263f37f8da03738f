/*
 * Connects a MainManger.CallBack to the study activity's step into recitation. MainManger fires
 * onCallBack, which asks the activity for storage permission and then either starts recitation or
 * shows the notice.
 */
package com.cymezo.literacy.study

import android.view.View
import com.cymezo.literacy.R
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.util.APKUtil

class StudyActivity_v2EnterReciteCallBack : MainManger.CallBack {
    /**
     * Set once by the constructor, so every call acts on this one activity instance.
     */
    private lateinit var activity: StudyActivity_v2
    constructor(activity: StudyActivity_v2) {
        this.activity = activity
    }

    override fun onCallBack() {
        // With storage permission, shows the study background, records the click and calls
        // goRecite(1). Without it, only the notice dialog appears.
        if (activity.verifyStoragePermissions(activity, false, 1)) {
            activity.findViewById<View>(R.id.studyAcBg).visibility = View.VISIBLE
            APKUtil.trackSensorsDataAPI(
                "学习页-成功",
                "点击下一步学霸扩展"
            )
            activity.goRecite(1)
        } else {
            activity.showNoticeDialog()
        }
    }
}
