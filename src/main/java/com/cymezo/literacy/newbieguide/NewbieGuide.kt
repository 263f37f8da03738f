/*
 * Each hole is kept as a rectangle with a shape code. onDraw builds one even-odd path from the
 * full view plus every hole, so the holes are cut out of the dim fill. show attaches the overlay
 * to android.R.id.content and remove detaches it, and both tell the listener.
 */
package com.cymezo.literacy.newbieguide

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup

/**
 * A dimmed overlay over the activity's content with holes over the highlighted views. A tap
 * anywhere removes it.
 */
@SuppressLint("ViewConstructor")
class NewbieGuide(private val activity: Activity) : View(activity) {

    private val holes = ArrayList<Pair<RectF, Int>>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#B3000000") }
    var listener: OnGuideChangedListener? = null

    init {
        // The click listener covers the whole overlay, so a tap inside a hole also removes it.
        setOnClickListener { remove() }
    }

    /**
     * The hole sits where the view is on screen, moved by (-x, -y): the screen position of the
     * content the overlay covers.
     */
    fun addHighLightView(view: View, shape: Int, x: Int, y: Int) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Example: a view at screen position (100, 300) with x 0 and y 80 gets a hole whose
        // top-left corner is (100, 220).
        val left = (location[0] - x).toFloat()
        val top = (location[1] - y).toFloat()
        holes.add(RectF(left, top, left + view.width, top + view.height) to shape)
    }

    fun hasHighLight() = holes.isNotEmpty()

    override fun onDraw(canvas: Canvas) {
        val path = Path()
        // With EVEN_ODD, a point inside the outer rectangle and one hole is left unfilled, and
        // where two holes overlap it is filled again.
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        holes.forEach { (rect, shape) ->
            if (shape == SHAPE_CIRCLE) {
                // Any shape other than SHAPE_CIRCLE gets a rectangle. A circle uses the larger
                // side as its diameter, so it can reach past the view.
                path.addCircle(rect.centerX(), rect.centerY(), maxOf(rect.width(), rect.height()) / 2, Path.Direction.CW)
            } else {
                path.addRect(rect, Path.Direction.CW)
            }
        }
        canvas.drawPath(path, paint)
    }

    fun show() {
        activity.findViewById<ViewGroup>(android.R.id.content)
            .addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        listener?.guideShow()
    }

    /**
     * When the overlay is not attached, removing only tells the listener.
     */
    fun remove() {
        (parent as? ViewGroup)?.removeView(this)
        listener?.guideCancel()
    }

    interface OnGuideChangedListener {
        fun guideCancel()
        fun guideShow()
    }

    companion object {
        const val SHAPE_CIRCLE = 0
    }
}
