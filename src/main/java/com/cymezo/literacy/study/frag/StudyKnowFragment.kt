/*
 * Shows a study video for the current StudyManger_v2.literacyBean on a PlayerView while
 * ExoPlayerHelperV2 plays a separate chain of audio clips, and fades in two combined-word texts as
 * the chain moves forward. playVideo loads the video and halts it at its first ready state unless
 * onPlay has already run. onPlay then starts the video and, from a fresh state, the audio chain at
 * clip 0. Each clip's end reaches exoPlayCallBack, which asks playVideoRecording for the next
 * index; index 4 sets playerStatus to 3 and notifies both callbacks. playerStatus, countStatus and
 * the two text flags are shared by the lifecycle overrides, the replay button and a
 * once-per-second polling loop, and are reset when the fragment is hidden or destroyed.
 */
package com.cymezo.literacy.study.frag

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseFragment
import com.cymezo.literacy.main.view.DimesManager
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.study.view.StudyManger_v2
import com.cymezo.literacy.study.viewmodel.StudyViewModel
import com.cymezo.literacy.user.util.APKUtil
import com.google.android.exoplayer2.Player

class StudyKnowFragment : BaseFragment<StudyViewModel>() {

    companion object {
        private const val TAG = "StudyKnowFragment:todo"
        var index = 1
    }

    var mContext: Context? = null
    /**
     * Set by playVideo; it receives onCallBack(0) when the audio chain runs past its last clip.
     */
    var mStudyCallBack: StudyManger_v2.StudyCallBack? = null
    /**
     * Set to 1 when the first text's 1800 ms reveal is scheduled. The reveal runs only if the flag
     * is still 1, so onHiddenChanged resetting it to 0 drops a pending reveal.
     */
    var isFistShowtext = 0
    /**
     * Same gate for the second text's 800 ms reveal in playVideoRecording step 3.
     */
    var isSecordShowtext = 0

    /**
     * Fired when playVideoRecording is asked for an index above 3, which happens after the clip at
     * index 3 ends.
     */
    interface OnKnowFinshCallBack {
        fun onCallBack()
    }

    var onKnowFinshCallBack: OnKnowFinshCallBack? = null
    override fun layoutId(): Int {
        return R.layout.study_know_fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        Log.d(TAG, "initView:")
        mContext = requireActivity()

        // Replay hides both texts, rewinds and restarts the video, and restarts the audio chain at
        // clip 0.
        requireView().findViewById<ImageView>(R.id.knowRePlay).setOnClickListener {
            requireView().findViewById<TextView>(R.id.secondcombineWordstext)?.visibility =
                View.INVISIBLE
            val tvFirst = requireView().findViewById<TextView>(R.id.firstcombineWordstext)
            tvFirst?.visibility = View.INVISIBLE
            val playView = requireView().findViewById<PlayerView>(R.id.studyknowplayerview)
            if (playView != null) {
                playerStatus = 0
                // Resetting countStatus lets the next video state callback restart the playView
                // polling loop through showCommbines.
                countStatus = 0
                playView.player?.seekTo(0)
                playView.player?.prepare()
                playView.player?.play()
                APKUtil.trackSensorsDataAPI("学习页-认", "点击重读")
                playVideoRecording(0, true)
            }
        }
    }


    /**
     * Gate that lets the polling loop start only once per run. The word_audio step also sets it to
     * 1, and replay and onDestroy reset it to 0.
     */
    var countStatus = 0
    /**
     * Called on every video state callback; only the first call after a reset starts playView.
     */
    private fun showCommbines() {
        if (countStatus == 0) {
            countStatus = 1
            playView()
        }
    }

