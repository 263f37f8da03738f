/*
 * The delegate is created once the superclass has applied the XML attributes, so a plain colour
 * background becomes the rounded fill. Later colour changes go through getDelegate().
 */
package com.cymezo.literacy.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view with a rounded background whose colours are set through its delegate. */
public class RoundTextView extends AppCompatTextView {
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
