/*
 * Runs a word-review quiz over a list of words passed in the launching Intent. For each word it
 * shows four candidate characters, one of them correct, and the user taps one. A wrong tap marks
 * and shakes the tile with a fail sound. A right tap shows a result panel, slides the word and its
 * image into place, and when the image slide ends it advances pos, fills the progress bar and
 * plays the word's audio; the next button then loads the following word through setData. All sound
 * goes through ExoPlayerHelperV2, gated by reViewSatus (set while paused) and isStop, while
 * delayed hint and tip runnables are posted on topLin and re-armed each time a word loads.
 */
package com.cymezo.literacy.review

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseActivity
import com.cymezo.literacy.common.network.response.ReViewWordDataBean
import com.cymezo.literacy.main.view.DimesManager
import com.cymezo.literacy.review.viewmodel.ReViewModel
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.util.APKUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.synthetic.main.review_activity.*
import com.google.android.exoplayer2.Player

class ReViewActivity : BaseActivity<ReViewModel>() {

    /**
     * Words to review, read from the "dataList" extra. If the extra is absent it stays null,
     * setData returns at once and no word is ever shown.
     */
    var mReViewWordDataBean: ArrayList<ReViewWordDataBean>? = null
    /**
     * Index of the current word. Only the end of the ivWordOKRel slide-in after a correct tap
     * advances it, so wordNext loads the next word only after that animation. It also selects the
     * alpha step in startAnimation and the progress step in setBatteryFay, both of which stop at
     * 5.
     */
    var pos: Int = 0
    /**
     * Holds only the looping hint bounce created by setRotateYAnimation, so that wordNext can
     * cancel it.
     */
    var translateAnimation: TranslateAnimation? = null
    var videoUrl: String? = null
    /**
     * Index of the correct word among the four tiles, from indexOf in setData. It is null when the
     * word has no similar_words list; each tile's listener compares it with that tile's own index.
     */
    var moduleWordIndex: Int? = 0
    /**
     * Set by any tile tap and cleared by setData. While it is true the delayed hint and tip
     * runnables do nothing, and onResume does not replay the tip.
     */
    var isReview: Boolean = false
    /**
     * Set on a correct tap and cleared by wordNext and onPause; startAudio checks it only when
     * review_tips finishes.
     */
    var isStop: Boolean = false//为 true 时不再循环播放提示音
    /**
     * Starts an endlessly repeating bounce on the tile holding the correct word. Because it is
     * posted 16 s after each word loads, it only animates if no tile has been tapped since then.
     * Index values outside 0..3, such as null or -1, fall back to the first tile.
     */
    private val hintRunnable = Runnable {
        if (!isReview) {
            var view: View
            when (moduleWordIndex) {
                0 -> {
                    view = ivword1
                }
                1 -> {
                    view = ivword2
                }
                2 -> {
                    view = ivword3
                }
                3 -> {
                    view = ivword4
                }
                else -> {
                    view = ivword1
                }
            }
            setRotateYAnimation(0f, 100f, 0f, 100f, 1000, view, ObjectAnimator.INFINITE)
        }
    }
    /**
     * Replays the spoken tip unless a tile has been tapped. It is posted 8 s after a later word
     * loads and again 8 s after each tip ends, which keeps the reminder repeating until isStop is
     * set.
     */
    private val tipRunnable = Runnable {
        if (!isReview) {
            startAudio(R.raw.review_tips)
        }
    }

