package com.cymezo.literacy.common.dialog

import android.content.Context
import android.widget.TextView
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseCenterPopupView

/**
 * The title replaces the layout's titile_tv text only when it is non-empty.
 */
class InProductionDialog (context: Context, title: String) :
    BaseCenterPopupView(context) {

    var mTitle: String = title

    override fun onCreate() {
        // An empty title keeps whatever text the layout defines for titile_tv.
        if (mTitle.isNotEmpty()){
            findViewById<TextView>(R.id.titile_tv).text = mTitle
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_dialog_loading
    }
}
