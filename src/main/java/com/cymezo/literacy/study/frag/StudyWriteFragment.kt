/*
 * Runs the writing step of a study page: two WritePaintView pads where the current word is traced,
 * a ChineseCharacterView that animates the word's strokes, and a rubber icon that appears near the
 * last recorded stroke after a pause. setData loads the word from StudyManger_v2 and resets the
 * pads and shared state. onPlay then starts a prompt sound, numbers the pads 1 and 2, enables
 * writing and starts the one-second timer. Pen lifts reported by the pads update touchUpTime and
 * ruberList, which the timer, handler and rubber() read to decide when and where to show the icon;
 * the lifecycle overrides stop audio, the timer and queued messages.
 */
package com.cymezo.literacy.study.frag

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseFragment
import com.cymezo.literacy.main.util.MyDensityUtil
import com.cymezo.literacy.main.view.DimesManager
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.bean.WriteBean
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.study.util.KTimer
import com.cymezo.literacy.study.view.StrokeTextView
import com.cymezo.literacy.study.view.StudyManger_v2
import com.cymezo.literacy.study.view.WritePaintView
import com.cymezo.literacy.study.viewmodel.StudyViewModel
import com.cymezo.literacy.study.wordview.ChineseCharacterView
import com.cymezo.literacy.study.wordview.FontStrokeUtil
import com.cymezo.literacy.view.RoundTextView
import com.cymezo.literacy.user.util.APKUtil
import com.google.android.exoplayer2.Player

class StudyWriteFragment() : BaseFragment<StudyViewModel>() {
    /**
     * Message codes for handler: SHOW_MSG runs rubber(), HIDDEN_MSG hides the rubber icon.
     */
    val SHOW_MSG = 1000
    val HIDDEN_MSG = 2000
    /**
     * Idle time in milliseconds before the rubber icon may appear, and also the delay used when
     * the timer queues SHOW_MSG.
     */
    val SHOW_TIME = 5000L
    var writePaintViewOne: WritePaintView? = null
    var writePaintViewTwo: WritePaintView? = null
    var isExoPlayer = false
    var isOnPause = false
    /**
     * Time of the last pen lift or button press; 0 means nothing has happened since setData, and
     * while it is 0 the timer queues nothing.
     */
    var touchUpTime = 0L
    var mContext: Context? = null
    /**
     * One WriteBean per recorded pen lift, in order, holding the pad id and the point where the
     * icon goes; savePic, rubber() and the two clear methods all read it.
     */
    var ruberList: ArrayList<WriteBean>? = ArrayList()
    var onWriteFinshCallBack: OnWriteFinshCallBack? = null

    override fun layoutId(): Int = R.layout.study_write_fragment

