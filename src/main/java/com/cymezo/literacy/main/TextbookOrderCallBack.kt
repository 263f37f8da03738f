/*
 * Switches study to the textbook order: it stops audio, logs an event, restarts the loading
 * animation and asks the view model to post route 2 with the loading layout.
 */
package com.cymezo.literacy.main

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.cymezo.literacy.R
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.util.APKUtil

class TextbookOrderCallBack(private val activity: MainActivity) : MainManger.CallBack {
    override fun onCallBack() {
        ExoPlayerHelperV2.stopAudioServer()
        ExoPlayerHelperV2.stopRawSound()
        APKUtil.trackSensorsDataAPI("首页", "点击按课本识字顺序")
        // The GIF is stopped first so the delayed block below can restart it from frame one
        // instead of resuming mid-loop.
        activity.findViewById<ImageView>(R.id.loading)?.drawable?.let {
            (it as GifDrawable).stop()
        }
        // The overlay appears 120 ms later on the UI thread, while postRoute is called at once
        // below.
        activity.findViewById<RelativeLayout>(R.id.loadingLay).postDelayed({
            // The view is looked up again inside the delayed block, and the safe call skips the
            // work if the lookup returns null.
            activity.findViewById<RelativeLayout>(R.id.loadingLay)?.let {
                it.visibility = View.VISIBLE
                activity.findViewById<ImageView>(R.id.loading)?.drawable?.let { drawable ->
                    (drawable as GifDrawable).startFromFirstFrame()
                }
            }
        }, 120)
        activity.mViewModel.postRoute(2, activity.findViewById(R.id.loadingLay))
    }
}
