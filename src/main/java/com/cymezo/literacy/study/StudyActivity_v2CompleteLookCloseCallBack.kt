/*
 * Holds the StudyActivity_v2 given to its constructor. onCallBack uses the same first label as
 * StudyActivity_v2CompleteCloseTvCallBack with a different second one, then finishes the activity.
 */
package com.cymezo.literacy.study

import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.util.APKUtil

class StudyActivity_v2CompleteLookCloseCallBack : MainManger.CallBack {
    private lateinit var activity: StudyActivity_v2
    constructor(activity: StudyActivity_v2) {
        this.activity = activity
    }

    /**
     * Closing the five-character congratulation dialog records the click and leaves the study
     * screen.
     */
    override fun onCallBack() {
        APKUtil.trackSensorsDataAPI(
            "恭喜学习5个汉字弹窗",
            "点击关闭"
        )
        activity.finish()

    }
}
