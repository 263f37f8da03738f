/*
 * Runs a timed read-along drill for the word in StudyManger_v2.literacyBean. initData fills in the
 * image, the word and two word pairs, and onPlay plays an intro sound and then the word audio. It
 * then slides in the mic animation and starts a 21-second countdown. During the countdown, ticks
 * at fixed offsets pause the mic and replay a prompt and the word. When it ends, the mic slides
 * out and onReadFinshCallBack fires. countStatus is shared by the timer, the lifecycle callbacks
 * and the tap listeners (0 idle, 1 counting, 2 paused, 3 done), and taps play audio only once it
 * reaches 3.
 */
package com.cymezo.literacy.study.frag

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseFragment
import com.cymezo.literacy.main.view.DimesManager
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.study.view.StudyManger_v2
import com.cymezo.literacy.study.viewmodel.StudyViewModel
import com.cymezo.literacy.user.util.APKUtil
import kotlinx.android.synthetic.main.study_read_fragment.view.*
import com.google.android.exoplayer2.Player

class StudyReadFragment : BaseFragment<StudyViewModel>() {
    override fun layoutId() = R.layout.study_read_fragment

    /**
     * With readTime this sets the countdown length, 3 × 7 = 21 seconds. mCountDownTimer reads both
     * once at construction, so later changes affect only the resume arithmetic, not the timer's
     * duration.
     */
    var readCount = 3

    var readTime = 7L

    var mContext: Context? = null

    /**
     * True while audio started from this fragment is playing, so onPause and onResume know to
     * forward pause and replay to ExoPlayerHelperV2.
     */
    var isExoPlayer = false

    var audioUrl: String? = null

    /**
     * Holds the mic slide animators that are still running, so lifecycle callbacks can pause and
     * resume them; each one removes itself when it ends.
     */
    var list = ArrayList<ValueAnimator>()

    interface OnReadFinshCallBack {
        fun onCallBack()
    }

    var onReadFinshCallBack: OnReadFinshCallBack? = null

    companion object {
        var index = 2
        private const val TAG = "StudyReadFragment"
    }

    /**
     * Set by onHiddenChanged; onTick ignores every tick while this is true.
     */
    var isFragmentHidden: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        Log.d(TAG, "initView:${DimesManager.getScale(requireActivity())}")
        val scale = DimesManager.getScale(requireActivity())
        requireView().studyrReadLayer.scaleX = scale
        requireView().studyrReadLayer.scaleY = scale
        requireView().readAnimationView.scaleX = scale
        requireView().readAnimationView.scaleY = scale

        mContext = requireActivity()

        requireView().textWordIv.setOnClickListener {
            // Taps are ignored until the countdown has finished (countStatus 3), so they cannot
            // talk over the drill.
            if (countStatus != 3) {
                return@setOnClickListener
            }
            val literacyBean = StudyManger_v2.literacyBean
            literacyBean?.let { bean ->
                APKUtil.trackSensorsDataAPI("学习页-读", "点击图片")
                playAudio(bean.word_audio)
            }
        }

        requireView().textWordTv.setOnClickListener {
            if (countStatus != 3) {
                return@setOnClickListener
            }
            val literacyBean = StudyManger_v2.literacyBean
            literacyBean?.let { bean ->
                APKUtil.trackSensorsDataAPI("学习页-读", "点击单个字_" + requireView().readWordText.text)
                playAudio(bean.word_audio)
            }
        }

        requireView().firstCombineWordsLin.setOnClickListener {
            if (countStatus != 3) {
                return@setOnClickListener
            }
            val literacyBean = StudyManger_v2.literacyBean
            literacyBean?.let { bean ->
                APKUtil.trackSensorsDataAPI("学习页-读", "点击词组_" + requireView().readFirstCombineWordsText.text)
                // Audio index 0 matches the first pair's text from new_combine_words index 0, and
                // index 1 matches the second.
                playAudio(bean.new_words_audio?.get(0))
            }
        }

