/*
 * Runs a two-step character-building game on a study page. All progress lives in fields of one
 * singleton, which fragment lifecycle calls, click listeners and player callbacks all share.
 * onPlay loads the target word, its two two-character combinations and their audio from
 * StudyManger_v2.literacyBean, then plays an intro clip. The first combination's audio then loops
 * through playAudio and startVdeo until the learner taps the option that matches the hidden
 * character, and after three plays a hint points at the right option. A correct tap flies the
 * option into its slot, plays that audio, walks the role image forward, reshuffles the options and
 * repeats the loop for the second combination, after which the role walks off screen and
 * onPlayFinshCallBack fires. onPause, onResume and onDestroy pause, resume or stop the audio and
 * the animators through payStatus and the animator list.
 */
package com.cymezo.literacy.study.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.CycleInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.response.StudyLiteracyResponse
import com.cymezo.literacy.main.view.DimesManager
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.frag.StudyPlayFragment
import com.cymezo.literacy.study.view.StudyManger_v2
import com.cymezo.literacy.user.util.APKUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.google.android.exoplayer2.Player

/**
 * As an object, its state outlives any one page, so onDestroy and initPlayVideo must reset the
 * flags that each round reads.
 */
object studyPlayUtils_v2 {

    /**
     * Set from the Activity in initView and used to read colors and the screen width, so those
     * steps need initView to have run first.
     */
    var mContext: Context? = null
    /**
     * Used for the gather half of each reshuffle in changeModule.
     */
    var moveTime = 350L  //两个水平移动时长
    /**
     * Used for the return half of each reshuffle, when each option slides back to where it
     * started.
     */
    var moveTime2 = 500L  //两个水平移动时长
    /**
     * Holds the looping hint bob started by setRotateYAnimation so that onDestroy can cancel it.
     * setRotateAnimation uses its own local animation and leaves this field alone.
     */
    var translateAnimation: TranslateAnimation? = null
    /**
     * Called once the role image has walked past the right edge after the second combination's
     * audio, which ends the round.
     */
    var onPlayFinshCallBack: StudyPlayFragment.OnPlayFinshCallBack? = null
    /**
     * Root of the page layout. Nearly every method looks its views up here with !!, so this must
     * be set before onPlay, clicks or player callbacks run.
     */
    var rootParentView: View? = null
    /**
     * Key passed to ExoPlayerHelperV2 when pausing or replaying. onPause and onResume dereference
     * it whenever isExoPlayer is true.
     */
    var studyPlayFragmentStr: String? = null
    /**
     * Checked by each option's click listener. It is set false while an option flies and back to
     * true by initPlayVideo, by the end of each return slide, by playAudio(3), by the hint bob and
     * by onDestroy.
     */
    var isClickBoolean = true  //防止重复点击
    /**
     * Position 0 to 3 of the option that holds the target word, written by getSimilarWords.
     * showPlayHint points at this option, and a type 1 refill avoids this position.
     */
    var moduleWordIndex: Int? = 0

    /**
     * Restarts audio only if a clip started by this object was in flight, marks the page as
     * resumed (2) and resumes every reshuffle animator that onPause stopped.
     */
    fun onResume() {
        Log.d(TAG, "onResume:")
        if (isExoPlayer)
            ExoPlayerHelperV2.replayAudioServer(studyPlayFragmentStr!!)
        payStatus = 2
        for (animator in list) {
            animator.resume()
        }
    }

    /**
     * Hiding the page is treated as leaving it, so all round state is reset.
     */
    fun onHiddenChanged(hidden: Boolean) {
        Log.d(TAG, "onHiddenChanged:$hidden")
        if (hidden) {
            onDestroy()
        }
    }

    /**
     * Returns the page to its idle look and clears every progress flag and counter. payStatus 3
     * makes playAudio return at once, so later player callbacks that route through playAudio stop
     * instead of queueing another play.
     */
    fun onDestroy() {
        Log.d(TAG, "onDestroy:")
        setViewEnabled()
        if (rootParentView != null) {
            // dissPlayHint looks up all four hint views with !!, so it runs only when the first
            // hint view is found.
            val video = rootParentView!!.findViewById<LottieAnimationView>(R.id.icPlayHint1)
            if (video != null) {
                dissPlayHint()
            }
            val playHint = rootParentView!!.findViewById<ImageView>(R.id.ivStudyPlay1)
            playHint?.visibility = View.INVISIBLE
            val playHint2 = rootParentView!!.findViewById<ImageView>(R.id.ivStudyPlay2)
            playHint2?.visibility = View.INVISIBLE
        }
        isClickBoolean = true
        isCompeleteFirstCWords = false
        isCompeleteSecondCWords = false
        isFistWord = false
        isSecondWord = false
        firtCount = 0
        secondCount = 0
        isExoPlayer = false
        payStatus = 3
        // Cancels the looping hint bob, which would otherwise repeat without end.
        translateAnimation?.cancel()
    }