    /**
     * Polls once a second through postDelayed on the player view itself, so the loop ends once the
     * view is gone or the video reaches 22 s.
     */
    fun playView() {
        val playView = view?.findViewById<PlayerView>(R.id.studyknowplayerview)
        if (playView != null) {
            // While the fragment is hidden, the checks are skipped but the loop keeps re-posting
            // itself.
            if (!isFraHidden) {
                val contentPosition = playView.player!!.contentPosition
                // Whole seconds, floored: 1500 ms gives 1 and 22000 ms gives 22.
                val currentPositions = Math.max(0L, contentPosition) / 1000
                var audioPosition = ExoPlayerHelperV2.audioServerExoPlayer?.contentPosition ?: 0
                // In the window from 131 to 1500 ms of video, both texts are hidden again.
                if (contentPosition > 130 && contentPosition <= 1500) {
                    requireView().findViewById<TextView>(R.id.secondcombineWordstext)?.visibility =
                        View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.firstcombineWordstext)?.visibility =
                        View.INVISIBLE
                    // The audio position falls back to 0 when there is no audio player. For
                    // example, video at 800 ms with audio at 0 restarts the chain at clip 0.
                    if (audioPosition == 0L) {
                        Log.e(TAG, "ExoPlayerHelper>>>PLAY2: $playerStatus" + "::" + contentPosition)
                        playVideoRecording(0, true)
                    }
                }
                // At 22 s or later, the loop returns without posting again.
                if (currentPositions >= 22) {
                    return
                }
            }
            playView.postDelayed({ playView() }, 1000)
        }
    }

    /**
     * Mirrors the last onHiddenChanged value; playView and playVideoRecording read it.
     */
    var isFraHidden = false

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isFraHidden = hidden
        // On hide, the reveal flags and status are reset and the video is rewound and played. The
        // video and the audio server are then stopped 900 ms later, and the audio server is also
        // stopped right away.
        if (hidden) {
            isSecordShowtext = 0
            isFistShowtext = 0
            playerStatus = 0
            val playView = requireView().findViewById<PlayerView>(R.id.studyknowplayerview)
            if (playView != null) {
                playView.player?.seekTo(0)
                playView.player?.prepare()
                playView.player?.play()
                playView.postDelayed({
                    playView.player?.stop()
                    ExoPlayerHelperV2.stopAudioServer()
                }, 900)
            }
            requireView().findViewById<TextView>(R.id.firstcombineWordstext)?.visibility =
                View.INVISIBLE
            requireView().findViewById<TextView>(R.id.secondcombineWordstext)?.visibility =
                View.INVISIBLE
            ExoPlayerHelperV2.stopAudioServer()
        } else {
            // On show, the root background is reapplied.
            setBg()
        }
    }

    fun setBg() {
        // The drawable id comes from DimesManager.getDrawableId with the "bg2_" prefix.
        view?.findViewById<RelativeLayout>(R.id.studyReadRoot)?.setBackgroundResource(
            DimesManager.getDrawableId(requireActivity(), "bg2_")
        )
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView:")
        super.onDestroyView()
    }

    override fun onResume() {
        Log.d(TAG, "onResume:" + playerStatus)
        super.onResume()
        val playView = requireView().findViewById<PlayerView>(R.id.studyknowplayerview)
        if (playView != null) {
            // Paused (2): mark as playing, prepare and resume the video.
            if (playerStatus == 2) {
                playerStatus = 1
                playView.player?.prepare()
                playView.visibility = View.VISIBLE
                playView.player?.play()
            }
            // Finished (3): seek to the video's duration so it stays at its end.
            if (playerStatus == 3) {
                val currentPositions = playView.player?.duration
                val playView2 = requireView().findViewById<PlayerView>(R.id.studyknowplayerview)
                playView2?.player?.seekTo(currentPositions!!)
            }
        }
        // Passes the same toString() value that onPause gives to pauseAudioServer.
        ExoPlayerHelperV2.replayAudioServer(toString())
    }


    //3播放完成，2暂停，1播放中
    var playerStatus = 0

    override fun onPause() {
        Log.d(TAG, "onPause:" + playerStatus)
        super.onPause()
        val playView = requireView().findViewById<PlayerView>(R.id.studyknowplayerview)
        if (playView != null) {
            // A finished video keeps status 3, so onResume seeks to the end instead of resuming.
            if (playerStatus != 3) {
                playerStatus = 2
                playView.player?.pause()
            }
        }
        ExoPlayerHelperV2.pauseAudioServer(toString())
    }

    /**
     * The view may already be null here, hence the safe calls. The shared flags go back to their
     * initial values, so a later playVideo and onPlay start from a fresh state.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy:")
        super.onDestroy()
        val exoPlayerView = view?.findViewById<PlayerView>(R.id.studyknowplayerview)
        if (exoPlayerView != null) {
            exoPlayerView.player?.seekTo(0)
            exoPlayerView.player?.stop()
        }
        ExoPlayerHelperV2.stopAudioServer()
        view?.findViewById<TextView>(R.id.firstcombineWordstext)?.visibility =
            View.INVISIBLE
        view?.findViewById<TextView>(R.id.secondcombineWordstext)?.visibility =
            View.INVISIBLE
        isVideoLoad = false
        isStop = false
        playerStatus = 0
        countStatus = 0
    }

    /**
     * Hides both texts, then rewinds and pauses the video. It leaves playerStatus and the audio
     * chain untouched.
     */
    fun reStartData() {
        Log.d(TAG, "reStartData:")
        view?.findViewById<TextView>(R.id.firstcombineWordstext)?.visibility = View.INVISIBLE
        view?.findViewById<TextView>(R.id.secondcombineWordstext)?.visibility =
            View.INVISIBLE
        val playView = view?.findViewById<PlayerView>(R.id.studyknowplayerview)
        if (playView != null) {
            playView.player?.seekTo(0)
            playView.player?.pause()
        }
    }

    override fun initData() {
        // The two texts take new_combine_words entries 0 and 1 but start hidden;
        // playVideoRecording reveals them later.
        val bean = StudyManger_v2.literacyBean
        if (bean != null) {
            requireView().findViewById<TextView>(R.id.firstcombineWordstext)
                ?.setText(bean.new_combine_words?.get(0))
            requireView().findViewById<TextView>(R.id.secondcombineWordstext)
                ?.setText(bean.new_combine_words?.get(1))
        }
        playVideo()
        Log.e(TAG, "ExoPlayerHelper>>>PLAY2: initData" + false)
        // isPlay false gets past the hidden-fragment guard in playVideoRecording, so the chain is
        // set to clip 0 even while the fragment is hidden.
        playVideoRecording(0, false)
    }

    override fun createObserver() {
        Log.d(TAG, "createObserver:")
    }

    /**
     * isStop is set first so that a STATE_READY arriving after this call no longer stops the
     * video.
     */
    fun onPlay() {
        isStop = true
        if (requireView().findViewById<PlayerView>(R.id.studyknowplayerview) != null) {
            requireView().findViewById<PlayerView>(R.id.studyknowplayerview).player?.prepare()
            requireView().findViewById<PlayerView>(R.id.studyknowplayerview).player?.play()
        }
        // Only a fresh run (status 0) starts the audio chain. After a pause or finish, only the
        // video restarts, with the audio rewound.
        ExoPlayerHelperV2.audioServerExoPlayer?.seekTo(0)
        if (playerStatus == 0) {
            StudyManger_v2.literacyBean?.run {
                playPos = 0
                ExoPlayerHelperV2.playAudioServer(video_recording!!, exoPlayCallBack, true)
            }
        }
        playerStatus = 1
    }

    /**
     * Index of the clip now playing in the audio chain, from 0 to 3; exoPlayCallBack moves to
     * playPos + 1.
     */
    var playPos = 0
    /**
     * Set by onPlay; if it is already true at the first STATE_READY, the video keeps playing.
     */
    var isStop = false
    /**
     * Marks that the first STATE_READY has been handled, so the hold-at-ready step runs once per
     * playVideo call.
     */
    var isVideoLoad = false


    /**
     * Starts pure_video on the player view; the callback below drives the polling loop, the
     * finished status and the initial hold.
     */
    fun playVideo(studyCallBack: StudyManger_v2.StudyCallBack? = null) {
        mStudyCallBack = studyCallBack
        MainManger.mainClick = true
        isVideoLoad = false
        val bean = StudyManger_v2.literacyBean
        bean?.run {
            Log.d(TAG, "word_video:${pure_video}")
            pure_video?.run {
                ExoPlayerHelperV2.playVideoServer(
                    this@run, requireView().findViewById<PlayerView>(R.id.studyknowplayerview)!!,
                    object : ExoPlayerHelperV2.ExoPlayCallBack {
                        override fun onPlayCallBack(state: Int) {
                            // requireView throws IllegalStateException once the view is gone; the
                            // catch keeps such late callbacks from crashing.
                            try {
                                Log.d(TAG, "state:$state")
                                // Every state change tries to start the polling loop, but
                                // countStatus lets it start only once.
                                showCommbines()
                                when (state) {
                                    Player.STATE_ENDED -> {
                                        val playView =
                                            requireView().findViewById<PlayerView>(R.id.studyknowplayerview)
                                        // Position in whole seconds: an end at 4500 ms gives 4,
                                        // which is above 3 and marks the video finished; 2999 ms
                                        // gives 2 and does not.
                                        val currentPositions =
                                            Math.max(
                                                0,
                                                playView?.player?.contentPosition!!
                                            ) / 1000
                                        if (currentPositions > 3) {
                                            playerStatus = 3
                                        }
                                    }
                                    Player.STATE_READY -> {
                                        // On the first ready state without onPlay, the video is
                                        // marked paused and both video and audio are stopped until
                                        // onPlay starts them.
                                        if (!isVideoLoad) {
                                            if (!isStop) {
                                                playerStatus = 2
                                                requireView().findViewById<PlayerView>(R.id.studyknowplayerview)?.player?.stop()
                                                ExoPlayerHelperV2.stopAudioServer()
                                            }
                                            isVideoLoad = true
                                        }
                                    }
                                    Player.STATE_BUFFERING -> {
                                        if (!isVideoLoad) {
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }


                    })
            }
        }
    }

    /**
     * One shared listener for every audio clip: each clip's end requests the next index. For
     * example, the end of word_audio (playPos 1) plays new_words_audio[0].
     */
    var exoPlayCallBack = object : ExoPlayerHelperV2.ExoPlayCallBack {
        override fun onPlayCallBack(state: Int) {
            if (state == Player.STATE_ENDED) {
                val playIndex = playPos + 1
                Log.d(TAG, "ExoPlayerHelper>>>state${state}" + playIndex)
                playVideoRecording(playIndex, true)
            }
        }
    }

    /**
     * Maps a chain index to its audio source: 0 video_recording, 1 word_audio, 2 and 3 the two
     * new_words_audio entries, and anything above 3 finishes.
     */
    fun playVideoRecording(type: Int, isPlay: Boolean) {
        // A hidden fragment never starts audible playback; playPos stays unchanged in that case.
        if (isFraHidden && isPlay)return
        playPos = type
        val bean = StudyManger_v2.literacyBean
        bean?.run {
            // video_recording is read first for every index, so it must be non-null even for steps
            // 1 to 3.
            var url = video_recording!!
            when (type) {
                0 -> {
                    url = video_recording!!
                }
                1 -> {
                    url = word_audio!!
                    // Setting countStatus here also stops showCommbines from starting the polling
                    // loop later.
                    if (countStatus == 0) {
                        countStatus = 1
                    }
                    isFistShowtext = 1
                    Log.e(TAG, "isFistShowtext>>0>" + isFistShowtext)
                    // The first text appears 1800 ms into word_audio, unless onHiddenChanged
                    // cleared the flag in the meantime.
                    requireView().findViewById<TextView>(R.id.firstcombineWordstext)?.postDelayed(
                        {
                            Log.e(TAG, "isFistShowtext>>1>" + isFistShowtext)
                            if (isFistShowtext == 1) {
                                isFistShowtext = 0
                                view?.findViewById<TextView>(R.id.firstcombineWordstext)?.visibility =
                                    View.VISIBLE
                                setAnim(view?.findViewById<TextView>(R.id.firstcombineWordstext))
                            }
                        },
                        1800
                    )
                }
                2 -> {
                    url = new_words_audio!![0]
                }
                3 -> {
                    url = new_words_audio!![1]
                    val visibility = requireView().findViewById<TextView>(R.id.secondcombineWordstext)
                    // The reveal is scheduled only when the second text is not already visible, so
                    // replays do not fade it in twice.
                    if (!(visibility != null && (visibility.getVisibility() == View.VISIBLE))) {
                        isSecordShowtext = 1
                        requireView().findViewById<TextView>(R.id.secondcombineWordstext)
                            ?.postDelayed({
                                if (isSecordShowtext == 1) {
                                    isSecordShowtext = 0
                                    view?.findViewById<TextView>(R.id.secondcombineWordstext)?.visibility =
                                        View.VISIBLE
                                    setAnim(view?.findViewById<TextView>(R.id.secondcombineWordstext))
                                }
                            }, 800)
                    }
                }
            }
            // Past the last clip, the run is marked finished and both listeners are notified;
            // nothing more is played.
            if (type > 3) {
                playerStatus = 3
                onKnowFinshCallBack?.onCallBack()
                mStudyCallBack?.onCallBack(0)
                return
            }
            // isPlay is passed through, so initData can set up clip 0 without playing it.
            ExoPlayerHelperV2.playAudioServer(url, exoPlayCallBack, isPlay)
        }
    }


    /**
     * Fades the given view from transparent to opaque over 1000 ms.
     */
    fun setAnim(view: View?) {
        val mShowAnim: AlphaAnimation = AlphaAnimation(0f, 1f)
        mShowAnim.duration = 1000
        if (view != null) {
            view.startAnimation(mShowAnim)
        }
        mShowAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                requireView().findViewById<TextView>(R.id.firstcombineWordstext)
                    ?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    fun clearBg() {
    }

}
