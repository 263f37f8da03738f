/*
 * Failure callback for the words request that hides the loading layout, stops its GIF and shows a
 * retry message unless the coroutine job was cancelled.
 */
package com.cymezo.literacy.main.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.cymezo.literacy.R

class WordsErrorHandler(
    private val loadingLay: RelativeLayout?,
    private val viewModel: MainViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        loadingLay?.let {
            loadingLay.visibility = View.GONE
            val loadImg = loadingLay.findViewById<ImageView>(R.id.loading)
            if (loadImg != null && loadImg.drawable != null) {
                (loadImg.drawable as GifDrawable).stop()
            }
        }
        LogUtils.d("http>>>${error.message}")

        // Cancellation is detected from the message text, so a cancelled request ends quietly
        // without calling onMsg.
        if (error.message?.contains("Job was cancelled") == true) return
        viewModel.onMsg("失败，请稍候重试！")
    }
}
