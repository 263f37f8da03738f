/*
 * Horizontal scroll container that slows inertial flings by shrinking the velocity passed in
 * before handing it to the standard fling.
 */
package com.cymezo.literacy.study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.HorizontalScrollView;

/**
 * 减慢惯性滑动的速度
 */
public class SlowScrollView extends HorizontalScrollView {

    public SlowScrollView(Context context) {
        super(context);
    }

    public SlowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlowScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SlowScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fling(int velocityY) {
        Log.e("TestActivity", "velocityY:" + velocityY);//减速
        // Integer division by 50: a fling of 5000 px/s runs at 100, and any speed below 50 in
        // either direction becomes 0, so no fling happens.
        super.fling(velocityY / 50);
    }
}
