/*
 * Returns a success callback that counts down a shared latch, clears the cached word once the
 * count reaches zero, and on code 200 dismisses loading and removes this word.
 */
package com.cymezo.literacy.main.viewmodel

import android.util.Log
import com.cymezo.literacy.common.network.response.StudyAchieveResponse
import com.cymezo.literacy.common.util.CacheUtil
import java.util.concurrent.CountDownLatch

fun studyAchieve2Callback(
    end: CountDownLatch,
    model: MainViewModel,
    wordId_: Int,
    it: String?
): (StudyAchieveResponse) -> Unit =
    { studyAchieveResponse ->
        end.countDown()
        Log.e("MainViewModel", "end1》${end.count}")
        if (end.count == 0L) {
            Log.e("MainViewModel", "end》${end.count}")
            CacheUtil.setCacheWord("")
        }
        if (200 == studyAchieveResponse.code) {
            model.run {
                dismissLoading()
            }
            CacheUtil.run {
                // The word must be non-null here, or !! throws.
                revomeCacheWord(wordId_, it!!)
            }
        }
    }