        requireView().secondCombineWordsLin.setOnClickListener {
            if (countStatus != 3) {
                return@setOnClickListener
            }
            val literacyBean = StudyManger_v2.literacyBean
            literacyBean?.let { bean ->
                APKUtil.trackSensorsDataAPI("学习页-读", "点击词组_" + requireView().readSecondCombineWordsText.text)
                playAudio(bean.new_words_audio?.get(1))
            }
        }

    }

    override fun createObserver() {
        Log.d(TAG, "createObserver:")

    }


    fun setBg() {
        view?.studyReadRoot?.let {
            it.setBackgroundResource(
                DimesManager.getDrawableId(
                    requireActivity(),
                    "bg3_"
                )
            )
        }
    }

    // 2、初始化view
    override fun initData() {
        // mContext!! depends on initView having set it before this runs.
        val literacyBean = StudyManger_v2.literacyBean
        literacyBean?.let { bean ->
            val new_combine_words = bean.new_combine_words
            val first =  new_combine_words?.get(0)
            val second =  new_combine_words?.get(1)
            val word = bean.word
            val cateGoryImage = bean.new_word_image
            Glide.with(mContext!!).load(cateGoryImage).into(requireView().readWordImage)
            requireView().readWordText.text = word
            requireView().readFirstCombineWordsText.text = first
            requireView().readSecondCombineWordsText.text = second
        }
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView:")
        super.onDestroyView()
    }

    override fun onResume() {
        Log.d(TAG, "onResume:")
        super.onResume()
        // Continues any mic slide that onPause froze partway.
        for (item in list) {
            item.resume()
        }



        // The timer restarts at the full 21 s, so pauseTime absorbs the time already used. For
        // example, paused at lastTime 15 gives pauseTime 6, ticks then run from 20, and lastTime −
        // pauseTime reaches 8 at 14 and 0 at 6, which keeps the 15 seconds that were left.
        if (mCountDownTimer != null && countStatus == 2) {
            countStatus = 1
            pauseTime += readCount * readTime - lastTime
            lastTime = readCount * readTime
            mCountDownTimer!!.start()
        }

        // The player is addressed by this fragment's toString(), the same key onPause uses.
        if (isExoPlayer) {
            ExoPlayerHelperV2.replayAudioServer(toString())
        }
    }

    override fun onPause() {
        Log.d(TAG, "onPause:")
        super.onPause()
        for (item in list) {
            item.pause()
        }


        // Only a running countdown (status 1) is marked paused, so onResume can tell which one to
        // restart.
        if (mCountDownTimer != null && countStatus == 1) {
            countStatus = 2
            mCountDownTimer!!.cancel()
        }

        if (isExoPlayer) {
            ExoPlayerHelperV2.pauseAudioServer(toString())
        }
    }

    // 3、其他业务逻辑实现等
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "onHiddenChanged:${hidden}")
        isFragmentHidden = hidden
        // Hiding runs the same reset as onDestroy: it stops audio, zeroes the timer state and
        // sends countStatus back to 0.
        if (hidden) {
            onDestroy()
        } else {
            setBg()
        }

    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy:")
        super.onDestroy()
        ExoPlayerHelperV2.stopAudioServer()

        // 22, one above the full 21 seconds, so no stale value matches a tick threshold before the
        // next onTick.
        lastTime = readCount * readTime + 1
        pauseTime = 0
        countStatus = 0
        isExoPlayer = false
        // The view is already gone when the fragment is really destroyed
        view?.readAnimationView?.visibility = View.INVISIBLE
        mCountDownTimer?.cancel()
    }

    fun onPlay() {
        requireView().readAnimationView?.visibility = View.INVISIBLE
        // The 400 ms delay is posted on readWordText, so the intro sound starts after the hidden
        // mic view has settled.
        requireView().readWordText?.postDelayed({ startVde(1, R.raw.study_to_me) }, 400)
    }

    /**
     * Plays a bundled sound and then continues with startVdeo. Type 1 is the opening prompt that
     * leads to the countdown, and type 2 is the mid-countdown prompt before the word repeats.
     */
    fun startVde(type: Int, id: Int) {
        isExoPlayer = true
        ExoPlayerHelperV2.playRawSound(id, object : ExoPlayerHelperV2.ExoPlayCallBack {
            override fun onPlayCallBack(state: Int) {
                if (state == Player.STATE_ENDED) {
                    isExoPlayer = false
                    when (type) {
                        1 -> {
                            // 播放我来配读
                            startVdeo(1)
                        }
                        2 -> {
                            // 跟读字词
                            startVdeo(2)
                        }
                    }
                }
            }
        })
    }

    /**
     * Plays the word audio. For step 1 its end starts the countdown and the mic slide-in. Both
     * steps then play the Lottie mic, which resumes it after onTick paused it for step 2.
     */
    fun startVdeo(step: Int) {
        val literacyBean = StudyManger_v2.literacyBean
        audioUrl = literacyBean?.word_audio
        Log.e(TAG, "audioUrl ${audioUrl}")
        // The offset is captured before playback starts, so the slide begins one full view height
        // away.
        var formY = 0f
        if (requireView().readAnimationView != null) {
            formY = -requireView().readAnimationView!!.height.toFloat()
        }
        audioUrl?.let {
            isExoPlayer = true
            ExoPlayerHelperV2.playAudioServer(it, object : ExoPlayerHelperV2.ExoPlayCallBack {
                override fun onPlayCallBack(state: Int) {
                    if (state == Player.STATE_ENDED) {
                        isExoPlayer = false
                        if (step == 1) {
                            countStatus = 1
                            mCountDownTimer?.start()
                            requireView().readAnimationView?.let {
                                setMicAnimation(formY, 0f, 700, it)
                            }
                        }
                        requireView().readAnimationView?.playAnimation()
                    }
                }

            })
        }


    }

    fun playAudio(url: String?) {
        url?.let {
            isExoPlayer = true
            ExoPlayerHelperV2.playAudioServer(it, object : ExoPlayerHelperV2.ExoPlayCallBack {
                override fun onPlayCallBack(state: Int) {
                    if (state == Player.STATE_ENDED) {
                        isExoPlayer = false
                    }
                }

            })
        }

    }

    var lastTime: Long = readCount * readTime + 1


    /**
     * Drives the mic view's y from -from to -to over time ms. A type of 1 marks the closing slide,
     * whose end reports completion.
     */
    private fun setMicAnimation(from: Float, to: Float, time: Long, view: View?,type:Int = 0) {
        Log.d(TAG, "setMicAnimation")
        kotlin.runCatching {
            val animator = ValueAnimator.ofFloat(from, to)
            list.add(animator)
            animator.duration = time
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                // The value is negated, so with a height of 200 the opening slide (−200 → 0) moves
                // y from 200 to 0, and the closing slide moves it back to 200.
                view?.y = -value
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationRepeat")
                }

                // The Lottie view is played again here, and onReadFinshCallBack fires only after
                // the closing slide.
                override fun onAnimationEnd(animation: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationEnd")
                    requireView().readAnimationView?.playAnimation()
                    list.remove(animator)
                    if (type == 1){
                        onReadFinshCallBack?.onCallBack()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationCancel")
                }

                override fun onAnimationStart(animation: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationStart")
                    requireView().readAnimationView?.visibility = View.VISIBLE
                }

            })
            animator.start()
        }
    }

    fun clearBg() {}


    // 计时器


    var countStatus = 0
    var pauseTime // 暂停时间
            : Long = 0


    /**
     * Built once with a 21 000 ms total and 1 s ticks. Pause cancels it, and resume restarts it
     * from the full length.
     */
    private var mCountDownTimer: CountDownTimer? = object : CountDownTimer(
        readCount * readTime * 1000.toLong(),
        1000
    ) {

        // 在时钟走动期间可以进行的操作
        // value:为剩余的毫秒数
        override fun onTick(value: Long) {
            if (isFragmentHidden) {
                return
            }
            // Whole seconds left, truncated; 20 999 ms gives 20.
            lastTime = value / 1000
            Log.e(
                TAG,
                ">>>value${(lastTime)}:::${(lastTime - pauseTime)}"
            )
            // The checks fire at 16 and 8 effective seconds left ((7 + 1) × 2 and × 1). Each
            // pauses the mic and replays the prompt and then the word.
            if (lastTime - pauseTime == (readTime + 1) * 2) {
                requireView().readAnimationView?.pauseAnimation()
                startVde(2, R.raw.study_to_me_algin)
            } else if (lastTime - pauseTime == (readTime + 1) * 1) {
                requireView().readAnimationView?.pauseAnimation()
                startVde(2, R.raw.study_to_me_algin)
            } else if (lastTime - pauseTime == 0L) {
                // Called directly because, after a resume, effective time hits 0 while the
                // restarted timer still has seconds left.
                onFinish()
            }
        }

        // Marks the drill done, which enables taps, and slides the mic out with type 1 so the
        // finish callback follows. It also cancels the timer so a duplicate finish does not arrive
        // later.
        override fun onFinish() {
            countStatus = 3
            requireView().readAnimationView?.let {
                setMicAnimation(0F, -it.height.toFloat(), 700, it,1)
            }
            cancel()
        }
    }
}