    override fun initView(savedInstanceState: Bundle?) {
        mContext = requireActivity()
        // Each pad has a reset and an undo button. Each one clears the pad's ink, hides the icon,
        // drops that pad's entries from ruberList and refreshes touchUpTime, so the icon waits a
        // full SHOW_TIME again.
        val reWriteOne = requireView().findViewById<RoundTextView>(R.id.reWriteOne)
        reWriteOne.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    writePaintViewOne?.clearAll()
                    requireView().findViewById<ImageView>(R.id.writeRubber).visibility =
                        View.INVISIBLE
                    clearRuberList(1)
                    touchUpTime = System.currentTimeMillis()
                    APKUtil.trackSensorsDataAPI("学习页-写", "点击重写")

                }

            })
        }
        val reWriteTwo = requireView().findViewById<RoundTextView>(R.id.reWriteTwo)
        reWriteTwo.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    writePaintViewTwo?.clearAll()
                    requireView().findViewById<ImageView>(R.id.writeRubber).visibility =
                        View.INVISIBLE
                    clearRuberList(2)
                    touchUpTime = System.currentTimeMillis()

                    APKUtil.trackSensorsDataAPI("学习页-写", "点击重写")

                }

            })
        }
        val reClearOne = requireView().findViewById<RoundTextView>(R.id.reClearOne)
        reClearOne.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    writePaintViewOne?.clearPre()
                    clearPreRuberList(1)
                    requireView().findViewById<ImageView>(R.id.writeRubber).visibility =
                        View.INVISIBLE
                    touchUpTime = System.currentTimeMillis()
                    APKUtil.trackSensorsDataAPI("学习页-写", "点击擦掉上一笔")

                }

            })
        }
        val reClearTwo = requireView().findViewById<RoundTextView>(R.id.reClearTwo)
        reClearTwo.setOnClickListener {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    writePaintViewTwo?.clearPre()
                    clearPreRuberList(2)
                    requireView().findViewById<ImageView>(R.id.writeRubber).visibility =
                        View.INVISIBLE
                    touchUpTime = System.currentTimeMillis()
                    APKUtil.trackSensorsDataAPI("学习页-写", "点击擦掉上一笔")

                }

            })
        }
        // Touching the character view replays its stroke animation after the click sound, the same
        // way the end of the prompt audio starts it.
        requireView().findViewById<ChineseCharacterView>(R.id.mChineseCharacterView).setmOnTouchCallBack {
            MainManger.playClickSound(object : MainManger.CallBack {
                override fun onCallBack() {
                    requireView().findViewById<ChineseCharacterView>(R.id.mChineseCharacterView)
                        .setAutoDraw(true)
                    requireView().findViewById<ChineseCharacterView>(R.id.mChineseCharacterView)
                        .redraw(false)
                }

            })
        }
        // The pads are created once and kept in fields, so a new view reuses them; each container
        // is emptied first so it holds only its pad.
        if (writePaintViewOne == null) {
            writePaintViewOne = WritePaintView(mContext)
        }
        requireView().findViewById<LinearLayout>(R.id.wordWriteLinOne).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.wordWriteLinOne).addView(writePaintViewOne)

        if (writePaintViewTwo == null) {
            writePaintViewTwo = WritePaintView(mContext)
        }
        requireView().findViewById<LinearLayout>(R.id.wordWriteLinTwo).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.wordWriteLinTwo).addView(writePaintViewTwo)
        // Both pads share one callback; the pad id passed to it tells the entries apart.
        writePaintViewOne?.setOnTouchUpCallBack(onTouchUpCallBack)
        writePaintViewTwo?.setOnTouchUpCallBack(onTouchUpCallBack)

        setData()
    }

    /**
     * Returns null when ruberList is empty, so a snapshot of topLin is only taken once at least
     * one stroke is recorded.
     */
    fun savePic(): Bitmap? {
        var b: Bitmap? = null
        if (ruberList != null && !ruberList.isNullOrEmpty() && ruberList!!.size != 0) {
            val topLin = requireView().findViewById<LinearLayout>(R.id.topLin)
            b = MyDensityUtil.loadBitmapFromView(topLin)
        }
        return b
    }

    /**
     * Every lift resets the idle clock and posts HIDDEN_MSG so the icon disappears while writing.
     * Only moveType 1 adds a ruberList entry, so other lifts hide the icon without moving it.
     */
    var onTouchUpCallBack: WritePaintView.OnWriteTouchCallBack? = object : WritePaintView.OnWriteTouchCallBack {
        override fun onTouchCallBack(touchUpId: Int, rubberX: Int, rubberY: Int, moveType: Int) {
            touchUpTime = System.currentTimeMillis()
            handler.sendEmptyMessage(HIDDEN_MSG)
            if (moveType == 1) {
                val writeBean = WriteBean()
                writeBean?.touchUpId = touchUpId
                writeBean?.rubberX = rubberX
                writeBean?.rubberY = rubberY
                ruberList?.add(writeBean)
            }
        }

    }

    /**
     * Bound to the main looper, so rubber() and the visibility changes run on the UI thread even
     * when messages come from the timer.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            LogUtils.d("onCallBack>>onTouchEvent>>touchUpId:$+msg.what:" + msg.what)
            when (msg.what) {
                HIDDEN_MSG -> {
                    requireView().findViewById<ImageView>(R.id.writeRubber).visibility =
                        View.INVISIBLE
                }
                SHOW_MSG -> {
                    rubber()
                }
            }

        }
    }

    /** Shows the rubber icon at the last erase point once the pen has been idle long enough. */
    fun rubber() {
        // Two conditions must hold: more than SHOW_TIME has passed since touchUpTime, and the icon
        // is not already showing. Several SHOW_MSG messages can be queued, and a visible icon is
        // never moved.
        val nowt = System.currentTimeMillis()
        if ((nowt - touchUpTime) > SHOW_TIME && (requireView().findViewById<ImageView>(R.id.writeRubber).visibility != View.VISIBLE)) {
            val location = IntArray(2)
            requireView().findViewById<RelativeLayout>(R.id.studyWriteRoot)
                .getLocationOnScreen(location)
            var rubberX = 0
            var rubberY = 0
            // The icon goes to the newest entry. With an empty list both coordinates stay 0, and
            // the check below returns without showing anything.
            if (ruberList != null && !ruberList.isNullOrEmpty() && ruberList!!.size > 0) {
                rubberX = ruberList!![ruberList!!.size - 1]?.rubberX!!
                rubberY = ruberList!![ruberList!!.size - 1]?.rubberY!!
            }

            LogUtils.d("onCallBack>>onTouchEvent>>rubberX:" + rubberX + "rubberY:" + (rubberY - requireView().findViewById<ImageView>(R.id.writeRubber).height))
            if (rubberX == 0) {
                return
            }
            // While the fragment is hidden the icon stays invisible, but its position is still
            // updated.
            if (!isFragHidden) {
                requireView().findViewById<ImageView>(R.id.writeRubber).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.writeRubber).visibility =
                    View.INVISIBLE
            }
            // Padding places the icon's bottom-left corner at the stroke point: X is shifted by
            // the root's screen X and Y is raised by the icon height. Example: rubberX 600, root X
            // 100, rubberY 400, height 80 gives padding left 500, top 320.
            requireView().findViewById<RelativeLayout>(R.id.writeRubberLin).setPadding(
                rubberX - location[0],
                rubberY - requireView().findViewById<ImageView>(R.id.writeRubber).height,
                0,
                0
            )
        }
    }


    /**
     * Removes every entry for the pad. A copy is scanned from the end, and because removals go
     * from high index to low, each index still matches the same entry in ruberList. Example: ids
     * [1,2,1] with id 1 removes index 2, then index 0, leaving [2].
     */
    fun clearRuberList(touchUpId: Int) {
        if (ruberList != null) {
            val list = ArrayList<WriteBean>()
            list.addAll(ruberList!!)
            for (index in list.size - 1 downTo 0) {
                if (list[index].touchUpId == touchUpId) {
                    ruberList?.removeAt(index)
                }
            }
        }
    }

    /** Removes only the most recent entry written on the given pad. */
    fun clearPreRuberList(touchUpId: Int) {
        if (ruberList != null) {
            val list = ArrayList<WriteBean>()
            list.addAll(ruberList!!)
            // The backward scan finds the newest entry for this pad; return stops after one
            // removal. If the pad has no entry, nothing changes.
            for (index in list.size - 1 downTo 0) {
                if (list[index].touchUpId == touchUpId) {
                    ruberList?.removeAt(index)
                    return
                }
            }
        }
    }

    override fun initData() {}

    // Every second, schedules the rubber check once the pen has been lifted at least once.
    private val flipTime = KTimer(1000L, handler) {
        if (touchUpTime > 0) {
            handler.sendEmptyMessageDelayed(SHOW_MSG, SHOW_TIME)
        }
    }

    override fun createObserver() {
        Log.d(TAG, "createObserver:")
    }


    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView:")
        // The timer stops and queued messages are removed before the view goes, because rubber()
        // and the HIDDEN_MSG branch call requireView(), which throws once there is no view.
        flipTime?.stop()
        handler?.removeMessages(SHOW_MSG)
        handler?.removeMessages(HIDDEN_MSG)
        ExoPlayerHelperV2.stopAudioServer()
        isExoPlayer = false
        super.onDestroyView()
    }

    override fun onResume() {
        Log.d(TAG, "onResume:")
        super.onResume()
        // isExoPlayer is true only while the prompt started by startVde is playing, so only that
        // sound is resumed or paused here, keyed by this fragment's string.
        if (isExoPlayer) {
            ExoPlayerHelperV2.replayAudioServer(this.toString())
        }

    }

    override fun onPause() {
        Log.d(TAG, "onPause:")
        super.onPause()
        isOnPause = true
        if (isExoPlayer) {
            ExoPlayerHelperV2.pauseAudioServer(this.toString())
        }
    }

    /**
     * Read by rubber() to keep the icon invisible while the fragment is hidden.
     */
    var isFragHidden = false
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isFragHidden = hidden
        LogUtils.i(
            "", "onHiddenChanged>>onTouchEvent>>>" + hidden
                    + "::" + writePaintViewTwo?.isWrite
        )
        // Hiding runs the same cleanup as onDestroy (audio, icon, pen state, timer, messages);
        // showing again only reapplies the background.
        if (hidden) {
            onDestroy()
        } else {
            setBg()
        }
    }

    fun clearWritePaint() {
        writePaintViewOne?.clearPens()
        writePaintViewTwo?.clearPens()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy:")
        super.onDestroy()
        ExoPlayerHelperV2.stopAudioServer()
        // Safe calls are used here because this can run when the fragment has no view.
        view?.findViewById<ImageView>(R.id.writeRubber)?.visibility = View.INVISIBLE
        handler?.removeMessages(SHOW_MSG)
        handler?.removeMessages(HIDDEN_MSG)
        clearWritePaint()
        flipTime?.stop()
        isExoPlayer = false
    }

    fun setBg() {
        view?.findViewById<RelativeLayout>(R.id.studyWriteRoot)?.apply {
            setBackgroundResource(DimesManager.getDrawableId(requireActivity(), "bg4_"))
        }
    }

    fun clearBg() {

    }

    /**
     * When playback reaches Player.STATE_ENDED, the flag is cleared so onResume and onPause stop
     * touching audio, and the character view starts animating its strokes.
     */
    fun startVde() {
        isExoPlayer = true
        ExoPlayerHelperV2.playRawSound(
            R.raw.study_go_write,
            object : ExoPlayerHelperV2.ExoPlayCallBack {
                override fun onPlayCallBack(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        isExoPlayer = false
                        requireView().findViewById<ChineseCharacterView>(R.id.mChineseCharacterView)
                            .setAutoDraw(true)
                        requireView().findViewById<ChineseCharacterView>(R.id.mChineseCharacterView)
                            .redraw(false)
                    }
                }

            })
    }

    fun setData() {
        // Resets pads, idle clock and entries before loading the word, so no icon or snapshot
        // carries over from a previous word. With touchUpTime at 0, the timer queues no SHOW_MSG
        // until the next lift.
        clearAll()
        touchUpTime = 0L
        if (ruberList != null) {
            ruberList?.clear()
        }
        setBg()
        val bean = StudyManger_v2.literacyBean
        // With no current bean, the pads stay cleared and nothing else is loaded.
        if (bean != null) {
            view?.findViewById<ImageView>(R.id.wordWriteIvTwo)?.apply {
                requireView().findViewById<TextView>(R.id.wordTv).text = bean.word
                search(bean.word)
                // Without a write_image, both tracing templates show the word as stroked text;
                // otherwise Glide loads the same image into both template image views.
                if (TextUtils.isEmpty(bean.write_image)) {
                    requireView().findViewById<StrokeTextView>(R.id.wordWriteTvTwo)
                        .setText(bean.word)
                    requireView().findViewById<StrokeTextView>(R.id.wordWriteTvOne)
                        .setText(bean.word)
                } else {
                    Glide.with(requireView().findViewById<ImageView>(R.id.wordWriteIvTwo))
                        .load(bean.write_image)
                        .into(requireView().findViewById<ImageView>(R.id.wordWriteIvTwo))
                    Glide.with(requireView().findViewById<ImageView>(R.id.wordWriteIvOne))
                        .load(bean.write_image)
                        .into(requireView().findViewById<ImageView>(R.id.wordWriteIvOne))
                }
            }
        }
    }

    /**
     * Loads the stroke outlines and median paths for the word into the character view, then
     * redraws it.
     */
    private fun search(query: String?) {
        val fontStrokeBean = FontStrokeUtil.getInstance().query(query)
        requireView().findViewById<ChineseCharacterView>(R.id.mChineseCharacterView)
            .setStrokeInfo(fontStrokeBean.strokes).setMedianPaths(fontStrokeBean.medians)
        requireView().findViewById<ChineseCharacterView>(R.id.mChineseCharacterView).redraw(true)
    }

    fun onPlay() {
        val location = IntArray(2)
        requireView().findViewById<RelativeLayout>(R.id.studyWriteRoot)
            .getLocationOnScreen(location)
        LogUtils.i(
            "", "onPlay>>onTouchEvent>>>" +
                    writePaintViewTwo?.isWrite + ">>" + location[0] + ">>" + location[1]
        )
        // Queued SHOW_MSG messages are dropped and the icon is hidden, so nothing from before play
        // shows up.
        startVde()
        handler.removeMessages(SHOW_MSG)
        requireView().findViewById<ImageView>(R.id.writeRubber)?.apply {
            visibility = View.INVISIBLE
        }
        // Ids 1 and 2 match the ids the reset and undo buttons pass to clearRuberList and
        // clearPreRuberList.
        writePaintViewOne?.viewId = 1
        writePaintViewTwo?.viewId = 2
        writePaintViewTwo?.isWrite = true
        writePaintViewOne?.isWrite = true
        flipTime?.start()
    }

    fun clearAll() {
        writePaintViewOne?.clearAll()
        writePaintViewTwo?.clearAll()
    }

    interface OnWriteFinshCallBack {
        fun onCallBack()
    }

    companion object {
        private const val TAG = "StudyWriteFragment"
        var index = 3
    }

}
