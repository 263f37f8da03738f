/*
 * Keeps one process-wide coupon countdown and shows the coupon and buy-one-get-one popups.
 * timeFormat loads the remaining seconds and splits them into day, hour, minute and second fields.
 * start binds a TextView, draws it once and launches a background thread that posts MSG_COUPONS to
 * timeHandler every second. computeTime and setTextView then step and redraw the fields. All of
 * this state sits in mutable fields of the singleton, so it is shared by every screen that calls
 * in.
 */
package com.cymezo.literacy.main.view

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.response.ActivityBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.user.UserActivity
import com.cymezo.literacy.user.dialog.CouponsDialog
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.view.CustomRecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

object CouponsManger {
    /**
     * Message code that runTimer posts to timeHandler on each one-second tick.
     */
    val MSG_COUPONS = 1
    var tvCouponsTime: TextView? = null
    var mainCoupons: View? = null
    var state = 0//0：停止 1：开始
    var couponsTime: Long = 0L
    var umToken: String? = null
    var isMain = false
    var timeHandler: Handler? = null
    var couponsDialog: CouponsDialog? = null
    var twoForOneBean: ActivityBean? = null
    var couponsBean: ActivityBean? = null
    /**
     * These default to 6天23时59分59秒 until timeFormat replaces them with the real remaining time.
     */
    var mDay: Long = 6
    var mHour: Long = 23
    var mMin: Long = 59
    var mSecond: Long = 59
    var couponsDialogShow = false
    var MainGoToOtherAc = false
    var noLoginStatus = 0
    var showCouponsDialog = 0
    var isRun = true
    var isShowTwoForOneDialog = false
    var mCallback: Callback? = null
    /**
     * A Thread object can run only once, so this single instance serves the whole process and is
     * guarded by startRun.
     */
    var thread = Thread {
        runTimer()
    }

