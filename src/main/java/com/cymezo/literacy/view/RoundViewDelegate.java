/*
 * Every colour setter stores the colour and rebuilds the whole background: a StateListDrawable
 * whose states are rounded GradientDrawables made by fill. The constructor does the same only when
 * the view's current background is a plain colour; any other background stays until a setter runs.
 */
package com.cymezo.literacy.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Background of the Round* views: a fill with rounded corners, drawn in the press colour while
 * the view is pressed. A plain colour given as android:background becomes the fill.
 */
public class RoundViewDelegate {
    private static final float CORNER_DP = 8f;
    private final View view;
    private int backgroundColor = Color.TRANSPARENT;
    /**
     * Integer.MAX_VALUE here means no press colour, and then no pressed state is added.
     */
    private int backgroundPressColor = Integer.MAX_VALUE;

    public RoundViewDelegate(View view) {
        this.view = view;
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) background).getColor();
            setBgSelector();
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public int getBackgroundPressColor() {
        return backgroundPressColor;
    }

    public void setBackgroundPressColor(int backgroundPressColor) {
        this.backgroundPressColor = backgroundPressColor;
        setBgSelector();
    }

    private GradientDrawable fill(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Radius in pixels: 8 dp at density 3 gives 24 px.
        drawable.setCornerRadius(CORNER_DP * view.getResources().getDisplayMetrics().density);
        return drawable;
    }

    private void setBgSelector() {
        StateListDrawable selector = new StateListDrawable();
        // The pressed entry goes in first because a StateListDrawable uses the first state that
        // matches, and the empty set below matches every state.
        if (backgroundPressColor != Integer.MAX_VALUE) {
            selector.addState(new int[]{android.R.attr.state_pressed}, fill(backgroundPressColor));
        }
        selector.addState(new int[]{}, fill(backgroundColor));
        // Each call replaces the background with a new selector.
        view.setBackground(selector);
    }
}
