/*
 * A singleton that holds shared state for the read, follow and recite study modes, auto-scrolls a
 * RecyclerView and runs vertical view animations. postScroll queues scrollerRunnable on
 * StudyManger_v2.handler after 100 ms, and each tick queues the next one. A tick scrolls by dy
 * only while readPostion is near the last visible item. After allCount steps it calls isVisBottom
 * to decide whether to stop. setMicAnimation moves a view and reports its end through
 * onAnimationFinshCallBack.
 */
package com.cymezo.literacy.study.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.cymezo.literacy.study.view.StudyManger_v2
import com.cymezo.literacy.view.CustomRecyclerView

object StudyReciteUtils {
    private const val TAG = "StudyReciteUtils"
    const val TYPE_READ = 1
    const val TYPE_FOLLOW = 2
    const val TYPE_RECITE = 3

    var listData = arrayListOf<String>()
    var contentRecy: CustomRecyclerView? = null

    var onAnimationFinshCallBack: OnAnimationFinshCallBack? = null

    interface OnAnimationFinshCallBack {
        fun onCallBack(type: Int)
    }

    //阅读 背诵 跟读 默写的配置
    var reciteCount = 0
    var muneType = 1
    var readPostion = -2
    var readType = 0
    var isReadPlay = false

    //跟读
    var followRunnableCount = 0
    var followCount = 0

    /**
     * Resets the mode, read and follow state to the same values as their declarations.
     */
    fun initData() {
        reciteCount = 0
        muneType = 1
        readPostion = -2
        readType = 0
        isReadPlay = false
        followRunnableCount = 0
        followCount = 0
    }

    //自动滚动的配置
    fun postScroll() {
        StudyManger_v2.handler?.postDelayed(scrollerRunnable, 100)
    }

    fun stopScroll() {
        // Clears the scroll tracking before removing the queued tick, so the next start counts
        // from zero.
        reSetScrollY()
        StudyManger_v2.handler?.removeCallbacks(scrollerRunnable)
    }

    val scrollerRunnable = Runnable {
        contentRecy?.apply {
            // After allCount steps (about one item height, since dy is itemHeight / allCount),
            // check whether scrolling still moves the list.
            if (scrollCount >= allCount) {
                scrollCount = 0
                if (isVisBottom(contentRecy!!)){
                    StudyReciteUtils.stopScroll()

                    return@Runnable
                }
            }
            val lastVisible = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // Scrolls only when readPostion is within one of the last visible item; for example,
            // lastVisible 5 allows readPostion 4 to 6.
            if (readPostion >= (lastVisible - 1) && readPostion <= (lastVisible + 1)){
                LogUtils.d("scrollerRunnable","postScroll>>$readPostion")
                setLastScrollY()
                scrollCount++
                contentRecy!!.smoothScrollBy(0, dy)
            }
        }
        // Queues the next tick even when contentRecy is null; only the bottom check ends the loop.
        postScroll()
    }

    var lastScrollY: Int = -1
    var itemScrollY = 0
    var dy = 11
    var itemHeight = 110
    var scrollCount = 0
    var allCount = 10

    fun isVisBottom(recyclerView: CustomRecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        //屏幕中第一个可见子项的position
        val lastVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
        // Also recomputes itemHeight and dy from the first visible child; for example, a height of
        // 220 gives dy 22.
        recyclerView.layoutManager?.findViewByPosition(lastVisibleItemPosition)?.apply {
            itemHeight = height
            dy = itemHeight / allCount
            LogUtils.d("scrollerRunnable","stopScroll>>"+height + ":::" + top + "::" + lastVisibleItemPosition)
            // Estimates the scroll offset as if all items had the same height; for example,
            // position 3, height 220 and top -50 give 710.
            itemScrollY = (lastVisibleItemPosition ) * height - top
            // An offset that did not grow beyond the one saved before the last step means the list
            // is at the bottom.
            if (itemScrollY > lastScrollY){
                return false
            } else{
                lastScrollY = -1
                return true
            }
        }
        lastScrollY = -1
        return false
    }

    fun setLastScrollY() {
        // Only positive offsets are saved, so a list at the top keeps lastScrollY at -1.
        if (itemScrollY > 0) {
            lastScrollY = itemScrollY
        }
    }

    fun reSetScrollY(){
        lastScrollY = -1
        itemScrollY = 0
        scrollCount = 0
    }
    //控制动画播放实现
    var list = arrayListOf<ValueAnimator>()

    /**
     * The update sets view.y to the negated value, so going from 0 to 300 moves the view up to
     * -300. Errors are swallowed by runCatching.
     */
    fun setMicAnimation(fromY: Float, toY: Float, time: Long, view: View?, type: Int = 0) {
        Log.d(TAG, "setMicAnimation")

        runCatching {
            val animator = ValueAnimator.ofFloat(fromY, toY)
            list.add(animator)
            animator.duration = time
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener {
                view?.y = -(it.animatedValue as Float)
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationRepeat")
                }

                override fun onAnimationEnd(animation: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationEnd")
                    list.remove(animator)
                    onAnimationFinshCallBack?.onCallBack(type)
                }

                override fun onAnimationCancel(animation: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationCancel")
                }

                override fun onAnimationStart(animation: Animator) {
                    Log.d(TAG, "AnimatorListener onAnimationStart")
                    view?.visibility = View.VISIBLE
                }

            })
            animator.start()
        }
    }


}
