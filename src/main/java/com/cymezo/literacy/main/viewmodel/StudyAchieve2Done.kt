/*
 * Returns a callback that counts the shared latch down once.
 */
package com.cymezo.literacy.main.viewmodel

import java.util.concurrent.CountDownLatch

fun studyAchieve2Done(end: CountDownLatch): () -> Unit = {
    end.countDown()
}
