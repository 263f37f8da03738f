/*
 * Interpolates like FloatEvaluator while mirroring the role image toward its direction of travel.
 */
package com.cymezo.literacy.main

import android.animation.FloatEvaluator
import android.widget.ImageView

class RoleFloatEvaluator(private val roleImage: ImageView) : FloatEvaluator() {
    override fun evaluate(fraction: Float, startValue: Number?, endValue: Number?): Float {
        if (endValue != null && startValue != null) {
            // The values are truncated to ints first, so 10.8 to 10.2 gives 0 and keeps rotation
            // 0, while 50 to 20 gives -30 and flips the image.
            if (endValue.toInt() - startValue.toInt() < 0) {
                roleImage.rotationY = 180f
            } else {
                roleImage.rotationY = 0f
            }
        }
        return super.evaluate(fraction, startValue, endValue)
    }
}
