/*
 * The StudyActivity_v2 given to the constructor is both the context that starts UserActivity and
 * the screen that is finished afterwards.
 */
package com.cymezo.literacy.study

import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.UserActivity
import com.cymezo.literacy.user.util.APKUtil

class StudyActivity_v2CompleteLookVipCallBack : MainManger.CallBack {
    private lateinit var activity: StudyActivity_v2
    constructor(activity: StudyActivity_v2) {
        this.activity = activity
    }

    /**
     * Records the purchase-plan click, opens UserActivity, then finishes so back does not return
     * here.
     */
    override fun onCallBack() {
        APKUtil.trackSensorsDataAPI(
            "恭喜学习5个汉字弹窗",
            "点击查看购买方案"
        )
        //去查看会员购买方案
        UserActivity.startActivity(activity, 2, false, 1, true)
        // finish runs after startActivity, so the new screen has already been requested before
        // this one goes.
        activity.finish()
    }
}
