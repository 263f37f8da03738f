/*
 * Returns a failure callback that ignores the error and counts down the latch.
 */
package com.cymezo.literacy.main.viewmodel

import java.util.concurrent.CountDownLatch

fun studyAchieve2Failure(end: CountDownLatch): (Throwable) -> Unit = {
    end.countDown()
}
