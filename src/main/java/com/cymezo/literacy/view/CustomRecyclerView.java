/*
 * The lock flag, set by callers, makes both touch hooks return false, so the list neither takes
 * touches from its children nor scrolls itself. When unlocked, RecyclerView's own handling runs.
 */
package com.cymezo.literacy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The home road list. While locked it doesn't scroll under the finger (the role is walking or
 * the splash is up); callers read isLock to ignore taps meanwhile.
 */
public class CustomRecyclerView extends RecyclerView {
    /**
     * Starts unlocked; only setLock changes it.
     */
    private boolean lock = false;

    public interface OnScrollXListener {
        void onScrolled(int dx);
    }

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    /** Reports each horizontal scroll step (dx in pixels, negative to the left). */
    public void blindOnScrollListener(final OnScrollXListener listener) {
        // Each call adds one more listener and none is ever removed; vertical steps are dropped.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                listener.onScrolled(dx);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // While locked, touches are never intercepted, so they go on to the child views.
        return !lock && super.onInterceptTouchEvent(e);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // While locked, the list declines the touch, so no drag scrolling starts.
        return !lock && super.onTouchEvent(e);
    }
}
