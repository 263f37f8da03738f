/*
 * Watches the device's physical rotation and switches the host Activity between landscape and
 * reverse landscape. On every sensor callback it reapplies density through MyDensityUtil and logs
 * the resulting display metrics. Angles 241..299 set APKUtil.isOrientationLandscape to true and
 * request SCREEN_ORIENTATION_LANDSCAPE. Angles 61..119 clear that flag and request
 * SCREEN_ORIENTATION_REVERSE_LANDSCAPE. Any other angle leaves both unchanged, and callbacks only
 * arrive after enable() is called on the listener.
 */
package com.cymezo.literacy.main.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import com.blankj.utilcode.util.LogUtils
import com.cymezo.literacy.R
import com.cymezo.literacy.main.util.MyDensityUtil
import com.cymezo.literacy.user.util.APKUtil

class OrientationWatchDog : OrientationEventListener {
    var TAG = "OrientationWatchDog"

    /**
     * Used for density updates, resource lookups and the Activity cast; when it is null, the
     * callback only writes its first log line.
     */
    var mContext: Context? = null

    constructor(context: Context?) : super(context) {
        mContext = context
    }

    override fun onOrientationChanged(orientation: Int) {
        LogUtils.d(TAG, "orention" + orientation)
        mContext?.let {
            // Density is reapplied on every sensor tick, before any orientation request, so the
            // logged dp_110 value reflects the adjusted metrics.
            MyDensityUtil.setDensity(it)

            LogUtils.d(
                TAG,
                "orention:" + it.resources.getDimension(R.dimen.dp_110) + "::densityDpi:" + it.resources.displayMetrics.densityDpi + "::density:" + it.resources.displayMetrics.density + ":scaledDensity:" + it.resources.displayMetrics.scaledDensity + ":widthPixels:" + it.resources.displayMetrics.widthPixels + ":heightPixels:" + it.resources.displayMetrics.heightPixels
            )


            // Device tilted to one side: landscape; tilted to the other side: reverse landscape
            if (orientation in 241..299) {
                // For example, an angle of 270 lands here. The shared flag is set before the
                // Activity's orientation is requested.
                APKUtil.isOrientationLandscape = true
                LogUtils.d(
                    TAG,
                    "orention设置横屏" + it.resources.getDimension(R.dimen.dp_110)
                )
                (mContext as Activity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

            } else if (orientation in 61..119) {
                // For example, an angle of 90 lands here. The ranges 0–60, 120–240 and 300–359,
                // and -1 (unknown), keep whatever orientation is already set.
                APKUtil.isOrientationLandscape = false
                LogUtils.d(
                    TAG,
                    "orention反向横屏" + it.resources.getDimension(R.dimen.dp_110)
                )
                (mContext as Activity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }
        }
    }
}
