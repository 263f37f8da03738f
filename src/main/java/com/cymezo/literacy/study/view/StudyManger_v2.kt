/*
 * A singleton holds the shared state of a study session and drives its timed parts: horizontal
 * ValueAnimator moves of a view, raw-sound playback through ExoPlayerHelperV2, a delayed start
 * Runnable, background bitmaps and lookup of the next word. Every animator from startMove stays in
 * list until it ends, so onPuse, onResume and onDestroy can act on all of them together with the
 * audio. startVde plays a fixed intro sound, then the given raw sound, then reports to the caller.
 * Because every field lives on one object, values from an earlier session stay until something
 * overwrites them.
 */
package com.cymezo.literacy.study.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.response.StudyLiteracyResponse
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.study.frag.StudyCompleteFragment
import com.cymezo.literacy.study.frag.StudyKnowFragment
import com.cymezo.literacy.study.frag.StudyPlayFragment
import com.cymezo.literacy.study.frag.StudyReadFragment
import com.cymezo.literacy.study.frag.StudyReciteFragment
import com.cymezo.literacy.study.frag.StudyWriteFragment
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.study.viewmodel.StudyViewModel


object StudyManger_v2 {
    private const val TAG = "StudyManger_v2"
    var onStudyStart:OnStudyStart?=null
    interface OnStudyStart{
        fun onStartBack()
    }
    var index=0

    /**
     * Only getNextWords writes this, with 1 or 2; nothing in this object sets it back to 0.
     */
    var isNextState=0//1,最终结束：2，继续 0重置

    var nextWords: WordsBean?=null

    //当前学习词
    var wordId = 0
    //所有词义
    var literacyBean: StudyLiteracyResponse.LiteracyBean? = null
    //组件父view
    var splitWidth=0f

    //当前学习计划  当前学习模式
    var studyType: Int? = 0
    var mContext:Context?=null

    /**
     * Gives the six fragment classes fixed order numbers 1 through 6 in their shared index fields.
     */
    fun init(){
        StudyKnowFragment.index = 1
        StudyReadFragment.index = 2
        StudyWriteFragment.index = 3
        StudyPlayFragment.index = 4
        StudyReciteFragment.index = 5
        StudyCompleteFragment.index = 6
    }
    //当前任务
    var isRecite=false

    /**
     * True from startVde until the second sound reports 4 or onDestroy runs; onPuse and onResume
     * touch the audio only while it is true.
     */
    var isExoPlayer=false

