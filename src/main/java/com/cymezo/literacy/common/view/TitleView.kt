package com.cymezo.literacy.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cymezo.literacy.databinding.CommonTitleViewLayoutBinding

/**
 * Title bar of the web pages: back button, title and two right buttons (common_title_view_layout).
 * Back finishes the hosting activity.
 */
class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = CommonTitleViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.titleViewBackBtn.setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    fun setTitle(title: CharSequence?) {
        binding.titleViewTitleTv.text = title
    }
}
