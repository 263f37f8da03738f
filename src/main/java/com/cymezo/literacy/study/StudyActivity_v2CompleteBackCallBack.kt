/*
 * A MainManger.CallBack bound to the StudyActivity_v2 given in its constructor. onCallBack passes
 * two labels to APKUtil.trackSensorsDataAPI and then finishes that activity.
 */
package com.cymezo.literacy.study

import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.util.APKUtil

class StudyActivity_v2CompleteBackCallBack : MainManger.CallBack {
    private lateinit var activity: StudyActivity_v2
    constructor(activity: StudyActivity_v2) {
        this.activity = activity
    }

    /**
     * Records the back click on the success page and closes the study screen.
     */
    override fun onCallBack() {
        APKUtil.trackSensorsDataAPI(
            "学习页-成功",
            "点击返回"
        )
        activity.finish()
    }
}
