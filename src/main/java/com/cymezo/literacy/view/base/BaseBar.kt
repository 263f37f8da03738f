/*
 * onTouchEvent routes a gesture to the subclass: ACTION_DOWN goes to touchStart, then every move
 * and the final up or cancel go to touchMove, whose returned progress is passed to the listener.
 * Touch never sets progress directly, so nothing moves on screen unless the listener writes
 * progress back.
 */
package com.cymezo.literacy.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A bar the finger drives. Subclasses turn a touch into a progress from 0 to 1; while the finger
 * moves it is reported to onProgressChange, and when it lifts to onProgressFish. What is drawn is
 * [progress], which the listener sets.
 */
abstract class BaseBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Float = 0f
        set(value) {
            // Clamped, so 1.4 is stored as 1 and -0.2 as 0; every change redraws.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    private var progressChange: ProgressChange? = null

    fun setProgressChange(progressChange: ProgressChange?) {
        this.progressChange = progressChange
    }

    open fun reSetProgress() {
        progress = 0f
    }

    /** A new touch starts at (x, y). */
    protected abstract fun touchStart(x: Float, y: Float)

    /** The progress the touch has made when it reaches (x, y). */
    protected abstract fun touchMove(x: Float, y: Float): Float

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over a drag that started here.
                parent?.requestDisallowInterceptTouchEvent(true)
                touchStart(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> progressChange?.onProgressChange(touchMove(event.x, event.y))
            // A cancel is reported as finished too, with the progress computed at the cancel
            // position.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                progressChange?.onProgressFish(touchMove(event.x, event.y))
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true
    }

    interface ProgressChange {
        fun onProgressChange(progress: Float)
        fun onProgressFish(progress: Float)
    }
}