    /**
     * Marks the page paused (1). The STATE_READY branch in startVdeo also reads this value, so a
     * clip that becomes ready while the page is paused is paused again.
     */
    fun onPause() {
        Log.d(TAG, "onPause:")
        if (isExoPlayer)
            ExoPlayerHelperV2.pauseAudioServer(studyPlayFragmentStr!!)
        payStatus = 1
        for (animator in list) {
            animator.pause()
        }
    }

    /**
     * Refills the combination strings and audio URLs from the bean only when secondCombineWords is
     * null or empty. This lets spellingWord call it before each second-combination check without
     * overwriting what loadData set.
     */
    fun reLoadData() {
        if (!secondCombineWords.isNullOrEmpty()) return
        val literacyBean: StudyLiteracyResponse.LiteracyBean? = StudyManger_v2.literacyBean
        if (literacyBean != null) {
            firstCombineWords = literacyBean.new_combine_words?.get(0)
            secondCombineWords = literacyBean.new_combine_words?.get(1)
            firtWordaudio = literacyBean.new_words_audio?.get(0)
            secondWordaudio = literacyBean.new_words_audio?.get(1)
            secondCombineWords = literacyBean.new_combine_words?.get(1)
        }
    }

    /**
     * Puts the role image back at the left edge and fills the four options through
     * getSimilarWords(0). It then lays out both combinations, where get(0) and get(1) each take
     * one character of a combination string as its slot text.
     */
    fun loadData() {
        rootParentView!!.findViewById<ImageView>(R.id.studyRoleView).x = 0f
        val literacyBean: StudyLiteracyResponse.LiteracyBean? = StudyManger_v2.literacyBean
        if (literacyBean != null) {
            val new_combine_words = literacyBean.new_combine_words
            // Clicks stay blocked here. initPlayVideo, which onPlay calls right after, opens them
            // again.
            isClickBoolean = false
            val list = arrayListOf<String>()
            list.addAll(literacyBean.similar_words!!)
            firstCombineWords = new_combine_words?.get(0)
            secondCombineWords = new_combine_words?.get(1)
            firtWordaudio = literacyBean.new_words_audio?.get(0)
            secondWordaudio = literacyBean.new_words_audio?.get(1)
            val getWord = literacyBean.word
            if(getWord!=null){
                getSimilarWords(0)
                rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre1).text = firstCombineWords?.get(0).toString()
                rootParentView!!.findViewById<TextView>(R.id.study_play_module_de1).text = firstCombineWords?.get(1).toString()
                // indexOf gives the character position of the target word inside the first
                // combination. Index 0 hides the first slot and shows the second. Any other value,
                // -1 included, hides the second slot and shows the first.
                firstWordIndex = firstCombineWords?.indexOf(getWord) ?: 0
                // The hidden slot gets white text and one background, and its visible partner gets
                // brown text and the other background, so the two backgrounds swap with the target
                // position.
                if (firstWordIndex == 0) {
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre1).setBackgroundResource(R.drawable.study_play_module_pre)
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de1).setBackgroundResource(R.drawable.study_play_module_de)
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre1).visibility = View.INVISIBLE
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de1).visibility = View.VISIBLE
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre1).setTextColor(mContext!!.resources.getColor(R.color.white))
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de1).setTextColor(mContext!!.resources.getColor(R.color.color_492B19))
                } else {
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre1).setBackgroundResource(R.drawable.study_play_module_de)
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de1).setBackgroundResource(R.drawable.study_play_module_pre)
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre1).visibility = View.VISIBLE
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de1).visibility = View.INVISIBLE
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de1).setTextColor(mContext!!.resources.getColor(R.color.white))
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre1).setTextColor(mContext!!.resources.getColor(R.color.color_492B19))
                }
                rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre2).text = secondCombineWords?.get(0).toString()
                rootParentView!!.findViewById<TextView>(R.id.study_play_module_de2).text = secondCombineWords?.get(1).toString()
                // Makes the same choice for the second combination. setAnimation later reveals
                // whichever slot is hidden here.
                secondWordIndex = secondCombineWords?.indexOf(getWord) ?: 0

                if (secondWordIndex == 0) {
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre2).setBackgroundResource(R.drawable.study_play_module_pre)
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de2).setBackgroundResource(R.drawable.study_play_module_de)
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre2).visibility = View.INVISIBLE
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de2).visibility = View.VISIBLE
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre2).setTextColor(mContext!!.resources.getColor(R.color.white))
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de2).setTextColor(mContext!!.resources.getColor(R.color.color_492B19))
                } else {
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre2).visibility = View.VISIBLE
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de2).setBackgroundResource(R.drawable.study_play_module_pre)
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre2).setBackgroundResource(R.drawable.study_play_module_de)
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de2).visibility = View.INVISIBLE
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de2).setTextColor(mContext!!.resources.getColor(R.color.white))
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre2).setTextColor(mContext!!.resources.getColor(R.color.color_492B19))
                }
            }
        }
    }

    /**
     * The order matters. Option states are restored first, loadData fills the texts and indices,
     * and only then does initPlayVideo start the audio whose callbacks read them.
     */
    fun onPlay() {
        setViewEnabled()
        loadData()
        initPlayVideo()
    }

    /**
     * Needs mContext, so it must run after initView. The drawable id comes from DimesManager using
     * the bg5_ prefix.
     */
    fun setBg() {
        if (rootParentView != null) {
            rootParentView!!.setBackgroundResource(DimesManager.getDrawableId(mContext!!, "bg5_"))
        }
    }

    /**
     * Loads the role GIF from MainManger.rid and the play GIF into both play icons, then wires the
     * four options. Every click is reported to SensorsData, but a click reaches spellingWord only
     * while isClickBoolean is true.
     */
    fun initView(activity: Activity, view: View) {
        Log.d(TAG, "initView:")
        mContext = activity
        //拼读页信息
        Glide.with(view.findViewById<ImageView>(R.id.studyRoleView)).asGif()
            .load(MainManger.rid)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(view.findViewById(R.id.studyRoleView))
        Glide.with(view.findViewById<ImageView>(R.id.ivStudyPlay1)).asGif()
            .load(R.drawable.ic_play)
            .into(view.findViewById(R.id.ivStudyPlay1))
        Glide.with(view.findViewById<ImageView>(R.id.ivStudyPlay2)).asGif()
            .load(R.drawable.ic_play)
            .into(view.findViewById(R.id.ivStudyPlay2))
        view.findViewById<TextView>(R.id.module1).setOnClickListener {
            if (isClickBoolean)
                spellingWord(it as (TextView), 1)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        view.findViewById<TextView>(R.id.module2).setOnClickListener {
            if (isClickBoolean)
                spellingWord(it as TextView, 2)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        view.findViewById<TextView>(R.id.module3).setOnClickListener {
            if (isClickBoolean)
                spellingWord(it as TextView, 3)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        view.findViewById<TextView>(R.id.module4).setOnClickListener {
            if (isClickBoolean)
                spellingWord(it as TextView, 4)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    //变换的带动画的moudle
    fun spellingWord(textView: TextView, moduleIndex: Int) {
        // Checks a tapped option against the character still missing from the current combination.
        // Until the first flight finishes it checks the first combination, then the second, and
        // once both are done it ignores taps. On a match the option flies to the missing slot, and
        // setAnimation receives position 1 to 4 to name the slot it should reveal.
        if (isCompeleteFirstCWords) {
            if (isCompeleteSecondCWords) return
            reLoadData()
            // reLoadData runs first so that secondCombineWords holds the pair. The character is
            // compared as a string with the option text, so the pair "ab" with secondWordIndex 1
            // matches an option that shows b.
            if (secondCombineWords?.get(secondWordIndex).toString() == textView.text) {
                // Each offset is the distance from the tapped option to the slot view, so the
                // translate animation ends with the option over the slot.
                var valueX = 0f
                var valueY = 0f
                if (secondWordIndex == 0) {
                    valueX =
                        rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre22).x - textView.x
                    valueY =
                        rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre22).y - textView.y
                    showText(moduleIndex)
                    // Clicks stay off until the next reshuffle or prompt loop reopens them.
                    isClickBoolean = false
                    dissPlayHint()
                    isSecondWord = true
                    APKUtil.trackSensorsDataAPI("学习页-玩", "点击正确字")
                    setAnimation(0f, valueX, 0f, valueY, 1000, textView, 3)
                } else {
                    valueX =
                        rootParentView!!.findViewById<TextView>(R.id.study_play_module_de2).x - textView.x
                    valueY =
                        rootParentView!!.findViewById<TextView>(R.id.study_play_module_de2).y - textView.y
                    showText(moduleIndex)
                    isClickBoolean = false
                    dissPlayHint()
                    isSecondWord = true
                    APKUtil.trackSensorsDataAPI("学习页-玩", "点击正确字")
                    setAnimation(0f, valueX, 0f, valueY, 1000, textView, 4)
                }
            } else {
                APKUtil.trackSensorsDataAPI("学习页-玩", "点击错误字")
                // A wrong tap shakes and disables only the tapped option, and the round does not
                // advance.
                setRotateAnimation(0f, 100f, 0f, 100f, 1000, textView, moduleIndex)
            }
        } else {
            // For the first combination, the target view is study_play_module_pre11 when the
            // target is the first character and study_play_module_de1 otherwise.
            if (firstCombineWords?.get(firstWordIndex).toString() == textView.text) {
                val valueX: Float
                val valueY: Float
                if (firstWordIndex == 0) {
                    valueX =
                        rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre11).x - textView.x
                    valueY =
                        rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre11).y - textView.y
                    showText(moduleIndex)
                    isClickBoolean = false
                    dissPlayHint()
                    isFistWord = true
                    APKUtil.trackSensorsDataAPI("学习页-玩", "点击正确字")
                    setAnimation(0f, valueX, 0f, valueY, 1000, textView, 1)
                } else {
                    valueX =
                        rootParentView!!.findViewById<TextView>(R.id.study_play_module_de1).x - textView.x
                    valueY =
                        rootParentView!!.findViewById<TextView>(R.id.study_play_module_de1).y - textView.y
                    showText(moduleIndex)
                    isClickBoolean = false
                    dissPlayHint()
                    isFistWord = true
                    APKUtil.trackSensorsDataAPI("学习页-玩", "点击正确字")
                    setAnimation(0f, valueX, 0f, valueY, 1000, textView, 2)
                }
            } else {
                APKUtil.trackSensorsDataAPI("学习页-玩", "点击错误字")
                setRotateAnimation(0f, 100f, 0f, 100f, 1000, textView, moduleIndex)
            }
        }
    }

    /**
     * Hides all four hint animations at once, whichever index showPlayHint used.
     */
    fun dissPlayHint() {
        if (rootParentView != null) {
            rootParentView!!.findViewById<LottieAnimationView>(R.id.icPlayHint1).visibility =
                View.INVISIBLE
            rootParentView!!.findViewById<LottieAnimationView>(R.id.icPlayHint2).visibility =
                View.INVISIBLE
            rootParentView!!.findViewById<LottieAnimationView>(R.id.icPlayHint3).visibility =
                View.INVISIBLE
            rootParentView!!.findViewById<LottieAnimationView>(R.id.icPlayHint4).visibility =
                View.INVISIBLE
        }
    }

    /**
     * Opens clicks, clears the first-combination flag, marks normal playback (0) and plays the
     * bundled intro clip. When that clip reaches STATE_ENDED, playAudio(2) starts the first
     * combination's prompt loop.
     */
    fun initPlayVideo() {
        isClickBoolean = true
        isCompeleteFirstCWords = false
        isExoPlayer = true
        payStatus = 0
        ExoPlayerHelperV2.playRawSound(R.raw.study_constituent_words, object :
            ExoPlayerHelperV2.ExoPlayCallBack {
            override fun onPlayCallBack(state: Int) {
                if (state == Player.STATE_ENDED) {
                    Log.e(TAG, "state$state")
                    isExoPlayer = false
                    playAudio(2)
                }
            }
        })
    }

    /**
     * Incremented in startVdeo after each prompt play and reset in onDestroy. The second counter
     * is also reset when the role reaches the second combination.
     */
    var firtCount = 0         // 第一个词拼读音频的播放次数，满三次显示提示
    var secondCount = 0         // 第二个词拼读音频的播放次数，满三次显示提示
    /**
     * Shakes an option after a wrong answer. CycleInterpolator(2f) swings the view 10 px right and
     * back twice within 300 ms, repeated count more times, which is once by default. The view then
     * takes the unpressed background and stays disabled until setViewEnabled restores all four.
     * pos values 0 to 3 first hide overlay module11 to module44, and other values hide none.
     */
    private fun setRotateAnimation(
        fromX: Float,
        toX: Float,
        fromY: Float,
        toY: Float,
        time: Long,
        view: View,
        pos: Int,
        count: Int = 0
    ) {
        Log.d(TAG, "setMicAnimation")
        val valueX: Float = 10f
        if (rootParentView != null) when (pos) {
            0 -> {
                rootParentView!!.findViewById<TextView>(R.id.module11).visibility = View.INVISIBLE
            }
            1 -> {
                rootParentView!!.findViewById<TextView>(R.id.module22).visibility = View.INVISIBLE
            }
            2 -> {
                rootParentView!!.findViewById<TextView>(R.id.module33).visibility = View.INVISIBLE
            }
            3 -> {
                rootParentView!!.findViewById<TextView>(R.id.module44).visibility = View.INVISIBLE
            }
        }
        val translateAnimation =
            TranslateAnimation(fromX, fromX + valueX, fromY, fromY)
        translateAnimation.interpolator = CycleInterpolator(2f)
        translateAnimation.duration = 300
        translateAnimation.repeatCount = count
        view.startAnimation(translateAnimation)
        view.setBackgroundResource(R.drawable.study_play_unpress_module)
        view.isEnabled = false
    }

    /**
     * Restores all four options to the normal background and enabled state, which undoes
     * setRotateAnimation. It is called on play, on destroy, at each refill and at the end of each
     * reshuffle slide.
     */
    fun setViewEnabled() {
        if (rootParentView != null) {
            rootParentView!!.findViewById<TextView>(R.id.module1)
                .setBackgroundResource(R.drawable.study_play_module)
            rootParentView!!.findViewById<TextView>(R.id.module1).isEnabled = true
            rootParentView!!.findViewById<TextView>(R.id.module2)
                .setBackgroundResource(R.drawable.study_play_module)
            rootParentView!!.findViewById<TextView>(R.id.module2).isEnabled = true
            rootParentView!!.findViewById<TextView>(R.id.module3)
                .setBackgroundResource(R.drawable.study_play_module)
            rootParentView!!.findViewById<TextView>(R.id.module3).isEnabled = true
            rootParentView!!.findViewById<TextView>(R.id.module4)
                .setBackgroundResource(R.drawable.study_play_module)
            rootParentView!!.findViewById<TextView>(R.id.module4).isEnabled = true
        }
    }

    /**
     * Reveals the slot that a flown option filled. Positions 1 and 2 are the first combination's
     * slots and 3 and 4 are the second's, matching the values spellingWord passes to setAnimation.
     */
    fun showPlaymodulePre(positon: Int) {
        when (positon) {
            1 -> {
                rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre1).visibility =
                    View.VISIBLE
            }
            2 -> {
                rootParentView!!.findViewById<TextView>(R.id.study_play_module_de1).visibility =
                    View.VISIBLE
            }
            3 -> {
                rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre2).visibility =
                    View.VISIBLE
            }
            4 -> {
                rootParentView!!.findViewById<TextView>(R.id.study_play_module_de2).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Moves the option by the given offsets over time ms. Because fillAfter is false, the option
     * jumps back to its place when the motion ends, and the revealed slot shows the character
     * instead. The end callback reads isCompeleteFirstCWords to tell which combination just
     * finished.
     */
    private fun setAnimation(
        fromX: Float,
        toX: Float,
        fromY: Float,
        toY: Float,
        time: Long,
        mview: View,
        positon: Int
    ) {
        val translateAnimation: Animation =
            TranslateAnimation(fromX, toX, fromY, toY)
        translateAnimation.duration = time
        val animationSet = AnimationSet(false)
        animationSet.fillAfter = false
        animationSet.addAnimation(translateAnimation)
        mview.startAnimation(animationSet)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                Log.d(TAG, "setMicAnimation onAnimationStart")
            }

            override fun onAnimationRepeat(p0: Animation?) {
                Log.d(TAG, "setMicAnimation onAnimationRepeat")
            }

            override fun onAnimationEnd(p0: Animation?) {
                Log.d(TAG, "setMicAnimation onAnimationEnd")
                // Second combination done: shows its play icon, turns both of its slots into plain
                // brown text and plays its audio with index 0, which ends the round.
                if (isCompeleteFirstCWords) {
                    isCompeleteSecondCWords = true
                    showPlaymodulePre(positon)
                    rootParentView!!.findViewById<ImageView>(R.id.ivStudyPlay2).visibility =
                        View.VISIBLE
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre2)
                        .background = null
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre2)
                        .setTextColor(mContext!!.resources.getColor(R.color.color_492B19))
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de2).background =
                        null
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de2)
                        .setTextColor(mContext!!.resources.getColor(R.color.color_492B19))
                    startVdeo(secondWordaudio, 0)
                } else {
                    // First combination done: makes the same reveal for the first combination,
                    // then plays its audio with index 1, which leads on to the second combination.
                    isCompeleteFirstCWords = true
                    showPlaymodulePre(positon)
                    rootParentView!!.findViewById<ImageView>(R.id.ivStudyPlay1).visibility =
                        View.VISIBLE
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre1)
                        .background = null
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre1)
                        .setTextColor(mContext!!.resources.getColor(R.color.color_492B19))
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de1).background =
                        null
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_de1)
                        .setTextColor(mContext!!.resources.getColor(R.color.color_492B19))
                    startVdeo(firtWordaudio, 1)
                }
            }
        })
    }

    /**
     * Plays a remote clip and routes STATE_ENDED by index. Index 1 walks to the second
     * combination, 2 and 3 are the prompt loops for the first and second combination, and 0 walks
     * off screen. With a null URL nothing plays and no callback arrives, so that step is never
     * reached and isExoPlayer stays true.
     */
    fun startVdeo(audioUrl: String?, index: Int) {
        isExoPlayer = true
        if (audioUrl != null)
            ExoPlayerHelperV2.playAudioServer(audioUrl, object : ExoPlayerHelperV2.ExoPlayCallBack {
                override fun onPlayCallBack(state: Int) {
                    if (state == Player.STATE_ENDED) {
                        isExoPlayer = false
                        when (index) {
                            1 -> {
                                //第二个移动
                                val pos =
                                    (rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre22).x - rootParentView!!.findViewById<TextView>(
                                        R.id.study_play_module_pre22
                                    ).width) - 50
                                // The target x stops the role short of the study_play_module_pre22
                                // view by that view's width plus 50 px. For example, x 600 and
                                // width 80 give 470. StudyManger_v2.getTime turns that position
                                // into a duration.
                                val time = StudyManger_v2.getTime(pos.toFloat())
                                // The options reshuffle while the role walks, so the second
                                // combination starts with fresh option positions.
                                changeModule()
                                StudyManger_v2.startMove(
                                    rootParentView!!.findViewById<ImageView>(R.id.studyRoleView),
                                    rootParentView!!.findViewById<ImageView>(R.id.studyRoleView).x,
                                    pos.toFloat(),
                                    2,
                                    time,
                                    object : StudyManger_v2.onMoveCallBack {
                                        // Only type 0 is acted on. It resets the second counter
                                        // and starts the second combination's prompt loop.
                                        override fun onCallBack(type: Int) {
                                            //第二个移动结束开始播放第二个对应的单词拼读
                                            if (type == 0) {
                                                secondCount = 0
                                                playAudio(3)
                                            }
                                        }
                                    })
                            }
                            // Each finished prompt counts toward the three plays that bring up the
                            // hint. playAudio ends the loop once this combination has been solved.
                            2 -> {
                                //第一个拼读播放结束，再次播放第一个
                                firtCount++
                                playAudio(2)
                            }
                            3 -> {
                                //第二个拼读完
                                secondCount++
                                playAudio(3)
                            }
                            // Walks the role from its current x to the screen width, with a
                            // duration that getTime derives from the remaining distance. It then
                            // hides the role and reports the finish.
                            0 -> {
                                //第二个拼读结束，角色移出屏幕
                                val max =
                                    mContext!!.resources.displayMetrics.widthPixels.toFloat()
                                val time = StudyManger_v2.getTime(max - rootParentView!!.findViewById<ImageView>(R.id.studyRoleView).x)
                                StudyManger_v2.startMove(
                                    rootParentView!!.findViewById<ImageView>(R.id.studyRoleView),
                                    rootParentView!!.findViewById<ImageView>(R.id.studyRoleView).x,
                                    max,
                                    3,
                                    time,
                                    object : StudyManger_v2.onMoveCallBack {
                                        override fun onCallBack(type: Int) {
                                            if (type == 0) {
                                                rootParentView!!.findViewById<ImageView>(R.id.studyRoleView).visibility =
                                                    View.INVISIBLE
                                                onPlayFinshCallBack?.onCallBack()
                                            }
                                        }
                                    })
                            }
                        }
                    }else if (state == Player.STATE_READY) {
                        // A clip that reaches STATE_READY while the page is paused (payStatus 1)
                        // is paused straight away, so audio requested before onPause does not play
                        // on in the background.
                        Log.e(TAG, "state$state"+"payStatus:"+payStatus)
                        //播放暂停
                        if (payStatus == 1) {
                            isExoPlayer = true
                            ExoPlayerHelperV2.pauseAudioServer(studyPlayFragmentStr!!)
                        }
                    }
                }
            })
    }

    /**
     * Runs the next step of a prompt loop, where position 2 is the first combination and 3 the
     * second. It stops when the page is gone (payStatus 3) or when that combination's option has
     * already been chosen. Once the play limit is reached it shows the hint instead of playing
     * again.
     */
    fun playAudio(position: Int) {
        if(payStatus ==3){
            return
        }
        when (position) {
            2 -> {
                if (isFistWord) return
                // firtCount starts at 0, so counts 0, 1 and 2 each lead to another play, and at 3
                // the hint shows instead.
                if (firtCount >= 3) {
                    showPlayHint(moduleWordIndex)
                } else {
                    // postDelayed here only borrows the view's handler to wait 300 ms before the
                    // next play.
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre2).postDelayed(Runnable {
                        startVdeo(firtWordaudio, 2)
                    }, 300)
                }

            }
            3 -> {
                if (isSecondWord) return
                // The second counter is reset to 0 when the role reaches the second combination,
                // so the same three plays come before the hint.
                if (secondCount == 3) {
                    showPlayHint(moduleWordIndex)
                } else {
                    // Each pass of the loop reopens clicks for the second combination.
                    isClickBoolean = true
                    rootParentView!!.findViewById<TextView>(R.id.study_play_module_pre2).postDelayed(Runnable {
                        startVdeo(secondWordaudio, 3)
                    }, 300)
                }
            }
        }
    }

    /**
     * After 800 ms, shows the hint animation over the option at index 0 to 3, hides that option's
     * overlay and bobs the option without end. A null or out-of-range index shows nothing and
     * starts no bob.
     */
    fun showPlayHint(index: Int?) {
        rootParentView!!.findViewById<LottieAnimationView>(R.id.icPlayHint1).postDelayed({
            var video: TextView? = null
            when (index) {
                0 -> {
                    rootParentView!!.findViewById<LottieAnimationView>(R.id.icPlayHint1).visibility = View.VISIBLE
                    rootParentView!!.findViewById<TextView>(R.id.module11).visibility = View.INVISIBLE
                    video = rootParentView!!.findViewById(R.id.module1)
                }
                1 -> {
                    rootParentView!!.findViewById<LottieAnimationView>(R.id.icPlayHint2).visibility = View.VISIBLE
                    rootParentView!!.findViewById<TextView>(R.id.module22).visibility = View.INVISIBLE
                    video = rootParentView!!.findViewById(R.id.module2)
                }
                2 -> {
                    rootParentView!!.findViewById<LottieAnimationView>(R.id.icPlayHint3).visibility = View.VISIBLE
                    rootParentView!!.findViewById<TextView>(R.id.module33).visibility = View.INVISIBLE
                    video = rootParentView!!.findViewById(R.id.module3)
                }
                3 -> {
                    rootParentView!!.findViewById<LottieAnimationView>(R.id.icPlayHint4).visibility = View.VISIBLE
                    rootParentView!!.findViewById<TextView>(R.id.module44).visibility = View.INVISIBLE
                    video = rootParentView!!.findViewById(R.id.module4)
                }
            }
            if (video != null)
                setRotateYAnimation(0f, 100f, 0f, 100f, 1000, video, -1)
        }, 800)

    }

    /**
     * Bobs the view 10 px down and back twice per 1200 ms cycle. The count of -1 from showPlayHint
     * equals Animation.INFINITE, so the bob runs until onDestroy cancels it through the field. It
     * also reopens clicks so the learner can act on the hint.
     */
    private fun setRotateYAnimation(
        fromX: Float, toX: Float, fromY: Float, toY: Float, time: Long, view: View, count: Int = 0
    ) {
        Log.d(TAG, "setMicAnimation")
        val valueY: Float = 10f
        translateAnimation =
            TranslateAnimation(fromX, fromX, fromY, fromY + valueY)
        isClickBoolean = true
        translateAnimation!!.interpolator = CycleInterpolator(2f)
        translateAnimation!!.duration = 1200
        translateAnimation!!.repeatCount = count
        view.startAnimation(translateAnimation)
    }

    /**
     * Makes all four overlays visible before a correct option flies.
     */
    fun showText(pos: Int) {
        rootParentView!!.findViewById<TextView>(R.id.module11).visibility = View.VISIBLE
        rootParentView!!.findViewById<TextView>(R.id.module22).visibility = View.VISIBLE
        rootParentView!!.findViewById<TextView>(R.id.module33).visibility = View.VISIBLE
        rootParentView!!.findViewById<TextView>(R.id.module44).visibility = View.VISIBLE
    }

    /**
     * Clears the option texts and gathers the options at one point. The distance is half the gap
     * between module1 and module4, so with x values 100 and 700 all four slide to 400 over
     * moveTime ms. Each of the four moves passes pos 0, so each one, when it ends, refills all
     * texts with getSimilarWords(1) and slides back to its start, and the last refill is the one
     * that stays.
     */
    fun changeModule() {
        rootParentView!!.findViewById<TextView>(R.id.module11).visibility = View.INVISIBLE
        rootParentView!!.findViewById<TextView>(R.id.module22).visibility = View.INVISIBLE
        rootParentView!!.findViewById<TextView>(R.id.module33).visibility = View.INVISIBLE
        rootParentView!!.findViewById<TextView>(R.id.module44).visibility = View.INVISIBLE
        rootParentView!!.findViewById<TextView>(R.id.module1).text = ""
        rootParentView!!.findViewById<TextView>(R.id.module2).text = ""
        rootParentView!!.findViewById<TextView>(R.id.module3).text = ""
        rootParentView!!.findViewById<TextView>(R.id.module4).text = ""
        val module4X = rootParentView!!.findViewById<TextView>(R.id.module4).x
        val distance =
            (module4X - rootParentView!!.findViewById<TextView>(R.id.module1).x) / 2
        moveView(
            rootParentView!!.findViewById<TextView>(R.id.module1),
            rootParentView!!.findViewById<TextView>(R.id.module1).x,
            rootParentView!!.findViewById<TextView>(R.id.module1).x + distance,
            moveTime,
            0
        )
        moveView(
            rootParentView!!.findViewById<TextView>(R.id.module2),
            rootParentView!!.findViewById<TextView>(R.id.module2).x,
            rootParentView!!.findViewById<TextView>(R.id.module1).x + distance,
            moveTime,
            0
        )
        moveView(
            rootParentView!!.findViewById<TextView>(R.id.module3),
            rootParentView!!.findViewById<TextView>(R.id.module3).x,
            rootParentView!!.findViewById<TextView>(R.id.module1).x + distance,
            moveTime,
            0
        )
        moveView(
            rootParentView!!.findViewById<TextView>(R.id.module4),
            rootParentView!!.findViewById<TextView>(R.id.module4).x,
            rootParentView!!.findViewById<TextView>(R.id.module1).x + distance,
            moveTime,
            0
        )
    }

    /**
     * Holds the reshuffle animators that are still running. onPause and onResume pause and resume
     * each entry, and each animator removes itself when it ends.
     */
    var list = ArrayList<ValueAnimator>()
    /**
     * Slides roleImage along x from fromX to toX at constant speed and makes it visible at the
     * start. The end of a pos 0 move refills the options and starts a pos 1 move back to fromX,
     * and the end of a pos 1 move reopens clicks. Every end restores the options' enabled state,
     * and runCatching drops any exception thrown during setup.
     */
    fun moveView(
        roleImage: View, fromX: Float, toX: Float, duration: Long = 2000, pos: Int
    ) {
        runCatching {
            val valueAnimator = ValueAnimator.ofFloat(fromX, toX)
            list.add(valueAnimator)
            valueAnimator.duration = duration
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.addUpdateListener {
                roleImage.x = it.animatedValue as Float
            }
            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationStart")
                    roleImage.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(p0: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationEnd")
                    list.remove(valueAnimator)
                    if (pos == 0) {
                        getSimilarWords(1)
                        moveView(
                            roleImage,
                            roleImage.x,
                            fromX,
                            moveTime2,
                            1
                        )
                    } else if (pos == 1) {
                        isClickBoolean = true
                    }
                    setViewEnabled()
                }

                override fun onAnimationCancel(p0: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationCancel")
                }

                override fun onAnimationRepeat(p0: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationRepeat")
                }
            })
            valueAnimator.start()
        }
    }

    //获取不同的单词
    fun getSimilarWords(type: Int) {
        // Builds the four option texts from the first three similar words in a rotated order plus
        // the target word at a random slot, so similar_words needs at least three entries and word
        // must be non-null. For example, [a, b, c] with count 2 gives [c, a, b], and with count 0
        // gives [b, c, a]. If num is then 1, the result is [c, word, a, b] and moduleWordIndex is
        // 1.
        setViewEnabled()
        val list = arrayListOf<String>()
        val literacyBean: StudyLiteracyResponse.LiteracyBean? = StudyManger_v2.literacyBean
        if (literacyBean != null) {
            list.addAll(literacyBean.similar_words!!)
            val count = (0..2).random()
            val random = list[count]
            if (count != 0) {
                list.remove(random)
                list.add(0, random)
            } else {
                list.remove(random)
                list.add(random)
            }
            var num = (0..3).random()
            // A type 1 refill redraws until the target lands in a slot other than its previous
            // one, so the answer moves on every reshuffle.
            if (type == 1) {
                while (num == moduleWordIndex) {
                    num = (0..3).random()
                }
            }
            list.add(num, literacyBean.word!!)
            // indexOf returns the first match, so a similar word equal to the target would make
            // this point to the earlier slot.
            moduleWordIndex = list.indexOf(literacyBean.word!!)
            rootParentView!!.findViewById<TextView>(R.id.module1).text = list[0]
            rootParentView!!.findViewById<TextView>(R.id.module2).text = list[1]
            rootParentView!!.findViewById<TextView>(R.id.module3).text = list[2]
            rootParentView!!.findViewById<TextView>(R.id.module4).text = list[3]
            // The overlay views mirror the option texts, so a shown overlay always matches the
            // option under it.
            rootParentView!!.findViewById<TextView>(R.id.module11).text = list[0]
            rootParentView!!.findViewById<TextView>(R.id.module22).text = list[1]
            rootParentView!!.findViewById<TextView>(R.id.module33).text = list[2]
            rootParentView!!.findViewById<TextView>(R.id.module44).text = list[3]
        }
    }



    //拼读页
    var payStatus = 0    //0 播放  1播放暂停  2 页面挂起播放  3 页面没有播放

    //拼读语音播放开关
    var isExoPlayer = false
    /**
     * Set when the first combination's flight ends, which switches spellingWord and setAnimation
     * to the second combination. initPlayVideo and onDestroy clear it.
     */
    var isCompeleteFirstCWords = false
    /**
     * Set when the second combination's flight ends. After that, spellingWord ignores taps.
     */
    var isCompeleteSecondCWords = false
    /**
     * Set on a correct tap, before the flight ends. Each flag stops its combination's prompt loop
     * in playAudio.
     */
    var isFistWord = false
    var isSecondWord = false
    /**
     * Character position of the target word in each combination, set by loadData. spellingWord
     * reads it to pick the expected character and the target slot.
     */
    var firstWordIndex =0
    var secondWordIndex =0
    /**
     * The two-character combination strings from new_combine_words and the two audio URLs from
     * new_words_audio, kept in the same order.
     */
    var firstCombineWords:String? = null
    var secondCombineWords:String? = null
    var firtWordaudio:String? = null
    var secondWordaudio:String? = null

    private const val TAG = "studyPlayUtils_v2"


}