    /**
     * Holds animators started by startMove; each one removes itself in onAnimationEnd, so the list
     * holds only running or paused moves.
     */
    var list = arrayListOf<ValueAnimator>()
    var handler:Handler?=null
    /**
     * startAction posts this and removeAction withdraws it; when it runs it calls onStudyStart
     * only if a listener is set.
     */
    var action: Runnable =object :Runnable{
        override fun run() {
          Log.e("StudyManger_v22", "Action>>1$this")

            onStudyStart?.onStartBack()
        }
    }
    /**
     * onDestroy sets this before cancelling, because cancel also fires onAnimationEnd, and the
     * flag stops that end from being reported as callback 0.
     */
    var isStop=false
    /**
     * Lets callback 2 fire at most once; only this object clears it, so later moves skip 2 until
     * something sets it true again.
     */
    var isPlayMedio=true
    /**
     * Moves roleImage.x linearly from fromX to toX and reports through moveCallBack: 1 on every
     * frame, 2 once when less than 1000 ms remain, 0 at the end unless stopped; index is only
     * logged, and runCatching drops any exception raised while setting up.
     */
    fun startMove(
        roleImage: View,
        fromX: Float,
        toX: Float,
        index: Int = 0,
        duration: Long = 2000L,
        moveCallBack: onMoveCallBack? = null
    ) {
        // Cleared so a move started after onDestroy still reports its end.
        isStop=false
        runCatching {
            Log.e(TAG, "index>>$index")

            val animator = ValueAnimator.ofFloat(fromX, toX)
            list.add(animator)
            animator.duration = duration
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener {
                val posX = it.animatedValue as Float
                // With duration 2000, the first frame whose currentPlayTime is past 1000 sends 2;
                // with a duration of 1000 or less the very first frame sends it.
                if (isPlayMedio && duration - it.currentPlayTime < 1000) {
                    Log.e(
                        TAG,
                        "posX::${posX}::${toX}::${it.currentPlayTime}::${duration}"
                    )
                    isPlayMedio=false
                    moveCallBack?.onCallBack(2)
                }
                // Both callbacks run before the new position is applied for this frame.
                moveCallBack?.onCallBack(1)
                roleImage.x = posX
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationRepeat")
                }

                override fun onAnimationEnd(animation: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationEnd")
                    list.remove(animator)
                    if (!isStop) {
                        moveCallBack?.onCallBack(0)
                    }

                }

                override fun onAnimationCancel(animation: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationCancel")


                }

                override fun onAnimationStart(animation: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationStart")
                    // The view becomes visible only once the animation starts, so the caller can
                    // keep it hidden until then.
                    roleImage.visibility = View.VISIBLE
                }

            })
            animator.start()
        }
    }



    /**
     * 暂停
     */
    fun onPuse() {
      // Pauses every tracked animator, then the audio, passing this object's class name to the
      // helper.
      list.forEachIndexed { index, valueAnimator ->
          list[index].pause()
      }
        if(isExoPlayer){
            var str=this.javaClass.toString()
            ExoPlayerHelperV2.pauseAudioServer(str)
        }


    }

    /**
     * 继续
     */
    fun onResume() {
        list.forEachIndexed { index, valueAnimator ->
            list[index].resume()
        }
        if(isExoPlayer){
            var str=this.javaClass.toString()
            ExoPlayerHelperV2.replayAudioServer(str)
        }
    }

    /**
     * 退出时
     */
    fun onDestroy() {
        isExoPlayer=false
        ExoPlayerHelperV2.stopAudioServer()
        // A copy is iterated because each cancel fires onAnimationEnd, which removes the animator
        // from list; walking list itself while it shrinks would throw
        // ConcurrentModificationException.
        var list1 = arrayListOf<ValueAnimator>()
        list1.addAll(list)
        list1.forEachIndexed { index, valueAnimator ->
            isStop = true
            list1[index].cancel()
        }
    }




    /**
     * 播放声音描述
     */
    fun startVde(type: Int, rawId: Int, mediaCallBack: MediaCallBack? = null) {
        isExoPlayer=true
        ExoPlayerHelperV2.playRawSound(R.raw.study_start) {
            Log.e(TAG, "ExoPlayCallBack${it}")
            when (it) {
                4 -> {
                    startStudyStart(type, rawId, mediaCallBack)
                }
            }
        }
    }

    /**
     * 透传Action 语音结束才Action
     */
    fun startStudyStart(type: Int, rawId: Int, mediaCallBack: MediaCallBack? = null) {
        // Can be called directly to skip the intro sound, but then isExoPlayer is not set true, so
        // pause and resume leave this sound alone.
        ExoPlayerHelperV2.playRawSound(rawId) {
            when (it) {
                4 -> {
                    isExoPlayer=false
                    mediaCallBack?.onCallBack(type)
                }
            }
        }
    }

    /**
     * 根据widthpx获取过去时间
     */
    fun getTime(width: Float): Long {
        // Scales scrollTime by width over splitWidth; with scrollTime 1800, width 300 and
        // splitWidth 600 the result is 900. If splitWidth is 0 the division gives Infinity or NaN,
        // which toLong turns into Long.MAX_VALUE or 0.
        return (scrollTime * width / splitWidth).toLong()
    }

    /**
     *检测单词是否练过
     */
    fun isStudy(id: Int):Boolean {
        // Besides checking, every cached word with this id is set to state 1 and the cache is
        // saved after each match; a missing cache or word list returns false.
        var isStudy=false
        val learningWords = CacheUtil.getLearningWords()
        learningWords?.words?.let {
            kotlin.run {
                it.forEachIndexed { index, wordsBean ->
                    if (wordsBean.id == id) {
                        wordsBean.state = 1
                        CacheUtil.setLearningWords(learningWords)
                        isStudy=true
                    }
                }
            }
        }
        return isStudy
    }








    /**
     * 根据id设置背景图片
     */
    fun setbg(iv: ImageView, id: Int) {
        // Decodes the raw resource as RGB_565, two bytes per pixel, and sets a new BitmapDrawable
        // as the view's background.
        iv?.let {
            iv?.context?.let {
                var options =
                    BitmapFactory.Options().also { opts ->
                        opts.inPreferredConfig = Bitmap.Config.RGB_565
                        opts.inPurgeable = true
                        opts.inInputShareable = true
                    }
                val bm = BitmapFactory.decodeStream(
                    iv.context.resources.openRawResource(id),
                    null,
                    options
                )
                iv?.let {
                    it.background = BitmapDrawable(iv.context.resources, bm)
                }
            }

        }
    }

    /**
     * A BitmapDrawable background is detached first and its bitmap recycled afterwards, so the
     * view never draws a recycled bitmap; any other drawable only has its callback cleared.
     */
    fun clearBg(v: View) {
        var b: Bitmap? = null
        if (v.background != null) {
            try {
                val drawable: BitmapDrawable = v.background as BitmapDrawable
                b = drawable.bitmap
            } catch (ex: ClassCastException) {
                v.background.callback = null
            }
        }
        v.background = null
        if (null != b && !b.isRecycled()) {
            b.recycle()
        }
    }

    fun cacheVideo(cacheCallBack: CacheCallBack?=null) {
    }


    /**
     * The type is 0, 1 or 2 as sent by startMove.
     */
    interface onMoveCallBack {
        fun onCallBack(type: Int)
    }

    interface CacheCallBack {
        fun callBack()
    }

    interface MediaCallBack {
        fun onCallBack(index: Int)
    }
    interface  StudyCallBack{
        fun onCallBack(index: Int)
    }
    /**
     * Runs only when literacyBean is set. It expects word id n at position n-1: with wordId 3 it
     * reads position 3 and, if that entry's id is not 4, scans the whole list and keeps the last
     * entry with id 4. A found word sets state 2, is stored in nextWords and is requested from the
     * view model; otherwise the state becomes 1.
     */
    fun getNextWords(mViewModel: StudyViewModel) {
        literacyBean?.let {
            var id = wordId + 1
            var words = CacheUtil.getWords()
            words?.let {
                // An id larger than the list size has no position id-1, so the current word counts
                // as the last one.
                if (id > it.words!!.size) {//最后一个
                    isNextState=1

                } else {
                    var nextWords1: WordsBean? = words.words?.get(id - 1)
                    nextWords1?.let {
                        if (it.id != id) {
                            words.words?.forEachIndexed { index, wordsBean ->
                                if (wordsBean.id == id) {
                                    nextWords1 = wordsBean
                                }
                            }
                        }
                        nextWords1?.let {
                            isNextState=2
                            nextWords=it

                            mViewModel.studyLiteracy(it.word, it.id, false)
                        } ?: kotlin.run {
                            isNextState=1
                        }
                    } ?: kotlin.run {
                        isNextState=1
                    }

                }
            }
        }
    }
    fun removeAction(){
        handler?.removeCallbacks(action)
    }
    var scrollTime=1800L//滚动时间
    var startDelayTime=2000L
    /**
     * Nothing is posted while handler is null, so the caller must assign it first; removeAction
     * withdraws every pending post of action at once.
     */
    fun startAction(){
        handler?.let {
            Log.e("StudyManger_v22", "Action>>0$action")
            it.postDelayed(action, startDelayTime)
        }
    }

}
