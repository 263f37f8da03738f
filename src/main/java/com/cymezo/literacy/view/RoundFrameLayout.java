/*
 * The delegate is built after the superclass constructor has applied the XML attributes, so a
 * plain colour set as android:background is already there to become the rounded fill. Later colour
 * changes go through getDelegate().
 */
package com.cymezo.literacy.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** A FrameLayout with a rounded background whose colours are set through its delegate. */
public class RoundFrameLayout extends FrameLayout {
    private final RoundViewDelegate delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
