/*
 * touchStart records the finger's angle around the centre and clears the sweep. Each touchMove
 * adds the angle change since the last event and returns the absolute sweep as a share of a full
 * turn, capped at 1. onDraw draws only progress, which the listener sets.
 */
package com.cymezo.literacy.view.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.min

/**
 * The parent check's ring: the finger draws a circle around the centre, and the progress is the
 * part of a full turn it has swept (either way round). The swept part is drawn over a grey ring
 * from the top.
 */
class CircleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBar(context, attrs, defStyleAttr) {

    /**
     * 12 dp in pixels, used as the width of both rings and as the margin inside the view's edge.
     */
    private val strokeWidth = 12 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleSeekBar.strokeWidth
        color = Color.parseColor("#E3E9F5")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleSeekBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#6297FF")
    }
    private val oval = RectF()

    /**
     * Angle of the previous touch point in degrees; swept is the signed sum of the changes since
     * touchStart.
     */
    private var lastAngle = 0.0
    private var swept = 0.0

    override fun touchStart(x: Float, y: Float) {
        lastAngle = angleOf(x, y)
        swept = 0.0
    }

    override fun touchMove(x: Float, y: Float): Float {
        val angle = angleOf(x, y)
        var delta = angle - lastAngle
        // Crossing the ±180 seam: moving from 170 to -170 gives -340 raw, which becomes +20, so
        // the sweep keeps growing.
        if (delta > 180) delta -= 360
        if (delta < -180) delta += 360
        swept += delta
        lastAngle = angle
        // A sweep of -180 degrees gives 0.5, as does +180; a sweep beyond 360 in either direction
        // gives 1.
        return min(abs(swept) / 360.0, 1.0).toFloat()
    }

    /**
     * atan2 with screen y pointing down, so 0 is to the right of the centre and angles grow
     * clockwise.
     */
    private fun angleOf(x: Float, y: Float): Double =
        Math.toDegrees(atan2((y - height / 2f).toDouble(), (x - width / 2f).toDouble()))

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Pulling the radius in by the stroke width keeps the whole ring inside the view.
        val radius = min(width, height) / 2f - strokeWidth
        oval.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        canvas.drawOval(oval, trackPaint)
        // The arc starts at -90 degrees, the top, and runs clockwise for progress times the full
        // circle.
        canvas.drawArc(oval, -90f, 360f * progress, false, progressPaint)
    }
}
