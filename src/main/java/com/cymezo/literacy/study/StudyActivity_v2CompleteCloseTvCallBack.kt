/*
 * Holds the StudyActivity_v2 given to its constructor and finishes it when called back, after
 * passing two labels to APKUtil.trackSensorsDataAPI. Its first label is the same one the other
 * dialog callbacks use.
 */
package com.cymezo.literacy.study

import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.util.APKUtil

class StudyActivity_v2CompleteCloseTvCallBack : MainManger.CallBack {
    private lateinit var activity: StudyActivity_v2
    constructor(activity: StudyActivity_v2) {
        this.activity = activity
    }

    /**
     * The "later" choice records the click and closes the study screen with no other action.
     */
    override fun onCallBack() {
        //直接关闭
        APKUtil.trackSensorsDataAPI(
            "恭喜学习5个汉字弹窗",
            "点击下次再说"
        )
        activity.finish()
    }
}
