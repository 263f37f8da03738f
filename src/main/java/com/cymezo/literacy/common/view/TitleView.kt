/*
 * Inflates its binding into itself at construction, so callers reach the title text and buttons
 * through binding.
 */
package com.cymezo.literacy.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cymezo.literacy.databinding.CommonTitleViewLayoutBinding

/**
 * Title bar of the web page layout (common_title_view_layout): back button, title and two right
 * buttons. Back goes to the hosting activity's onBackPressed.
 */
class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = CommonTitleViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // When the context is not an Activity itself, such as a ContextWrapper, as? gives null and
        // the click does nothing.
        binding.titleViewBackBtn.setOnClickListener { (context as? Activity)?.onBackPressed() }
    }
}
