/*
 * Chained addView calls collect holes into one NewbieGuide, and showWithListener posts its show on
 * the decor view. With a null activity no guide is made, and both calls do nothing.
 */
package com.cymezo.literacy.newbieguide

import android.app.Activity
import android.view.View

/**
 * Builds a NewbieGuide for the activity: addView for each view to highlight, then show. Null
 * views are skipped, and with none left nothing is shown.
 */
class NewbieGuideManager(val activity: Activity?, val type: Int) {

    private val guide = activity?.let { NewbieGuide(it) }

    fun addView(view: View?, shape: Int, x: Int, y: Int): NewbieGuideManager {
        if (view != null) guide?.addHighLightView(view, shape, x, y)
        return this
    }

    /**
     * Shows the guide after delayTime ms; the listener hears when it shows and when it is removed.
     */
    fun showWithListener(delayTime: Int, listener: NewbieGuide.OnGuideChangedListener) {
        val guide = guide ?: return
        if (!guide.hasHighLight()) return
        guide.listener = listener
        // activity is non-null here because guide exists only when it was. The finishing check
        // runs when the delay ends, so an activity that finishes in the meantime shows nothing.
        activity!!.window.decorView.postDelayed({
            if (!activity.isFinishing) guide.show()
        }, delayTime.toLong())
    }
}
