/*
 * Both conversions add 0.5 before truncating with toInt. At density 2.75, dp 10 gives 27.5 + 0.5,
 * which becomes 28 px, and px 28 gives about 10.18 + 0.5, which becomes 10 dp.
 */
package com.cymezo.literacy.study.util

import android.content.Context

/**
 * Converts between dp and pixels with the display density of the given context, rounding to
 * the nearest pixel.
 */
object DensityUtil {

    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun px2dp(context: Context, px: Int): Int =
        (px / context.resources.displayMetrics.density + 0.5f).toInt()
}
