/*
 * RecyclerView that, while locked, blocks user scrolling and keeps pulling the list back to a
 * chosen position. setPos stores the target and starts a loop that smooth-scrolls to it every 300
 * ms while lock is set, and onTouchEvent passes touches through only when unlocked. The remaining
 * helpers read visible item positions, so they need a LinearLayoutManager.
 */
package com.cymezo.literacy.study.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StudyRecyclerView extends RecyclerView {
    /**
     * Starts true, so touches are swallowed and the loop scrolls until setLock(false) is called.
     */
    private boolean lock = true;
    /**
     * Target adapter position, -1 until setPos is called; onTouchEvent only scrolls to it when it
     * is above 0.
     */
    private int pos = -1;

    Runnable runnableRunningAds;
    /**
     * Becomes true once the loop has run at least once.
     */
    boolean blnRunningAdsIsRunning;

    public StudyRecyclerView(Context context) {
        super(context);
    }

    public StudyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public void setPos(int pos) {

        this.pos = pos;
        // Restarts the loop, so the first scroll to the new pos comes 300 ms later, not at once.
        autoScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Log.e(">>>>>", ">>>>2>" + pos + lock);
        if (!lock) {
            return super.onTouchEvent(e);
        }
        // Locked with a target: scroll back to pos and return false, so this view does not take
        // the rest of the gesture; locked without one, the event is consumed and ignored.
        if (pos > 0) {
            Log.e(">>>>>", ">>>>2>" + pos + lock);
            this.smoothScrollToPosition(pos);

            return false;
        }
        return true;
    }

    /**
     * The runnable reposts itself every 300 ms, so the list keeps returning to pos while it is
     * locked. Each call replaces the loop of the call before.
     */
    public void autoScroll() {
        // Drops the previous runnable before the field is replaced; without this, each call would
        // leave another loop running.
        removeCallbacks(runnableRunningAds);
        runnableRunningAds = new Runnable() {
            @Override
            public void run() {
                // 滚动到指定位置
                if (lock) {
                    StudyRecyclerView.this.smoothScrollToPosition(pos);
                }
                blnRunningAdsIsRunning = true;
                // Reposts whether or not lock is set, so unlocking only pauses the scrolling and
                // it resumes when lock is set again.
                postDelayed(this, 300);
            }
        };
        postDelayed(runnableRunningAds, 300);
    }

    public void disableTouch() {
    }

    public void dispatchTouch() {
        // A Handler built this way uses the calling thread's Looper. After 80 ms it adds a
        // listener that never intercepts; each call adds one more.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StudyRecyclerView.this.addOnItemTouchListener(new SimpleOnItemTouchListener() {

                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                        return false;
                    }
                });
            }
        }, 80);
    }

    public boolean isTwoItem() {
        // The cast requires a LinearLayoutManager. Only the partially visible range decides the
        // result: true when first and last visible are both position 1, such as one item at
        // position 1 filling the view.
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();

        if (lastVisibleItemPosition == firstVisibleItemPosition && firstVisibleItemPosition == 1) {
            return true;
        } else return false;
    }

    public void layoutManager() {
        // The manager is captured now, so the log 500 ms later reflects this manager after layout
        // has had time to run.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) this.getLayoutManager();
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("lastVisibleItemPosition", ">>>>>>>>" + "lastVisibleItemPosition[" + layoutManager.findLastVisibleItemPosition() + "]" + "firstVisibleItemPosition[" + layoutManager.findFirstVisibleItemPosition() + "]" + "firstCompletelyVisibleItemPosition[" + layoutManager.findFirstCompletelyVisibleItemPosition() + "]" + "lastCompletelyVisibleItemPosition[" + layoutManager.findLastCompletelyVisibleItemPosition() + "]");

            }
        }, 500);
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
