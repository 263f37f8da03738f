/*
 * Returns a failure callback that hides the optional loading layout, stops its loading GIF, then
 * shows a retry message through the view model.
 */
package com.cymezo.literacy.main.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.cymezo.literacy.R

private fun postRouteFailureHandler(loadingLay: RelativeLayout?, model: MainViewModel): (Throwable) -> Unit = {
    loadingLay?.run {
        visibility = View.GONE
        val loadingImage = findViewById<ImageView>(R.id.loading)
        // A null drawable gives null here, so stop() is skipped.
        val gifDrawable: GifDrawable? = loadingImage?.drawable as GifDrawable?
        gifDrawable?.stop()
    }
    model.run {
        // The text asks the user to retry later.
        onMsg("失败，请稍候重试!")
    }
}
