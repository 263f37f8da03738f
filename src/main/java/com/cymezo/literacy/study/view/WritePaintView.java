/*
 * Drawing surface that records finger strokes as a list of Paths and redraws them all as 20 px
 * black lines on every onDraw. Touches are ignored until onResume sets isWrite; afterwards DOWN,
 * MOVE and UP go to touchStart, touchMove and touchUp, each followed by invalidate and the
 * listener callback. Down and move report coordinates 0,0, while up reports the lift point in
 * screen coordinates, clamped to the view or replaced by where the stroke left it. clearAll,
 * clearPre and clearPens edit the list, and clearPens also turns input off.
 */
package com.cymezo.literacy.study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

public class WritePaintView extends View {

    public WritePaintView(Context context) {
        super(context);
        setFocusable(true);
    }

    public interface OnWriteTouchCallBack {
        void onTouchCallBack(int viewId, int x, int y, int action);
    }

    /**
     * Gate for onTouchEvent: while false, touches are consumed and nothing is drawn.
     */
    public boolean isWrite = false;
    OnWriteTouchCallBack onTouchUpCallBack;

    public void setOnTouchUpCallBack(OnWriteTouchCallBack onTouchUpCallBack) {
        this.onTouchUpCallBack = onTouchUpCallBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Paint clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(0xffffffff);

        // With default blending an alpha-0 fill changes no pixels, so earlier content is not
        // erased by this rectangle.
        clearPaint.setAlpha(0);
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), clearPaint);

        Paint blackPaint = new Paint();
        blackPaint.setAntiAlias(true);
        blackPaint.setStyle(Paint.Style.STROKE);
        blackPaint.setStrokeWidth(20);
        blackPaint.setColor(0xff000000);


        // Paths are redrawn oldest first, so later strokes sit on top.
        for (int i = 0; i < aPath.size(); i++) {
            canvas.drawPath(aPath.get(i), blackPaint);
        }
    }

    public void onResume() {
        isWrite = true;
    }

    public void clearAll() {
        aPath.clear();
        invalidate();
    }

    /**
     * passed as the 1st param of onTouchUpCallBack
     */
    public int viewId;

    public void clearPens() {
        aPath.clear();
        invalidate();
        // Unlike clearAll, input stays off until the next onResume.
        isWrite = false;
    }

    public void clearPre() {
        // Removes only the newest stroke; on an empty list it just redraws.
        if (aPath.size() > 0) {
            aPath.remove(aPath.size() - 1);
        }
        invalidate();
    }

    public void addPath(Path path) {
        // No invalidate here, so the path shows only on the next redraw.
        aPath.add(path);
    }

    private float mX, mY;
    /**
     * Minimum change in x or y, in pixels, before a move extends the stroke.
     */
    private static final float TOUCH_TOLERANCE = 4;

    /**
     * Current stroke; it is also an element of aPath, so extending it changes what onDraw paints.
     */
    private Path mPath;
    private ArrayList<Path> aPath = new ArrayList<>();

    private void touchStart(final float x, final float y) {
        mPath = new Path();
        aPath.add(mPath);
        mPath.moveTo(x, y);
        startX = x;
        startY = y;
        mX = x;
        mY = y;

        // If startX/startY still equal the down point after 300 ms, no move has arrived, so a 2 px
        // curve is added and a tap leaves a visible dot.
        postDelayed(new Runnable() {//处理，点的问题
            @Override
            public void run() {
                if (startX == x && startY == y) {
                    mPath.quadTo(x, y, x + 2, y + 2);
                    startX = x + 2;
                    startY = y + 2;
                }
            }
        }, 300);
    }

    /**
     * Last in-bounds point of the stroke, replaced by the edge crossing once the finger leaves;
     * read only for the ACTION_UP report.
     */
    private boolean isMoveOut=false;
    private float moveX;
    private float moveY;
    private float startX;
    private float startY;

    private void touchMove(float x, float y) {
        // Tracking the latest point here is what tells the tap-dot checks in touchStart and
        // touchUp that the finger moved.
        startX=x;
        startY=y;

        if(x>0&&y>0&&x<getWidth()&&y<getHeight()){
            moveX=x;
            moveY=y;
            isMoveOut=false;

        }

        // 移出边界时，记录与边界的交点
        if (x < 0) {
            isMoveOut = true;
            // Interpolates where the segment crosses the edge, x edges checked before y. Example:
            // last inside (10,50), now (-10,70): moveY = 10*(50-70)/(10+10)+70 = 60.
            moveY = -x * (moveY - y) / (moveX - x) + y;
            moveX = 0;
        } else if (x > getWidth()) {
            moveY = (getWidth() - x) * (moveY - y) / (moveX - x) + y;
            moveX = getWidth();
            isMoveOut = true;
        } else if (y < 0) {
            isMoveOut = true;
            moveX = -y * (moveX - x) / (moveY - y) + x;
            moveY = 0;
        } else if (y > getHeight()) {
            isMoveOut = true;
            moveX = (getHeight() - y) * (moveX - x) / (moveY - y) + x;
            moveY = getHeight();
        }
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // Moves under 4 px on both axes are skipped; mX/mY stay put, so small steps add up until
        // one passes the tolerance.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // mPath is null only if a move arrives before any ACTION_DOWN.
            if (mPath == null) {
                mPath = new Path();
                aPath.add(mPath);
                mPath.moveTo(x, y);

                mX = x;
                mY = y;
            }

            // Uses the previous point as control and the midpoint as end to smooth corners: from
            // (0,0) to (10,0) the curve ends at (5,0).
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);

            mX = x;
            mY = y;
        }
    }

    private void touchUp(float x, float y) {
        //def onClick
        if (startX == x && startY == y) {
            // Moving startX/startY also stops the pending 300 ms runnable from adding a second
            // dot.
            mPath.quadTo(x, y, x + 2, y + 2);
            startX = x + 2;
            startY = y + 2;
        }
        // The stroke ends at the last accepted point, not the lift point.
        mPath.lineTo(mX, mY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isWrite) {
            // Returning true while disabled still consumes the whole gesture.
            return true;
        }
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Exit tracking is reset per gesture.
                isMoveOut=false;
                moveX=0;
                moveY=0;
                touchStart(x, y);
                invalidate();
                if (onTouchUpCallBack != null) {
                    onTouchUpCallBack.onTouchCallBack(viewId, 0, 0, event.getAction());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                LogUtils.i("", "WritePaintTextView>>onTouchEvent>>>ACTION_MOVE::" + x + ":" + y);

                invalidate();
                if (onTouchUpCallBack != null) {
                    onTouchUpCallBack.onTouchCallBack(viewId, 0, 0, event.getAction());
                }

                break;
            case MotionEvent.ACTION_UP:
                touchUp(x, y);
                invalidate();
                if (onTouchUpCallBack != null) {
                    int[] locations = new int[2];
                    // The view's screen position turns view-local coordinates into screen
                    // coordinates for the callback.
                    getLocationOnScreen(locations);
                    int tempX = (int) x;
                    int tempY = (int) y;
                    // Example: view 300 wide, lift at x=320 with no recorded exit gives tempX =
                    // 300.
                    if (isMoveOut) {
                        tempX = (int) moveX;
                        tempY = (int) moveY;
                    } else {
                        if (x < 0) {
                            tempX = 0;
                        } else if (x > getWidth()) {
                            tempX = getWidth();
                        }
                        if (y < 0) {
                            tempY = 0;
                        } else if (y > getHeight()) {
                            tempY = getHeight();
                        }
                    }
                    if (onTouchUpCallBack != null) {
                        onTouchUpCallBack.onTouchCallBack(viewId, locations[0] + tempX, locations[1] + tempY, event.getAction());
                    }

                    isMoveOut=false;
                    moveX=0;
                    moveY=0;
                }
                break;
        }
        return true;
    }
}
