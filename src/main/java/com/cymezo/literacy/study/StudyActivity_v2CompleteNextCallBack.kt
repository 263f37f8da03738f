/*
 * Handles the next action of the study completion screen for one StudyActivity_v2. onCallBack
 * reads isNextState and nextWords from StudyManger_v2 and changes the activity's views by id. It
 * moves on through either activity.goNextWord or the activity's mViewModel.studyLiteracy, so those
 * shared values must be set before the callback fires.
 */
package com.cymezo.literacy.study

import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.view.StudyManger_v2
import com.cymezo.literacy.user.util.APKUtil

class StudyActivity_v2CompleteNextCallBack : MainManger.CallBack {
    private lateinit var activity: StudyActivity_v2
    constructor(activity: StudyActivity_v2) {
        this.activity = activity
    }

    override fun onCallBack() {

        // State 1 only shows a toast. State 2 and any other value hide the completion views and
        // move to the next words.
        when (StudyManger_v2.isNextState) {
            // State 1 hides nothing and sends no tracking event.
            1 -> {//完成全部id
                // The views stay as they are, so the completion screen remains on display.
                ToastUtils.showShort("恭喜您，您已通关！")
            }
            2 -> {//完成当前id 进行下一关的id
                APKUtil.trackSensorsDataAPI(
                    "学习页",
                    "点击下一关"
                )
                // Hides every completion overlay before moving on, so that only the study
                // background shows.
                activity.findViewById<View>(R.id.studyAcBg).visibility = View.VISIBLE
                // INVISIBLE keeps these views' space in the layout, unlike GONE.
                activity.findViewById<View>(R.id.completeBg).visibility = View.INVISIBLE
                activity.findViewById<View>(R.id.completeSussRel).visibility = View.INVISIBLE
                activity.findViewById<View>(R.id.completeLight).visibility = View.INVISIBLE
                activity.findViewById<View>(R.id.completeLookVipRel).visibility = View.INVISIBLE
                activity.findViewById<View>(R.id.studyCompleteRel).visibility = View.INVISIBLE
                // If the next words match the cached literacy bean's word, goNextWord handles it
                // locally and no request is sent.
                var literacyBean = CacheUtil.getLiteracyBean()
                // With no cached bean, the code goes straight to the request below.
                if (literacyBean != null) {
                    // nextWords is shared static state on StudyManger_v2, so it holds whatever was
                    // set last.
                    var words: WordsBean? = StudyManger_v2.nextWords
                    // The match compares only the word, not the id.
                    if (words != null && words.word.equals(literacyBean.word)) {
                        activity.goNextWord()
                        return
                    }
                }
                // Otherwise the view model requests the next words. With null words the overlays
                // stay hidden and nothing is loaded.
                var words: WordsBean? = StudyManger_v2.nextWords
                if (words != null) {
                    // Passes words.word and words.id; the request and its result handling live in
                    // the view model.
                    activity.mViewModel.studyLiteracy(words.word, words.id, true)
                }
            }
            else -> {
                // Unlike state 2, this skips the tracking event and the cache check and goes
                // straight to a request.
                activity.findViewById<View>(R.id.studyAcBg).visibility = View.VISIBLE
                // The same six views as in state 2 are toggled, in the same order.
                activity.findViewById<View>(R.id.completeBg).visibility = View.INVISIBLE
                activity.findViewById<View>(R.id.completeSussRel).visibility = View.INVISIBLE
                activity.findViewById<View>(R.id.completeLight).visibility = View.INVISIBLE
                activity.findViewById<View>(R.id.completeLookVipRel).visibility = View.INVISIBLE
                activity.findViewById<View>(R.id.studyCompleteRel).visibility = View.INVISIBLE
                var words: WordsBean? = StudyManger_v2.nextWords
                if (words != null) {
                    activity.mViewModel.studyLiteracy(words.word, words.id, true)
                }
            }
        }
    }
}
