/*
 * A horizontal progress bar built from an inflated layout: a background track, a fill bar whose
 * width is a percentage of the track, and an optional circle marker that follows the end of the
 * fill. setPress waits 40 ms before measuring and reads isShowProgressCircle only when it runs, so
 * a call to setShowProgressCircleBoolean made in between affects the pending update.
 */
package com.cymezo.literacy.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.cymezo.literacy.R
import kotlinx.android.synthetic.main.main_hprogressbar_view.view.*

class HProgressBar : RelativeLayout {
    var isShowProgressCircle: Boolean = false


    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Runs after the superclass constructor on every constructor path; setting the flag to true
    // here does not change progressCircle's visibility.
    init {
        initView()
        isShowProgressCircle = true
    }

    // Attaches the layout's children to this view, which makes progressBg, progressBar and
    // progressCircle reachable through the synthetic accessors.
    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.main_hprogressbar_view, this)

    }


    fun setColor(progressBgColor: Int, progressBarBgColor: Int, progressBarPressColor: Int) {
        progressBg.delegate.backgroundColor = progressBgColor
        progressBar.delegate.backgroundColor = progressBarBgColor
        progressBar.delegate.backgroundPressColor = progressBarPressColor

    }

    // INVISIBLE keeps the circle's space in the layout, unlike GONE.
    fun setShowProgressCircleBoolean(showProgressCircle: Boolean) {
        isShowProgressCircle = showProgressCircle
        if (showProgressCircle) {
            progressCircle.visibility = View.VISIBLE
        } else {
            progressCircle.visibility = View.INVISIBLE
        }
    }

    // press is a percentage: a 400 px track with press 25 gives a 100 px fill, and a 30 px circle
    // is then placed at x 70. The delay lets the track be measured first, and a width that is
    // still 0 gives a zero fill. The circle's x is clamped at 0.
    fun setPress(press: Double) {
        progressBg.postDelayed({
            val pressPadding = (progressBg.width * press / 100).toInt()
            // The new params carry no rules or margins, so they replace any that progressBar had
            // from the layout file.
            val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.width = pressPadding
            layoutParams.height = progressBg.height
            progressBar.layoutParams = layoutParams

            if (isShowProgressCircle) {
                val progressCircleX = pressPadding - progressCircle.width.toFloat()
                progressCircle.x = if (progressCircleX < 0) 0f else progressCircleX
            }

        }, 40)

    }
}
