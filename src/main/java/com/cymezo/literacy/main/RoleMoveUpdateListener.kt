/*
 * Moves the role image horizontally by copying each animated float value into its x position.
 */
package com.cymezo.literacy.main

import android.animation.ValueAnimator
import android.widget.ImageView

class RoleMoveUpdateListener(private val roleImage: ImageView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        roleImage.x = animation?.animatedValue as Float
    }
}
