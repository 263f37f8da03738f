/*
 * Composite RelativeLayout that inflates view_roadsign into itself at construction and exposes
 * setters for the inflated children. Callers configure it afterwards: a Glide-loaded image, a
 * text, a title, a zero-padded index, an unlock control, a title container and one shared click
 * listener. Each setter touches only its own children. The title setter switches between marquee
 * scrolling and end ellipsis by length, and a short shake animation can be played on the text.
 */
package com.cymezo.literacy.main.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.cymezo.literacy.R
import kotlinx.android.synthetic.main.view_roadsign.view.*

/**
 * @Description: 路障控件
 */
class RoadSignView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    var gradeTitle: String? = ""

    init {
        // Inflating in init makes the synthetic child references resolvable before any setter
        // runs.
        initView()
    }

    /**
     * view渲染
     */
    fun initView() {
        // Passing this as the root attaches the inflated layout directly as children of this view.
        LayoutInflater.from(context).inflate(R.layout.view_roadsign, this)
    }

    fun setRoadSignImage(id: Int) {
        // id is loaded as a resource; the Glide request is scoped to the image view.
        Glide.with(this.roadsign as View)
            .load(
                id
            )
            .into(this.roadsign)

    }

    fun setRoadSignText(text: String) {
        this.roadsign_text.setText(text)
    }

    fun setRoadSignTitle(text: String) {
        this.roadSing_title_tv.setText(text)
        // Titles longer than 5 characters scroll endlessly, which needs single line, horizontal
        // scrolling and focus. For example, a 6-character title scrolls, while a 5-character one
        // is ellipsized at the end.
        if (text.length > 5) {
            this.roadSing_title_tv.setMarqueeRepeatLimit(Integer.MAX_VALUE)
            this.roadSing_title_tv.setFocusable(true)
            this.roadSing_title_tv.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            this.roadSing_title_tv.setSingleLine()
            this.roadSing_title_tv.setFocusableInTouchMode(true)
            this.roadSing_title_tv.setHorizontallyScrolling(true)
        } else {
            // Undoes every marquee setting so a view reused after a long title stops scrolling.
            this.roadSing_title_tv.setMarqueeRepeatLimit(0)
            this.roadSing_title_tv.setEllipsize(TextUtils.TruncateAt.END)
            this.roadSing_title_tv.setHorizontallyScrolling(false)
            this.roadSing_title_tv.setFocusable(false)
            this.roadSing_title_tv.setFocusableInTouchMode(false)
        }
    }

    fun setRoadSignVisable(visable: Boolean) {
        // GONE also removes the title area from layout, not just from sight.
        this.roadSing_title_rel.setVisibility(if (visable) View.VISIBLE else View.GONE)
    }

    fun setRoadSignIndex(index: Int) {
        var s = index.toString()
        // Left-pads to four digits: 7 → 0007, 42 → 0042, 512 → 0512, while 1000 or more is shown
        // unchanged.
        if (index < 10) {
            s = "000$index"
        } else if (index < 100) {
            s = "00$index"
        } else if (index < 1000) {
            s = "0$index"
        }
        this.roadsign_index.setText(s)
    }

    fun setRoadSignTextColor(color: Int) {
        this.roadsign_text.setTextColor(color)
    }

    fun setRoadUnlockVisibility(visiable: Int) {
        this.roadsign_unlock.visibility = visiable
    }

    fun setWordClickListener(clickListener: OnClickListener) {
        // One listener on three views, so a tap on the unlock icon, the text or clickView triggers
        // the same handler.
        this.roadsign_unlock.setOnClickListener(clickListener)
        this.roadsign_text.setOnClickListener(clickListener)
        this.clickView.setOnClickListener(clickListener)
    }

    fun setRotateAnimation(
        startX: Float,
        endX: Float,
        startY: Float,
        endY: Float,
        duration: Long
    ) {
        Log.d("RoadSignView", "setMicAnimation")
        // The text shifts from startX to startX + 10 and back. CycleInterpolator(2.0f) gives two
        // back-and-forth cycles within a fixed 300 ms.
        var translateAnimation = TranslateAnimation(startX, startX + 10, startY, startY)
        var cycleInterpolator = CycleInterpolator(2.0f)
        translateAnimation!!.interpolator = cycleInterpolator
        //执行动画
        translateAnimation.duration = 300
        this.roadsign_text.startAnimation(translateAnimation)
    }
}
