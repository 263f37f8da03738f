/*
 * Creating the delegate after super has applied the layout attributes lets a plain colour
 * background from XML become the rounded fill. Later colour changes are made through
 * getDelegate().
 */
package com.cymezo.literacy.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/** A RelativeLayout with a rounded background whose colours are set through its delegate. */
public class RoundRelativeLayout extends RelativeLayout {
    private final RoundViewDelegate delegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
