// Stand-in for lihang's ShadowLayout (com.lihang, not on Maven Central): a plain FrameLayout
// without the drawn shadow.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    /**
     * Shadow attributes passed in attrs are ignored here.
     */
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
