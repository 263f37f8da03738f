/*
 * Callers hand in the stroke outlines and medians, as built by FontStrokeUtil.query, then call
 * redraw. Redraw either jumps progress to the end or runs a ValueAnimator that moves it, and
 * onDraw paints from progress alone. Strokes below the integer part of progress are filled, and
 * the next one is shown as a thick median line clipped to its outline, so it seems to grow along
 * the stroke. A lift of the finger fires the optional touch callback, and detaching the view stops
 * any running animation.
 */
package com.cymezo.literacy.study.wordview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a character from its stroke data (FontStrokeUtil): the outline of every stroke in grey,
 * then the strokes filled in order, each one growing along its median. The data lives in a 1024
 * unit box with y pointing up and the baseline at 900, so it is flipped onto the view.
 */
public class ChineseCharacterView extends View {
    /**
     * Side of the square the stroke data is laid out in; the shorter view side is mapped onto it.
     */
    private static final float BOX = 1024f;
    /**
     * Data y of the top edge; the canvas is shifted down by this much times the scale before the y
     * flip.
     */
    private static final float TOP = 900f;
    /**
     * Milliseconds per stroke when animating; the whole run lasts this times the stroke count.
     */
    private static final long STROKE_TIME = 600L;

    public interface OnTouchCallBack {
        void onTouchCallBack();
    }

    private List<Path> strokes = new ArrayList<>();
    /**
     * Median i belongs to stroke i; a stroke without a median is never shown growing, only filled
     * once it is finished.
     */
    private List<Path> medians = new ArrayList<>();
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint medianPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused in every onDraw, so drawing a frame allocates no new measure or segment path.
     */
    private final PathMeasure pathMeasure = new PathMeasure();
    private final Path segment = new Path();
    private boolean autoDraw = false;
    /** Number of strokes drawn; the fraction is how far the current stroke has grown. */
    private float progress = 0f;
    private ValueAnimator animator;
    private OnTouchCallBack mOnTouchCallBack;

    public ChineseCharacterView(Context context) {
        this(context, null);
    }

    public ChineseCharacterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setColor(0xFFDDDDDD);
        strokePaint.setColor(0xFF333333);
        medianPaint.setColor(0xFF333333);
        medianPaint.setStyle(Paint.Style.STROKE);
        // Width in data units, scaled with the canvas; with the clip to the stroke outline only
        // the part inside the stroke shows, so the width just has to span the stroke.
        medianPaint.setStrokeWidth(128f);
        medianPaint.setStrokeCap(Paint.Cap.ROUND);
        medianPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Only stores the list, and nothing is drawn until redraw or the next invalidate. Returns this
     * so setMedianPaths can be chained.
     */
    public ChineseCharacterView setStrokeInfo(List<Path> strokes) {
        this.strokes = strokes;
        return this;
    }

    public ChineseCharacterView setMedianPaths(List<Path> medians) {
        this.medians = medians;
        return this;
    }

    public void setAutoDraw(boolean autoDraw) {
        this.autoDraw = autoDraw;
    }

    public void setmOnTouchCallBack(OnTouchCallBack onTouchCallBack) {
        this.mOnTouchCallBack = onTouchCallBack;
    }

    /**
     * Starts the drawing over: the whole character at once when drawAll is set or autoDraw is off,
     * otherwise stroke by stroke.
     */
    public void redraw(boolean drawAll) {
        if (animator != null) {
            // Cancelling first keeps an older animator from writing progress after the new start.
            animator.cancel();
        }
        // An empty stroke list also takes this path, so no zero-length animator is started.
        if (drawAll || !autoDraw || strokes.isEmpty()) {
            // Progress equal to the stroke count makes onDraw fill every stroke.
            progress = strokes.size();
            invalidate();
            return;
        }
        progress = 0f;
        // For 3 strokes the animator runs from 0 to 3 over 1800 ms. At 900 ms progress is 1.5, so
        // stroke 0 is filled and stroke 1 is half grown.
        animator = ValueAnimator.ofFloat(0f, strokes.size());
        animator.setDuration(STROKE_TIME * strokes.size());
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift fires the click and the callback. Returning true for every event keeps the
        // rest of the gesture coming here after the down.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            if (mOnTouchCallBack != null) {
                mOnTouchCallBack.onTouchCallBack();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the updates so the animator no longer invalidates a view that has left the window.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shorter side sets the scale, so the square box fits and is centred along the longer
        // side.
        float size = Math.min(getWidth(), getHeight());
        float scale = size / BOX;
        canvas.save();
        // Worked case: a 300 x 200 view gives size 200 and scale 0.195. The x shift is 50 and the
        // y shift is 0 + 900 * 0.195 = 175.8. After the flip, data y 900 lands on screen y 0 and
        // data y -124 on screen y 200.
        canvas.translate((getWidth() - size) / 2f, (getHeight() - size) / 2f + TOP * scale);
        canvas.scale(scale, -scale);
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, outlinePaint);
        }
        // Whole strokes finished: the cast drops the fraction and the min guards against progress
        // beyond the last stroke.
        int done = Math.min((int) progress, strokes.size());
        for (int i = 0; i < done; i++) {
            canvas.drawPath(strokes.get(i), strokePaint);
        }
        // A growing stroke needs a median at the same index and a fraction above zero. At exactly
        // 2.0, strokes 0 and 1 are filled and nothing partial is drawn.
        if (done < strokes.size() && done < medians.size() && progress > done) {
            canvas.save();
            // The clip limits the wide, round-capped median line to the stroke's own shape.
            canvas.clipPath(strokes.get(done));
            pathMeasure.setPath(medians.get(done), false);
            segment.reset();
            // Takes the first (progress - done) share of the median's length; true starts the
            // segment with a moveTo.
            pathMeasure.getSegment(0f, pathMeasure.getLength() * (progress - done), segment, true);
            canvas.drawPath(segment, medianPaint);
            canvas.restore();
        }
        canvas.restore();
    }
}
