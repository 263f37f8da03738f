/*
 * Turns player state changes reported through ExoPlayerHelperV2 into shared flags: readiness
 * clears MainManger.mainClick, and the end of playback sets it again and clears
 * SplanManger.playerBoolean.
 */
package com.cymezo.literacy.main

import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.main.view.SplanManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.google.android.exoplayer2.Player

class AudioPlayCallBack(private val type: Int) : ExoPlayerHelperV2.ExoPlayCallBack {
    override fun onPlayCallBack(state: Int) {
        // 3: player ready, 4: playback ended
        when (state) {
            Player.STATE_READY -> {
                MainManger.mainClick = false
            }

            // Any other state, such as buffering or idle, leaves both flags unchanged.
            Player.STATE_ENDED -> {
                MainManger.mainClick = true
                SplanManger.playerBoolean = false
            }

        }
    }
}
