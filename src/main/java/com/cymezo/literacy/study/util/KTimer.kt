/*
 * Calls a callback on a Handler's looper (the main looper by default) every interval milliseconds,
 * forever when count is null or else for a limited number of calls; start cancels any pending run
 * before posting, and stop removes it.
 */
package com.cymezo.literacy.study.util

import android.os.Handler
import android.os.Looper

class KTimer(val interval: Long, mhandler: Handler? = null, val count: Int? = null, val call: (() -> Unit)? = null) {

    private var mCountTag = 0
    var MAIN_HANDLER: Handler? = mhandler
    init {
        if (MAIN_HANDLER==null) {
            MAIN_HANDLER = Handler(Looper.getMainLooper())
        }
    }

    private val runnable = object : Runnable{
        override fun run() {
            call?.run { invoke() }
            if (count == null) {
                MAIN_HANDLER?.removeCallbacks(this)
                MAIN_HANDLER?.postDelayed(this, interval)
            } else {
                // With count 3 the tag goes 0, 1, 2 across three calls, and the third call stops;
                // with count 1 the first call stops.
                if (this@KTimer.mCountTag > count -2) {
                    MAIN_HANDLER?.removeCallbacks(this)
                } else {
                    this@KTimer.mCountTag += 1
                    MAIN_HANDLER?.postDelayed(this, interval)
                }
            }

        }
    }

    fun start() {
        this.stop()
        this.MAIN_HANDLER?.postDelayed(this.runnable, this.interval)
    }

    fun stop() {
        this.MAIN_HANDLER?.removeCallbacks(this.runnable)
    }

    companion object
}
