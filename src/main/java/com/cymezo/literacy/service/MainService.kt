/*
 * A started service that runs a 15-second timer check of the eye-protection flow and related
 * background tasks. Each tick reads foreground state, screen state and the cached eye time to open
 * or close EyeProtectionActivity, and it pauses all playback once the app leaves the foreground.
 * With a network connection, it also posts bus events asking for a coupon refresh or a user id.
 * The Timer and its task are created with the service instance, onStartCommand schedules the task,
 * and onDestroy cancels the timer.
 */
package com.cymezo.literacy.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.PowerManager
import android.util.Log

import cody.bus.ElegantBus

import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.EyeProtectionActivity
import com.cymezo.literacy.user.util.APKUtil

import java.util.Timer
import java.util.TimerTask

class MainService : Service() {
    var TAG = "MainService"

    override fun onCreate() {
        Log.i(TAG, "onCreate - Thread ID = " + Thread.currentThread().id)
        super.onCreate()
    }

    /**
     * 1000 * 15 = 15000 ms between ticks; the first tick runs at once.
     */
    private val INTERVALTIME: Long = 1000 * 15

    var count = 0
    var timer = Timer()
    var task: TimerTask = object : TimerTask() {
        override fun run() {
            // This is negative until the cached eye time is reached; for example, a time stored 5
            // s ago gives 5000.
            val splitTime = System.currentTimeMillis() - CacheUtil.getEyeTime()
            Log.e(
                TAG,
                ">>>EyeProtectionActivity：splitTime>>" + APKUtil.isAppOnForeground(application) + ":" + isScreenOn()
            )
            // A value above zero marks a recorded pause; after more than 120000 ms (two minutes)
            // the screen is closed.
            if (EyeProtectionActivity.onPuaseTime > 0) {
                if (System.currentTimeMillis() - EyeProtectionActivity.onPuaseTime > 2 * 60 * 1000) {
                    EyeProtectionActivity.finishAc(true)
                }
            }

            // A cached eye time of 0 turns this check off; otherwise the time is refreshed before
            // the screen opens.
            if (APKUtil.isAppOnForeground(application) && isScreenOn() && CacheUtil.getEyeTime() != 0L) {
                if (splitTime >= 0) {//只有在前台的时候进行累计
                    CacheUtil.setEyeTime()
                    EyeProtectionActivity.startActivity(this@MainService)
                }
            }

            if (!APKUtil.isAppOnForeground(application)) {//没有在前台的时候进行置空
                CacheUtil.setEyeTime()
                EyeProtectionActivity.finishAc(true)
                ExoPlayerHelperV2.puaseAllPlay()
            }

            // An uncaught exception would stop the Timer thread, so posting errors are caught to
            // keep later ticks running.
            if (APKUtil.isNetworkConnected(application)) {
                try {
                    if (MainManger.isRefesh) {
                        ElegantBus.getDefault("GET_COUPON").post(true)
                    }
                    if (CacheUtil.getVirtualUserId().isNullOrEmpty()) {
                        ElegantBus.getDefault("GET_USERID").post(true)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i(
            TAG,
            "onStartCommand - startId = " + startId + ", Thread ID = " + Thread.currentThread().id
        )

        try {
            // Timer rejects a task that is already scheduled, so a second start command throws
            // here, and the catch stops that from ending the service.
            timer.schedule(task, 0, INTERVALTIME)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        Log.i(TAG, "onBind - Thread ID = " + Thread.currentThread().id)
        return null
    }

    override fun onDestroy() {
        Log.i(TAG, "onDestroy - Thread ID = " + Thread.currentThread().id)
        // Once cancelled, this Timer can't be used again; a new service instance builds a new one.
        timer.cancel()
        super.onDestroy()
    }

    /**
     * This is called from the Timer thread on each tick.
     */
    fun isScreenOn(): Boolean {
        val pm =
            application.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isScreenOn
    }

}
