/*
 * A second MainManger.CallBack that forwards to the study activity's clickNext, holding only the
 * activity passed in at construction.
 */
package com.cymezo.literacy.study

import com.cymezo.literacy.main.view.MainManger

class StudyActivity_v2NextViewCallBack : MainManger.CallBack {
    private lateinit var activity: StudyActivity_v2
    constructor(activity: StudyActivity_v2) {
        this.activity = activity
    }

    /**
     * Delegates to clickNext and does the same as NextIvCallBack.
     */
    override fun onCallBack() {
        activity.clickNext()
    }
}
