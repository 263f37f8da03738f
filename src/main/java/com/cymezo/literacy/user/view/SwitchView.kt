/*
 * An on/off switch in which touching rl, or calling setIsCheck, slides line1 between rv1 and rv2
 * over 200 ms. When the slide ends, defOff flips, setChangeText restyles both halves and
 * checkBoxCall.check reports the new state. A touch is refused while isChick is false or within
 * chickTime of the last touch, and when isCheck is false it calls noCheck instead of switching.
 * setOff applies a state with no animation and no callback.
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
import kotlinx.android.synthetic.main.user_switch_view.view.*

class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Current state, where true highlights rv2; it is changed only in onAnimationEnd or by setOff.
    var defOff = false
    // Set through setCheckBoxCall(CheckBoxCall?); the overload with no arguments attaches the
    // touch listener instead.
    private var checkBoxCall: CheckBoxCall? = null

    private val animationTime = 200

    // When false, a touch calls noCheck and the switch stays where it is.
    var isCheck: Boolean = true

    var animationRun = false

    var time: Long = 0L

    var chickTime: Long = 1200L

    // Busy flag; while it is false each touch is refused before the time check, so time is not
    // updated.
    var isChick = true

    init {

        initView()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.user_switch_view, this)
        setCheckBoxCall()
    }

    // Touches are refused while busy (isChick false) or within chickTime of the previous one
    fun setCheckBoxCall() {
        rl.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (!isChick) {
                    ToastUtils.showShort("数据正在处理中，请稍后再试")
                    return false
                }
                // A rejected touch refreshes time, so taps every second keep the switch locked
                // until 1200 ms pass with no touch.
                if (System.currentTimeMillis() - time < chickTime) {
                    time = System.currentTimeMillis()
                    ToastUtils.showShort("操作太频繁，请稍后再试")
                    return false
                }
                time = System.currentTimeMillis()
                if (isCheck) {
                    // The current state decides the direction; the flip itself happens only after
                    // the slide ends.
                    startAnimation(defOff)
                } else {
                    checkBoxCall?.noCheck()
                }
                return false
            }
        })
    }

    interface CheckBoxCall {
        fun check(isOff: Boolean)

        fun noCheck()
    }

    // Switches without checking isChick, isCheck or the throttle, but is still dropped while a
    // slide runs.
    fun setIsCheck() {
        startAnimation(defOff)
    }

    private fun startAnimation(isOff: Boolean) {
        if (animationRun) return
        line1.setX(0F)
        line1.visibility = View.VISIBLE
        rv1.getDelegate().setBackgroundColor(Color.parseColor("#00000000"))
        rv2.getDelegate().setBackgroundColor(Color.parseColor("#00000000"))


        // With line1 reset to x 0, true slides it from rv2's x back to rv1's, and false slides it
        // from rv1's x to rv2's.
        val translateAnimation = if (isOff) {
            TranslateAnimation(rv2.x, rv1.x, 0F, 0F)
        } else {
            TranslateAnimation(rv1.x, rv2.x, 0F, 0F)
        }
        translateAnimation.duration = animationTime.toLong()
        translateAnimation.repeatMode = Animation.REVERSE
        translateAnimation.setInterpolator(AccelerateDecelerateInterpolator())
        translateAnimation.fillAfter = true
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                animationRun = true
            }

            override fun onAnimationEnd(animation: Animation) {
                animationRun = false
                // The flip comes before the callback, so check receives the state just shown.
                defOff = !defOff
                setChangeText(defOff)
                checkBoxCall?.check(defOff)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        line1.startAnimation(translateAnimation)
    }

    // Only true is drawn, 40 ms later so that line1 and rv1 have been laid out and have widths;
    // false just stores the value and keeps the current styling.
    public fun setOff(off: Boolean) {
        defOff = off
        if (defOff) {
            line1.postDelayed({
                line1.x = line1.width.toFloat()
                setChangeText(defOff)
            }, 40)
        }
    }

    // true places the hidden line1 at rv1.width and gives rv2 the selected colours, while false
    // gives rv1 the selected colours and leaves line1's x unchanged; both cases hide line1.
    fun setChangeText(defOff: Boolean) {
        line1.visibility = View.INVISIBLE
        if (defOff) {
            line1.x = rv1.width.toFloat()
            rv1.getDelegate().setBackgroundColor(Color.parseColor("#ebf2ff"))
            rv1.setTextColor(Color.parseColor("#90A3C7"))
            rv1.setText("关")

            rv2.setText("已开")
            rv2.getDelegate().setBackgroundColor(Color.parseColor("#1d69ff"))
            rv2.setTextColor(Color.parseColor("#FFFFFFFF"))
        } else {
            rv1.getDelegate().setBackgroundColor(Color.parseColor("#1d69ff"))
            rv2.setTextColor(Color.parseColor("#90A3C7"))
            rv2.setText("开")

            rv1.setText("已关")
            rv2.getDelegate().setBackgroundColor(Color.parseColor("#ebf2ff"))
            rv1.setTextColor(Color.parseColor("#FFFFFFFF"))
        }
    }

    fun setCheckBoxCall(checkBoxCall: CheckBoxCall?) {
        this.checkBoxCall = checkBoxCall
    }
}
