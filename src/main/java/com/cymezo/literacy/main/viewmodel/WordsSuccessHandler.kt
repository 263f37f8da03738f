/*
 * Success callback for the words request: on code 200 it caches the words, rebuilds MainManger's
 * word list and posts to refreshWords, and any other code shows the server message. In every case
 * the loading layout is then hidden and its GIF stopped.
 */
package com.cymezo.literacy.main.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.response.WordsResponse
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.MainManger

class WordsSuccessHandler(
    private val isRoute: Boolean,
    private val viewModel: MainViewModel,
    private val loadingLay: RelativeLayout?
) : (WordsResponse) -> Unit {

    override fun invoke(wordsResponse: WordsResponse) {
        if (200 == wordsResponse.code) {
            CacheUtil.setWords(wordsResponse.data)
            MainManger.ininWordList(wordsResponse.data?.words)
            // The flag is cached as the role position only when this handler was built with
            // isRoute set to true.
            if (isRoute) {
                CacheUtil.setRolePos(wordsResponse.data?.flag)
            }
            // Observers receive isRoute, which tells them whether the role position was updated as
            // well.
            viewModel.refreshWords.value = isRoute
        } else if (wordsResponse.code == 411) {
            // Code 411 also clears cached data before the message is shown.
            CacheUtil.resetDataWhenRelogin()
            viewModel.onMsg(wordsResponse.msg)
        } else {
            viewModel.onMsg(wordsResponse.msg)
        }
        // This runs after every branch, so the loading view is hidden on success and on error
        // codes alike.
        loadingLay?.let {
            loadingLay.visibility = View.GONE
            val loadImg = loadingLay.findViewById<ImageView>(R.id.loading)
            if (loadImg != null && loadImg.drawable != null) {
                (loadImg.drawable as GifDrawable).stop()
            }
        }
    }
}
