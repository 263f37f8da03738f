/*
 * Converts dp to pixels, adding 0.5 before truncating so the value rounds; 3dp at density 1.5
 * gives 5.
 */
package com.cymezo.literacy.common.util

import android.content.Context

fun Context.dp2px(dp: Int): Int {
    val scale = resources.displayMetrics.density
    return (dp * scale + 0.5).toInt()
}
