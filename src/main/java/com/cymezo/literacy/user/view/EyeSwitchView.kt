/*
 * A three-option selector in which touching rv1, rv2 or rv3, or calling setIsCheck, slides the
 * eyeLine1 indicator from the current option to the chosen one over 200 ms. When the slide ends,
 * setChangeText restyles the options and checkBoxCall.check reports the new index. postion is
 * updated only at that moment, so it is always the start point of the next slide. animationRun
 * drops new requests while a slide runs, and the single time stamp throttles touches across all
 * three options.
 */
package com.cymezo.literacy.user.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout

import com.blankj.utilcode.util.ToastUtils
import com.cymezo.literacy.R
import kotlinx.android.synthetic.main.user_eye_switch_view.view.*

class EyeSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Receives the chosen index after each slide has finished; when it is null nobody is told.
    var checkBoxCall: CheckBoxCall? = null

    // Slide duration in milliseconds.
    private val animationTime = 200

    // Index of the selected option, starting at 0 and set only in onAnimationEnd.
    var postion = 0

    // True between onAnimationStart and onAnimationEnd; while it is set, startAnimation returns at
    // once.
    var animationRun = false

    // Time in milliseconds of the last touch on any of the three options.
    var time: Long = 0L

    // Minimum gap in milliseconds between accepted touches.
    var chickTime: Long = 800L

    init {

        initView()
    }

    // Callback for a finished selection; pos is the index passed to startAnimation, which may lie
    // outside 0 to 2 when it comes from setIsCheck.
    interface CheckBoxCall {
        fun check(pos: Int)
    }

    // Inflation must come first because the listeners set up next reach rv1, rv2 and rv3 through
    // the inflated layout.
    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.user_eye_switch_view, this)
        setCheckBoxCall()
    }

    // Each option ignores touches that come within chickTime of the previous one
    fun setCheckBoxCall() {
        rv1.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // A rejected touch still refreshes time, so tapping every 500 ms keeps every
                // option locked until 800 ms pass with no touch.
                if (System.currentTimeMillis() - time < chickTime) {
                    time = System.currentTimeMillis()
                    ToastUtils.showShort("操作太频繁，请稍后再试")
                    return false
                }
                time = System.currentTimeMillis()
                startAnimation(0)
                // Returning false leaves the event unconsumed by this listener.
                return false
            }
        })

        rv2.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (System.currentTimeMillis() - time < chickTime) {
                    time = System.currentTimeMillis()
                    ToastUtils.showShort("操作太频繁，请稍后再试")
                    return false
                }
                time = System.currentTimeMillis()
                startAnimation(1)
                return false
            }
        })

        rv3.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (System.currentTimeMillis() - time < chickTime) {
                    time = System.currentTimeMillis()
                    ToastUtils.showShort("操作太频繁，请稍后再试")
                    return false
                }
                time = System.currentTimeMillis()
                startAnimation(2)
                return false
            }
        })

    }

    // Selects without the touch throttle, but the request is still dropped if a slide is running.
    fun setIsCheck(pos: Int) {
        startAnimation(pos)
    }

    private fun startAnimation(pos: Int) {
        // A request made during a slide is discarded, not queued.
        if (animationRun) return
        // The indicator is reset to x 0 and shown, so the from and to values below, which are
        // absolute x positions, act as offsets from that left edge.
        eyeLine1.setX(0F)
        eyeLine1.visibility = View.VISIBLE
        eyeLine1.getDelegate().setBackgroundColor(Color.parseColor("#1d69ff"))
        rv1.getDelegate().setBackgroundColor(Color.parseColor("#00000000"))
        rv2.getDelegate().setBackgroundColor(Color.parseColor("#00000000"))
        rv3.getDelegate().setBackgroundColor(Color.parseColor("#00000000"))

        // Any index other than 0, 1 or 2 targets rv1.
        val to = when (pos) {
            0 -> rv1.x
            1 -> rv2.x
            2 -> rv3.x
            else -> rv1.x
        }
        // The start is the last finished selection; for example, moving from postion 0 to pos 2
        // slides from rv1.x to rv3.x.
        val from = when (postion) {
            0 -> rv1.x
            1 -> rv2.x
            2 -> rv3.x
            else -> rv1.x
        }

        val translateAnimation = TranslateAnimation(from, to, 0F, 0F)
        translateAnimation.duration = animationTime.toLong()
        translateAnimation.repeatMode = Animation.REVERSE
        translateAnimation.setInterpolator(AccelerateDecelerateInterpolator())
        // fillAfter keeps the indicator drawn at the end point until setChangeText places and
        // hides it.
        translateAnimation.fillAfter = true
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                animationRun = true
            }

            override fun onAnimationEnd(animation: Animation) {
                animationRun = false
                // postion is stored before the callback, so a callback that calls setIsCheck
                // slides from the new index.
                postion = pos
                setChangeText(pos)
                checkBoxCall?.check(pos)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        eyeLine1.startAnimation(translateAnimation)
    }


    // Finalises a selection: it resets all three options to unselected colours, then highlights
    // pos and moves the indicator to a multiple of rv1.width. For example, with rv1 120 px wide,
    // pos 2 puts it at x 240, which lines up with rv3 only when the options are equally wide.
    fun setChangeText(pos: Int) {
        // The indicator stays visible for one second and is then hidden.
        eyeLine1?.postDelayed({
            eyeLine1?.visibility = View.INVISIBLE
        }, 1000)

        rv1.setTextColor(Color.parseColor("#90A3C7"))
        rv2.setTextColor(Color.parseColor("#90A3C7"))
        rv3.setTextColor(Color.parseColor("#90A3C7"))
        eyeLine1.getDelegate().setBackgroundColor(Color.parseColor("#00000000"))
        rv1.getDelegate().setBackgroundColor(Color.parseColor("#00000000"))
        rv2.getDelegate().setBackgroundColor(Color.parseColor("#00000000"))
        rv3.getDelegate().setBackgroundColor(Color.parseColor("#00000000"))
        when (pos) {
            0 -> {
                eyeLine1.setX(0F)
                rv1.setTextColor(Color.parseColor("#FFFFFFFF"))
                rv1.getDelegate().setBackgroundColor(Color.parseColor("#1d69ff"))
            }
            1 -> {
                eyeLine1.setX(rv1.width.toFloat())
                rv2.setTextColor(Color.parseColor("#FFFFFFFF"))
                rv2.getDelegate().setBackgroundColor(Color.parseColor("#1d69ff"))
            }
            2 -> {
                eyeLine1.setX(rv1.width.toFloat() * 2)
                rv3.setTextColor(Color.parseColor("#FFFFFFFF"))
                rv3.getDelegate().setBackgroundColor(Color.parseColor("#1d69ff"))
            }
            else -> {
                eyeLine1.setX(0F)
                rv1.setTextColor(Color.parseColor("#FFFFFFFF"))
                rv1.getDelegate().setBackgroundColor(Color.parseColor("#1d69ff"))
            }
        }
    }


}
