package com.cymezo.literacy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A FrameLayout with a rounded background whose colours are set through [delegate]. */
class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val delegate = RoundViewDelegate(this)
}