    private fun runTimer() {
        // The couponsTime check happens once before the loop; after that, only isRun ends the
        // ticking, and a null timeHandler drops ticks silently.
        if (couponsTime > -30) {
            while (isRun) {
                try {
                    Thread.sleep(1000)
                    val message = Message.obtain()
                    message.what = MSG_COUPONS
                    timeHandler?.sendMessage(message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Clears both cached activity beans and marks the countdown stopped; the day, hour, minute and
     * second fields keep their values.
     */
    fun initActivityBean() {
        twoForOneBean = null
        couponsBean = null
        state = 0
    }

    fun showCouponsDialog(ac: AppCompatActivity, couponBean: ActivityBean, callback: Callback) {
        couponsDialogShow = true
        // The dialog is built only on the first call, so later calls reuse the bean and callback
        // captured then.
        if (couponsDialog == null) {
            couponsDialog =
                CouponsDialog(ac, couponBean, object : CouponsDialog.CallBack {
                    override fun onCancel(status: Int) {
                        couponsDialogShow = false
                        // Status 1 sends the user to the login screen; any other status closes and
                        // runs the caller's callback.
                        if (status == 1) {
                            APKUtil.trackSensorsDataAPI("新人福利攻略弹窗", "点击立即参与")
                            gotoLoginAc(ac, null)
                        } else {
                            APKUtil.trackSensorsDataAPI("新人福利攻略弹窗", "点击关闭")
                            callback.onCallback()
                        }
                    }
                })
        }
        CacheUtil.showCoupons = true
        XPopup.Builder(ac)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(couponsDialog as BasePopupView?)
            .show()
    }

    /**
     * When the coupon dialog is open, the container is hidden, and start below also makes the time
     * text INVISIBLE.
     */
    fun showCoupons(mainCoupons: View, ac: AppCompatActivity) {
        Log.e("initPushSDK", "showCoupons:$couponsDialogShow")
        if (couponsDialogShow) {
            mainCoupons.visibility = View.GONE
        }
        start(mainCoupons.findViewById(R.id.couponsTv), "倒计时:")
    }


    var timeStr1 = ""
    fun setTextView() {
        if (tvCouponsTime != null) {
            // Reaching zero hides the views through stop, fires the callback given to start, and
            // skips drawing.
            if (couponsTime <= 0) {
                stop()
                if (mCallback != null)
                    mCallback?.onCallback()
                return
            }

            timeStr1 = ""
            // The couponsTv1 view shows only the two largest units, e.g. 1天01时, then 01时05分, then
            // 05分09秒 in the last hour.
            if (tvCouponsTime!!.id == R.id.couponsTv1) {
                if (mDay > 0) {
                    timeStr1 = if (mHour < 10) {
                        "${mDay}天${timeStr1}0${mHour}时"
                    } else {
                        "${mDay}天${mHour}时"
                    }

                    tvCouponsTime!!.text = timeStr1
                } else if (mHour > 0) {
                    timeStr1 = if (mHour < 10) {
                        "0${mHour}时"
                    } else {
                        "${mHour}时"
                    }

                    timeStr1 = if (mMin < 10) {
                        "$timeStr1${"0"}${mMin}分"
                    } else {
                        "$timeStr1${mMin}分"
                    }

                    tvCouponsTime!!.text = timeStr1
                } else {
                    timeStr1 = if (mMin < 10) {
                        "$timeStr1${"0"}${mMin}分"
                    } else {
                        "$timeStr1${mMin}分"
                    }

                    timeStr1 = if (mSecond < 10) {
                        "$timeStr1${"0"}${mSecond}秒"
                    } else {
                        "$timeStr1${mSecond}秒"
                    }
                    tvCouponsTime!!.text = timeStr1
                }

            } else {
                // Other views show every unit after the prefix, e.g. 倒计时:1天01时01分01秒; values under
                // 10 get a leading zero.
                if (mDay > 0) {
                    timeStr1 = "$timeStr${mDay}天"
                }
                timeStr1 = if (mHour < 10) {
                    "${timeStr1}0${mHour}时"
                } else {
                    "$timeStr1${mHour}时"
                }
                timeStr1 = if (mMin < 10) {
                    "${timeStr1}0${mMin}分"
                } else {
                    "$timeStr1${mMin}分"
                }

                timeStr1 = if (mSecond < 10) {
                    "${timeStr1}0${mSecond}秒"
                } else {
                    "$timeStr1${mSecond}秒"
                }
                tvCouponsTime!!.text = timeStr1
            }
        }

    }

    var timeStr = ""
    /**
     * The callback replaces any earlier one, even when null is passed.
     */
    fun start(mTvCouponsTime: TextView?, timeStr: String, callback: Callback? = null) {
        mCallback = callback
        this.timeStr = timeStr
        tvCouponsTime = mTvCouponsTime
        if (mTvCouponsTime != null) {
            if (!couponsDialogShow) {
                mTvCouponsTime.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the view's layout space while the dialog covers the screen.
                mTvCouponsTime.visibility = View.INVISIBLE
            }
            setTextView()
        }
        startRun()
    }

    private fun startRun() {
        try {
            // If the thread has already run and finished, start throws
            // IllegalThreadStateException, which is caught below.
            if (!thread.isAlive) {
                thread.start()
            }
        } catch (e: Exception) {
            // a thread can only be started once
            e.printStackTrace()
        }
    }

    /**
     * Borrows down the chain, e.g. 1时00分00秒 becomes 0时59分59秒; couponsTime drops by one second
     * alongside.
     */
    fun computeTime() {
        couponsTime--
        --mSecond
        if (mSecond < 0) {
            // 重新计算 分钟

            --mMin
            mSecond = 59
            if (mMin < 0) {
                // 重新计算 小时
                mMin = 59
                mHour--
                if (mHour < 0) {
                    // 重新计算 天数
                    mDay--
                    mHour = 23
                }
            }
        }
    }


    interface Callback {
        fun onCallback()
    }

    /**
     * Hides the object's mainCoupons field, not the view passed to showCoupons.
     */
    fun stop() {
        state = 0
        mainCoupons?.visibility = View.GONE
        tvCouponsTime?.visibility = View.GONE
    }

    /**
     * Example: 90061 seconds gives mDay 1 (86400), mHour 1 (3600), mMin 1 (60) and mSecond 1.
     */
    fun timeFormat(time: Long) {
        state = 1
        couponsTime = time

        mDay = time / (24 * 3600)
        mHour = (time - mDay * 24 * 3600) / 3600
        mMin = (time - mDay * 24 * 3600 - mHour * 3600) / 60
        mSecond = time - mDay * 24 * 3600 - mHour * 3600 - mMin * 60
        Log.e(
            "CouponsManger",
            "time:$time mDay $mDay mHour $mHour mMin $mMin mSecond:$mSecond"
        )
    }


    fun isRefesh() {
        // True only while the countdown is running and fewer than 600 seconds (ten minutes)
        // remain.
        MainManger.isRefesh = state == 1 && couponsTime < 60 * 10
    }

    fun gotoLoginAc(ac: AppCompatActivity, contentRecy: CustomRecyclerView?) {
        // The activity opens only after the click sound's callback fires; the last argument here
        // is -1, while showTwoForOne passes 1.
        MainManger.playClickSound(object : MainManger.CallBack {
            override fun onCallBack() {
                UserActivity.startActivity(
                    ac,
                    2,
                    false,
                    -1
                )
                if (contentRecy != null) {
                    MainManger.roleViewRotation(contentRecy, false)
                }
            }
        })
    }

    fun showTwoForOne(activityBean: ActivityBean, ac: AppCompatActivity) {
        // Once set, this flag is never cleared here, so the popup appears at most once while the
        // process lives.
        if (isShowTwoForOneDialog) {
            return
        }
        // The popup is offered only when the bean has no redeem code and CacheUtil.isShowTwoForOne
        // is set.
        if (TextUtils.isEmpty(activityBean.redeem_code)) {
            //弹出买一送一弹窗
            if (CacheUtil.isShowTwoForOne) {
                isShowTwoForOneDialog = true
                APKUtil.trackSensorsDataAPI("首页", "弹出买一送一弹窗")
                // Unlike the coupon dialog, a new CouponsDialog is built on each call, with 1 as
                // its extra argument.
                XPopup.Builder(ac)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        CouponsDialog(
                            ac,
                            activityBean,
                            object : CouponsDialog.CallBack {
                                override fun onCancel(status: Int) {
                                    if (status == 1) {
                                        APKUtil.trackSensorsDataAPI(
                                            "弹出买一送一弹窗",
                                            "点击立即查看"
                                        )
                                        UserActivity.startActivity(
                                            ac,
                                            2,
                                            false,
                                            1
                                        )
                                    } else {
                                        APKUtil.trackSensorsDataAPI("弹出买一送一弹窗", "点击关闭")
                                    }
                                }
                            }, 1
                        )
                    )
                    .show()
            }
        }
    }
}
