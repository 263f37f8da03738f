/*
 * The delegate is created after the superclass constructor has read the XML attributes, so a plain
 * background colour from the layout is turned into the rounded fill. Colours change later through
 * getDelegate().
 */
package com.cymezo.literacy.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/** A LinearLayout with a rounded background whose colours are set through its delegate. */
public class RoundLinearLayout extends LinearLayout {
    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