    override fun layoutId(): Int {
        return R.layout.review_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        Log.d(TAG, "initView")
        // The cast assumes the extra is the ArrayList that startActivity stores under the same
        // key; a value of another type under that key would throw ClassCastException.
        if (intent.getSerializableExtra("dataList") != null) {
            mReViewWordDataBean =
                intent.getSerializableExtra("dataList") as ArrayList<ReViewWordDataBean>
        }
        // pos is still 0 here, so the first word is shown and its tip plays immediately, while
        // setData delays the tip by 8 s for every later word.
        setData(pos)
        startAudio(R.raw.review_tips)
        // The four tile listeners differ only in the tile and the index they accept, and any tap
        // counts as the answer via isReview. A wrong tile returns early, so the user can try
        // another tile. A correct tile sets isStop to end the tip loop, swaps wordLin for
        // wordOkRel, and slides ivWordOK from the tapped tile and ivWordOKRel from ivWordImg back
        // to their own positions.
        ivword1.setOnClickListener {
            isReview = true
            ivword1.setTextColor(Color.parseColor("#ffffff"))
            ivWordOK.setTextColor(Color.parseColor("#ffffff"))
            if (moduleWordIndex != 0) {
                ivword1.background = resources.getDrawable(R.drawable.ic_review_word_wrong, null)
                startAudio(R.raw.review_fail)
                setRotateAnimation(ivword1, 0f, 100f, 0f, 100f, 300)
                APKUtil.trackSensorsDataAPI("复习页", "点击错误字")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            isStop = true
            ivword1.background = resources.getDrawable(R.drawable.ic_review_word_ok, null)
            startAudio(R.raw.review_suss)
            wordOkRel.visibility = View.VISIBLE
            wordLin.visibility = View.INVISIBLE
            // The start offset is the tapped tile's screen position minus ivWordOK's, and the end
            // is 0, so the text starts over the tile and settles in its layout slot. For example,
            // a tile at (100, 900) and ivWordOK at (300, 400) give a start offset of (-200, 500).
            var location1 = IntArray(2)
            ivWordOK.getLocationOnScreen(location1)
            var location2 = IntArray(2)
            ivword1.getLocationOnScreen(location2)
            startAnimation(ivWordOK, (location2[0] - location1[0]).toFloat(), 0f, (location2[1] - location1[1]).toFloat(), 0f, 1500)
            // The image uses the same scheme: ivWordOKRel starts displaced by (ivWordImg −
            // ivWordOkImg) so it appears to travel from the quiz image. This animation's end is
            // what advances pos.
            var location3 = IntArray(2)
            ivWordImg.getLocationOnScreen(location3)
            var location4 = IntArray(2)
            ivWordOkImg.getLocationOnScreen(location4)
            startAnimation(
                ivWordOKRel,
                (location3[0] - location4[0]).toFloat(),
                0f,
                (location3[1] - location4[1]).toFloat(),
                0f,
                1500
            )

            APKUtil.trackSensorsDataAPI("复习页", "点击正常字")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ivword2.setOnClickListener {
            isReview = true
            ivword2.setTextColor(Color.parseColor("#ffffff"))
            ivWordOK.setTextColor(Color.parseColor("#ffffff"))
            if (moduleWordIndex != 1) {
                ivword2.background = resources.getDrawable(R.drawable.ic_review_word_wrong, null)
                startAudio(R.raw.review_fail)
                setRotateAnimation(ivword2, 0f, 100f, 0f, 100f, 300)
                APKUtil.trackSensorsDataAPI("复习页", "点击错误字")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            isStop = true
            ivword2.background = resources.getDrawable(R.drawable.ic_review_word_ok, null)
            startAudio(R.raw.review_suss)
            wordOkRel.visibility = View.VISIBLE
            wordLin.visibility = View.INVISIBLE
            var location1 = IntArray(2)
            ivWordOK.getLocationOnScreen(location1)
            var location2 = IntArray(2)
            ivword2.getLocationOnScreen(location2)
            startAnimation(ivWordOK, (location2[0] - location1[0]).toFloat(), 0f, (location2[1] - location1[1]).toFloat(), 0f, 1500)
            var location3 = IntArray(2)
            ivWordImg.getLocationOnScreen(location3)
            var location4 = IntArray(2)
            ivWordOkImg.getLocationOnScreen(location4)
            startAnimation(
                ivWordOKRel,
                (location3[0] - location4[0]).toFloat(),
                0f,
                (location3[1] - location4[1]).toFloat(),
                0f,
                1500
            )
            APKUtil.trackSensorsDataAPI("复习页", "点击正常字")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ivword3.setOnClickListener {
            isReview = true
            ivword3.setTextColor(Color.parseColor("#ffffff"))
            ivWordOK.setTextColor(Color.parseColor("#ffffff"))
            if (moduleWordIndex != 2) {
                ivword3.background = resources.getDrawable(R.drawable.ic_review_word_wrong, null)
                startAudio(R.raw.review_fail)
                setRotateAnimation(ivword3, 0f, 100f, 0f, 100f, 300)
                APKUtil.trackSensorsDataAPI("复习页", "点击错误字")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            isStop = true
            ivword3.background = resources.getDrawable(R.drawable.ic_review_word_ok, null)
            startAudio(R.raw.review_suss)
            wordOkRel.visibility = View.VISIBLE
            wordLin.visibility = View.INVISIBLE
            var location1 = IntArray(2)
            ivWordOK.getLocationOnScreen(location1)
            var location2 = IntArray(2)
            ivword3.getLocationOnScreen(location2)
            startAnimation(ivWordOK, (location2[0] - location1[0]).toFloat(), 0f, (location2[1] - location1[1]).toFloat(), 0f, 1500)
            var location3 = IntArray(2)
            ivWordImg.getLocationOnScreen(location3)
            var location4 = IntArray(2)
            ivWordOkImg.getLocationOnScreen(location4)
            startAnimation(
                ivWordOKRel,
                (location3[0] - location4[0]).toFloat(),
                0f,
                (location3[1] - location4[1]).toFloat(),
                0f,
                1500
            )
            APKUtil.trackSensorsDataAPI("复习页", "点击正常字")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ivword4.setOnClickListener {
            isReview = true
            ivword4.setTextColor(Color.parseColor("#ffffff"))
            ivWordOK.setTextColor(Color.parseColor("#ffffff"))
            if (moduleWordIndex != 3) {
                ivword4.background = resources.getDrawable(R.drawable.ic_review_word_wrong, null)
                startAudio(R.raw.review_fail)
                setRotateAnimation(ivword4, 0f, 100f, 0f, 100f, 300)
                APKUtil.trackSensorsDataAPI("复习页", "点击错误字")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            isStop = true
            ivword4.background = resources.getDrawable(R.drawable.ic_review_word_ok, null)
            startAudio(R.raw.review_suss)
            wordOkRel.visibility = View.VISIBLE
            wordLin.visibility = View.INVISIBLE
            var location1 = IntArray(2)
            ivWordOK.getLocationOnScreen(location1)
            var location2 = IntArray(2)
            ivword4.getLocationOnScreen(location2)
            startAnimation(ivWordOK, (location2[0] - location1[0]).toFloat(), 0f, (location2[1] - location1[1]).toFloat(), 0f, 1500)
            var location3 = IntArray(2)
            ivWordImg.getLocationOnScreen(location3)
            var location4 = IntArray(2)
            ivWordOkImg.getLocationOnScreen(location4)
            startAnimation(
                ivWordOKRel,
                (location3[0] - location4[0]).toFloat(),
                0f,
                (location3[1] - location4[1]).toFloat(),
                0f,
                1500
            )
            APKUtil.trackSensorsDataAPI("复习页", "点击正常字")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // finish() only schedules the close, so the analytics calls after it still run.
        reviewBack.setOnClickListener {
            finish()
            APKUtil.trackSensorsDataAPI("复习页", "点击返回")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Hides the result panel, stops the looping hint bounce and loads the word at pos, which
        // the finished slide-in has already advanced. After the last word, setData finishes the
        // activity.
        wordNext.setOnClickListener {
            wordOkRel.visibility = View.INVISIBLE
            wordLin.visibility = View.VISIBLE
            translateAnimation?.cancel()
            isStop = false
            setData(pos)
            APKUtil.trackSensorsDataAPI("复习页", "点击下一个")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Replays the current word's audio; startVideo ignores taps while an earlier playback has
        // not ended.
        wordPlay.setOnClickListener {
            APKUtil.trackSensorsDataAPI("复习页", "点击朗读")
            if (videoUrl != null)
                startVideo(videoUrl!!)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun createObserver() {
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {

        }
        ivWordOKRel.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun initData() {
    }

    /**
     * Loads word pos into the four tiles and resets their look. It does nothing without a list and
     * finishes the activity once pos passes the last word. It also re-arms the timers: pending
     * hint and tip posts are removed, the hint is scheduled 16 s out, and for every word but the
     * first the tip is scheduled 8 s out.
     */
    fun setData(pos: Int) {
        if (mReViewWordDataBean == null) {
            return
        }
        if (pos >= mReViewWordDataBean!!.size) {
            finish()
            return
        }
        isReview = false
        var mReReviewWordDataBean = mReViewWordDataBean!!.get(pos)
        // The correct word is inserted at a random index 0..3. For example, similar_words [A,B,C]
        // with random 2 becomes [A,B,W,C], giving moduleWordIndex 2. The tiles read indices 0..3
        // directly, so the list needs at least four entries after the insert, and add throws if
        // random exceeds the current size.
        val random = (0..3).random()
        val similarWords = mReReviewWordDataBean.similar_words
        videoUrl = mReReviewWordDataBean.word_audio
        // 把正确的字随机插入到相似字中
        similarWords?.add(random, mReReviewWordDataBean.word)
        similarWords?.shuffled()?.take(4)

        //setModuleWordIndex
        moduleWordIndex = similarWords?.indexOf(mReReviewWordDataBean.word)
        ivword1.text = similarWords?.get(0)
        ivword2.text = similarWords?.get(1)
        ivword3.text = similarWords?.get(2)
        ivword4.text = similarWords?.get(3)
        ivWordOK.text = mReReviewWordDataBean.word

        // The quiz image and the result image both load the same new_word_image.
        Glide.with(ivWordOkImg).load(mReReviewWordDataBean.new_word_image)
            .into(ivWordOkImg)
        Glide.with(ivWordImg).load(mReReviewWordDataBean.new_word_image)
            .into(ivWordImg)

        // Each tile returns to the default background and dark text, undoing the white text and
        // right/wrong background left by a previous tap.
        ivword1.background = resources.getDrawable(R.drawable.ic_review_word_defualt, null)
        ivword2.background = resources.getDrawable(R.drawable.ic_review_word_defualt, null)
        ivword3.background = resources.getDrawable(R.drawable.ic_review_word_defualt, null)
        ivword4.background = resources.getDrawable(R.drawable.ic_review_word_defualt, null)
        ivword1.setTextColor(Color.parseColor("#191949"))
        ivword2.setTextColor(Color.parseColor("#191949"))
        ivword3.setTextColor(Color.parseColor("#191949"))
        ivword4.setTextColor(Color.parseColor("#191949"))
        ivWordOK.setTextColor(Color.parseColor("#191949"))

        // Play and next stay hidden until the correct answer's image slide-in ends.
        wordPlay.visibility = View.INVISIBLE
        wordNext.visibility = View.INVISIBLE


        // Removing first keeps at most one hint and one tip pending when setData runs again before
        // the delays elapse.
        topLin.removeCallbacks(hintRunnable)
        topLin.removeCallbacks(tipRunnable)
        topLin.postDelayed(hintRunnable, 16000)
        if (pos != 0) {
            topLin.postDelayed(tipRunnable, 8000)
        }
    }

    /**
     * Moves the view up and down by up to 10 px. CycleInterpolator(2f) gives two cycles over a
     * fixed 1200 ms, repeated count more times (INFINITE from hintRunnable). The animation is
     * stored in translateAnimation so wordNext can cancel it.
     */
    private fun setRotateYAnimation(
        fromX: Float,
        toX: Float,
        fromY: Float,
        toY: Float,
        time: Long,
        view: View,
        count: Int = 0
    ) {
        Log.d(TAG, "setMicAnimation")
        translateAnimation = TranslateAnimation(fromX, fromX, fromY, fromY + 10).apply {
            interpolator = CycleInterpolator(2f)
        }
        translateAnimation?.duration = 1200

        translateAnimation?.repeatCount = count

        view.startAnimation(translateAnimation)
    }

    /**
     * Shakes a wrongly tapped tile sideways by up to 5 px, two cycles over 300 ms, once.
     */
    private fun setRotateAnimation(view: View, fromX: Float, toX: Float, fromY: Float, toY: Float, time: Long) {
        Log.d(TAG, "setMicAnimation")
        val moveAnimator = TranslateAnimation(fromX, fromX + 5, fromY, fromY).apply {
            interpolator = CycleInterpolator(2f)
        }
        moveAnimator.duration = 300

        view.startAnimation(moveAnimator)
    }

    /**
     * fromx:fromy 动画起始坐标
     * tox:toy 结束坐标
     * times :动画执行时长
     *
     */
    fun startAnimation(
        view: View,
        fromx: Float,
        tox: Float,
        fromy: Float,
        toy: Float,
        times: Long = 3000
    ) {
        Log.d(TAG, "fromx[$fromx]fromy[$fromy]")
        var fromAlpha = 0f
        var toAlpha = 0.4f
        // The glow on reviewLight fades in steps keyed by pos: 0 to 0.4 at pos 0, 0.4 to 0.55 at
        // pos 1, and so on to 0.85 to 1 at pos 4. Any other pos keeps the 0 to 0.4 default. A
        // correct tap calls this twice, once per slide, so the glow animation starts twice.
        when (pos + 1) {
            1 -> {
                fromAlpha = 0f
                toAlpha = 0.4f
            }
            2 -> {
                fromAlpha = 0.4f
                toAlpha = 0.55f
            }
            3 -> {
                fromAlpha = 0.55f
                toAlpha = 0.7f
            }
            4 -> {
                fromAlpha = 0.7f
                toAlpha = 0.85f
            }
            5 -> {
                fromAlpha = 0.85f
                toAlpha = 1f
            }
        }
        val alphaAnim = AlphaAnimation(fromAlpha, toAlpha)//透明度变换，start为开始的透明度，end为结束的透明度
        alphaAnim.duration = times//动画的播放时间

        val imgAlpha= findViewById<ImageView>(R.id.reviewLight)
        if(imgAlpha!=null) {
            imgAlpha.startAnimation(alphaAnim)//view开始做动画
        }
        alphaAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            // An AlphaAnimation does not change the view's alpha property, so toAlpha is written
            // there to hold the glow after the animation; setBatteryFay also sets this alpha when
            // pos advances.
            override fun onAnimationEnd(animation: Animation?) {
                val imgAlpha2 = findViewById<ImageView>(R.id.reviewLight)
                if(imgAlpha2!=null) {
                    imgAlpha2.alpha = toAlpha
                }
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
        // This is a local animation rather than the field of the same name, so wordNext does not
        // cancel it.
        val translateAnimation = TranslateAnimation(fromx, tox, fromy, toy)
        translateAnimation.duration = times

        view.startAnimation(translateAnimation)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            // Only the image's slide-in completes the answer: it reveals play and next, advances
            // pos, updates the progress bar and plays the word audio. The text slide-in ends
            // without any action.
            override fun onAnimationEnd(animation: Animation?) {
                if (view == findViewById<RelativeLayout>(R.id.ivWordOKRel)) {
                    wordPlay.visibility = View.VISIBLE
                    wordNext.visibility = View.VISIBLE
                    pos = pos + 1
                    setBatteryFay()
                    if (videoUrl != null) {
                        startVideo(videoUrl!!)
                    }
                 }

            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
    }


    /**
     * If the activity was paused and no tile has been tapped, the tip replays. The flag is cleared
     * first because startAudio returns early while it is 1. Both players then resume.
     */
    override fun onResume() {
        super.onResume()
        if (reViewSatus == 1) {
            reViewSatus = 0
            if (!isReview) {
                startAudio(R.raw.review_tips)
            }
        }
        reViewSatus = 0
        ExoPlayerHelperV2.replayRawSound(this)
        // Pause and replay of server audio pass the same toString() key, so they address the same
        // playback.
        ExoPlayerHelperV2.replayAudioServer(ReViewActivity@this.toString())
    }
    // 0 bf  1 pause
    var reViewSatus = 0

    /**
     * Pausing clears isStop and pauses both players. A tip runnable already posted on topLin stays
     * queued, and when it fires, startAudio is blocked by reViewSatus.
     */
    override fun onPause() {
        super.onPause()
        reViewSatus = 1
        isStop = false
        ExoPlayerHelperV2.pauseRawSound(this)
        ExoPlayerHelperV2.pauseAudioServer(ReViewActivity@this.toString())
    }

    /**
     * Stops both players when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ExoPlayerHelperV2.stopAudioServer()
        ExoPlayerHelperV2.stopRawSound()
    }

    /**
     * Sets the progress bar for pos after a correct answer. The width is pos fifths of dp_64; for
     * example, pos 3 gives 0.6 × dp_64 and "60%". The reviewLight alpha is 0.2 × pos. At pos 5 the
     * bar is full, next is removed and doneReview is reported, and pos values outside 1..5 change
     * nothing.
     */
    fun setBatteryFay() {
        when (pos) {
            1 -> {
                batteryTv.text = "20%"
                batteryFay.layoutParams.width = (DimesManager.dp_64 * 0.2).toInt()
                reviewLight.alpha = 0.2f
                batteryFay.delegate.setBackgroundColor(Color.parseColor("#24DA97"))
            }
            2 -> {
                batteryTv.text = "40%"
                reviewLight.alpha = 0.4f
                batteryFay.layoutParams.width = (DimesManager.dp_64 * 0.4).toInt()
                batteryFay.delegate.setBackgroundColor(Color.parseColor("#24DA97"))
            }
            3 -> {
                batteryTv.text = "60%"
                reviewLight.alpha = 0.6f
                batteryFay.layoutParams.width = (DimesManager.dp_64 * 0.6).toInt()
                batteryFay.delegate.setBackgroundColor(Color.parseColor("#24DA97"))
            }
            4 -> {
                batteryTv.text = "80%"
                reviewLight.alpha = 0.8f
                batteryFay.layoutParams.width = (DimesManager.dp_64 * 0.8).toInt()
                batteryFay.delegate.setBackgroundColor(Color.parseColor("#24DA97"))
            }
            5 -> {
                batteryTv.text = "100%"
                reviewLight.alpha = 1f
                wordNext.visibility = View.GONE
                batteryFay.layoutParams.width = DimesManager.dp_64
                batteryFay.delegate.setBackgroundColor(Color.parseColor("#24DA97"))
                mViewModel.doneReview()
            }
        }
    }


    /**
     * Plays a raw sound unless the activity is paused. When any sound ends at pos 5, the review is
     * reported done and the activity finishes 800 ms later. When the tip ends and isStop is unset,
     * the tip is scheduled again in 8 s, which keeps the reminder looping.
     */
    private fun startAudio(rid: Int) {
        Log.e(">>>>>", ">>>>>>>33333333")
        if (reViewSatus == 1)
            return
        ExoPlayerHelperV2.playRawSound(rid, object : ExoPlayerHelperV2.ExoPlayCallBack {
            override fun onPlayCallBack(state: Int) {
                // 4：播放结束
                if (Player.STATE_ENDED == state) {
                    if (pos == 5) {
                        mViewModel.doneReview()
                        topLin.postDelayed({
                            finish()
                        }, 800)

                    }
                    if (rid == R.raw.review_tips) {
                        if (isStop)
                            return
                        topLin.postDelayed(tipRunnable, 8000)
                    }
                }
            }
        })
    }

    /**
     * Guards startVideo: it is false while server audio plays and resets only when playback
     * reaches STATE_ENDED.
     */
    var isClick: Boolean = true

    /**
     * Plays the word audio from a URL, one playback at a time. After the last word's audio ends at
     * pos 5, study_review_word_suss follows 200 ms later, and its own end makes startAudio finish
     * the activity.
     */
    fun startVideo(audioUrl: String) {
        if (!isClick)
            return
        isClick = false
        ExoPlayerHelperV2.playAudioServer(audioUrl, object : ExoPlayerHelperV2.ExoPlayCallBack {
            override fun onPlayCallBack(state: Int) {
                // 4：播放结束
                if (Player.STATE_ENDED == state) {
                    isClick = true
                    if (pos == 5) {
                        topLin.postDelayed({
                            startAudio(R.raw.study_review_word_suss)
                        }, 200)
                    }
                }
            }
        })

    }

    companion object {
        private const val TAG: String = "ReViewActivity"
        /**
         * Launches the review with the word list as a Serializable extra under "dataList", the key
         * that initView reads.
         */
        fun startActivity(context: Context, reViewWordDataBean: ArrayList<ReViewWordDataBean>) {
            Log.d(TAG, "startActivity")
            context.startActivity(Intent(context, ReViewActivity::class.java).apply {
                putExtra("dataList", reViewWordDataBean)
            })
        }
    }
}
