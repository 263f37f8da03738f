/*
 * Lets MainManger trigger the study activity's clickPre through its CallBack interface, using the
 * activity handed to the constructor.
 */
package com.cymezo.literacy.study

import com.cymezo.literacy.main.view.MainManger

class StudyActivity_v2PreIvCallBack : MainManger.CallBack {
    private lateinit var activity: StudyActivity_v2
    constructor(activity: StudyActivity_v2) {
        this.activity = activity
    }

    /**
     * Delegates to the activity's clickPre and keeps no state of its own.
     */
    override fun onCallBack() {
        activity.clickPre()
    }
}
