package com.cymezo.literacy.main

import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.main.view.SplanManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2

class AudioPlayCallBack(private val type: Int) : ExoPlayerHelperV2.ExoPlayCallBack {
    override fun onPlayCallBack(state: Int) {
        // 3: player ready, 4: playback ended
        when (state) {
            3 -> {
                // mainClick stays false from ready until playback ends, and the end also clears
                // playerBoolean.
                MainManger.mainClick = false
            }

            4 -> {
                MainManger.mainClick = true
                SplanManger.playerBoolean = false
            }

        }
    }
}
