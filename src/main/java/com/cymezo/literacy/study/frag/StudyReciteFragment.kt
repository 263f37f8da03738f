/*
 * Drives a poem practice screen with three modes kept in StudyReciteUtils.muneType: 1 reads the
 * title and each line aloud, 2 plays each line and then waits for the child to repeat it (two
 * passes), and 3 records the microphone and streams it over a WebSocket, marking lines with the
 * server's results. Progress is shared through StudyReciteUtils (readPostion, readType,
 * followCount, reciteCount) and advanced by ExoPlayerHelperV2 callbacks, where each STATE_ENDED
 * moves readPostion on and calls readContent again. From a fresh start the flow runs read, then
 * two follow passes, then recite on its own. Actions requested while the fragment is paused are
 * parked in pausePos and replayed by onResume. onPlay touches the views, so it needs the layout to
 * exist.
 */
package com.cymezo.literacy.study.frag

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.cymezo.literacy.Config
import com.cymezo.literacy.R
import com.cymezo.literacy.base.BaseFragment
import com.cymezo.literacy.common.network.response.SendReciteWebsocketEntity
import com.cymezo.literacy.common.network.response.StudyLiteracyResponse
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.DimesManager
import com.cymezo.literacy.study.bean.ReciteBean
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.study.util.RecordHelper
import com.cymezo.literacy.study.util.RecordStreamListener
import com.cymezo.literacy.study.util.StudyReciteUtils
import com.cymezo.literacy.study.view.StudyManger_v2
import com.cymezo.literacy.study.viewmodel.StudyViewModel
import com.cymezo.literacy.user.util.APKUtil
import com.cymezo.literacy.view.RoundTextView
import java.net.URI
import javax.net.ssl.SSLParameters
import kotlinx.android.synthetic.main.study_recite_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class StudyReciteFragment : BaseFragment<StudyViewModel>() {

    companion object {
        private const val TAG = "StudyReciteFragment"
        var index: Int = 5
    }

    var mContext: Context? = null

    /**
     * Invoked from endRecite each time a recite attempt finishes, whether it succeeded, failed or
     * the socket closed.
     */
    interface OnReciteFinshCallBack {
        fun onCallBack()
    }

    var onReciteFinshCallBack: OnReciteFinshCallBack? = null

    var isPlay: Boolean = false
    var poem: StudyLiteracyResponse.Poem? = null

    var readAudio: String? = null//朗读

    var client: WebSocketClient? = null

    /**
     * True only while a server clip started by playAudio is playing; cleared when that clip
     * reports STATE_ENDED, so the pause button knows whether there is a player to pause.
     */
    var isExoPlayer: Boolean = false

    /**
     * True from onPause until onResume; while set, playAudio, follow and goRecite record
     * themselves in pausePos instead of running.
     */
    var isPause: Boolean = false
    // Action deferred while paused, stored as "action|argument" and replayed in onResume
    var pausePos: String = ""
    var curword: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        Log.d(TAG,"initView:")

        // One recorder per view set-up; it is paused in onPause, stopped in stopRecite and
        // released in onDestroy.
        mRecordHelper = RecordHelper.getInstance()
        mRecordHelper?.createDefaultAudio()


        mContext = activity as Context
        //播放
        recitePlay.setOnClickListener {

            contentRecy.setLock(true)
            //朗读状态
            if (StudyReciteUtils.readType == 0) {
                APKUtil.trackSensorsDataAPI("学习页-学霸扩展-朗读", "点击播放")
                // readType 0 means playback is running, so a tap switches to 1 (paused); playAudio
                // refuses to start new clips while readType is 1.
                StudyReciteUtils.readType = 1

                recitePlay.setImageResource(R.drawable.study_recite_play)
                StudyReciteUtils.isReadPlay = false

                // If the tap falls between clips (isExoPlayer false), isReadPlay stays false and
                // the resume tap calls rePlay instead of resuming a player.
                if (isExoPlayer) {
                    val audioServerExoPlayer = ExoPlayerHelperV2.audioServerExoPlayer
                    if (audioServerExoPlayer != null) {
                        StudyReciteUtils.isReadPlay = true
                        audioServerExoPlayer.pause()
                    }
                }

            } else if (StudyReciteUtils.readType == 1) {
                APKUtil.trackSensorsDataAPI("学习页-学霸扩展-朗读", "点击暂停")

                StudyReciteUtils.readType = 0

                recitePlay.setImageResource(R.drawable.study_recite_pause)


                // Resume either continues the paused clip in place or, when nothing was playing,
                // restarts the step that readPostion points to.
                if (StudyReciteUtils.isReadPlay) {
                    val audioServerExoPlayer = ExoPlayerHelperV2.audioServerExoPlayer
                    if (audioServerExoPlayer != null) {
                        audioServerExoPlayer.prepare()
                        audioServerExoPlayer.play()
                    }
                } else {
                    rePlay()
                }

                StudyReciteUtils.isReadPlay = false
            } else if (StudyReciteUtils.readType == 2) {
                // readType 2 means a pass has finished and the button shows restart; it reruns
                // whichever mode was last active.
                when (StudyReciteUtils.muneType) {
                    1 -> {

                        APKUtil.trackSensorsDataAPI("学习页-学霸扩展-朗读", "点击重新朗读")
                        stopRecite()
                        read()

                    }
                    2 -> {
                        APKUtil.trackSensorsDataAPI("学习页-学霸扩展-朗读", "点击重新跟读")

                        stopRecite()
                        follow(0)

                    }
                    3 -> {

                        APKUtil.trackSensorsDataAPI("学习页-学霸扩展-朗读", "点击重新背诵")

                        goRecite()

                    }


                }
            }


        }

        reReadTv.setOnClickListener {
            // Tapping the tab of the mode already active does nothing.
            if (StudyReciteUtils.muneType == 2)
                return@setOnClickListener
            // reciteCount only becomes positive in stopRecite, so the mode tabs stay inert until a
            // recite attempt has been started and stopped once.
            if (StudyReciteUtils.reciteCount > 0) {
                APKUtil.trackSensorsDataAPI("学习页-学霸扩展", "点击跟读")

                stopRecite()
                follow(0)
            }

        }

        readTv.setOnClickListener {
            if (StudyReciteUtils.muneType == 1)
                return@setOnClickListener
            if (StudyReciteUtils.reciteCount > 0) {
                APKUtil.trackSensorsDataAPI("学习页-学霸扩展", "点击朗读")

                stopRecite()
                read()
            }

        }

        recordTv.setOnClickListener {
            if (StudyReciteUtils.muneType == 3)
                return@setOnClickListener
            if (StudyReciteUtils.reciteCount > 0) {
                APKUtil.trackSensorsDataAPI("学习页-学霸扩展", "点击背诵")

                goRecite()
            }

        }


    }

    override fun initData() {

        Log.d(TAG,"initData:")

        // Registers this fragment's animation callback and recycler with StudyReciteUtils, which
        // scrolls and animates them.
        StudyReciteUtils.onAnimationFinshCallBack = onAnimationFinshCallBack
        StudyReciteUtils.contentRecy = contentRecy
        val arryList = ArrayList<String>()
        context?.let { it ->
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            contentRecy.layoutManager = linearLayoutManager

            // A new adapter over an empty list is built on every call, so calling initData again
            // from onPlay drops the previous poem's lines.
            contentRecy.adapter = ReciteAdapter(it, arryList)
        }
        val literacyBean = StudyManger_v2.literacyBean
        literacyBean?.let {
            if (contentRecy != null) { //recyclerview加载数据

                (contentRecy.adapter as ReciteAdapter).curword = it.word
                curword = it.word

                poem = it.poem
                poem?.let { poem ->
                    val part1 = poem.part1
                    part1?.let { part ->
                        titileTv.text = "《" + part.title + "》"
                        // With dynasty D and poet P this shows "D • P"; with an empty dynasty only
                        // the poet is shown.
                        autherTv.text =
                            if (!TextUtils.isEmpty(part.dynasty)) part.dynasty + " • " + part.poet else part.poet.toString()
                        // Audio for the title; read() plays it first, with readPostion at -1.
                        readAudio = part.tdp_audio
                    }
                    val part2 = poem.part2
                    part2?.let { part ->
                        part.content?.let {
                            (contentRecy.adapter as ReciteAdapter).listData?.addAll(it)

                            // The same line list is handed to StudyReciteUtils, which uses it for
                            // scrolling.
                            StudyReciteUtils.listData = it
                        }

                        part.content_audio?.let {
                            (contentRecy.adapter as ReciteAdapter).audioListData = it


                        }
                        // If literacyBean or part2 is null the list stays empty, and readContent
                        // then finishes a pass immediately.
                        contentRecy.adapter?.notifyDataSetChanged()


                    }

                }


            }
        }

    }

    override fun createObserver() {
        Log.d(TAG,"createObserver:")
        // Stores the outcome of the literacyData request in StudyManger_v2.isNextState: 2 for a
        // response with code 200, 3 for any other response, including null.
        mViewModel.literacyData.observe(this, Observer { data ->
            if (data != null && data.code == 200) {
                StudyManger_v2.isNextState = 2
            } else {
                StudyManger_v2.isNextState = 3
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.study_recite_fragment
    }

    fun onPlay() {
        // Order matters: the poem must be loaded into the adapter before read() plays its audio.
        isPlay = true
        LogUtils.e("studyType>>11>>>>" + isPlay)

        initData()
        StudyReciteUtils.initData()

        StudyManger_v2.getNextWords(mViewModel)
        read()

    }

    //朗读
    fun read() {
        Log.d(TAG,"read:")
        // Resets every running activity (sounds, scrolling, the follow timer) before starting
        // read-aloud from the title.
        contentRecy.setLock(true)
        //停止播放音频
        ExoPlayerHelperV2.stopRawSound()
        ExoPlayerHelperV2.stopAudioServer()
        //停止滚动
        StudyReciteUtils.stopScroll()
        stopFollowRunnable()

        readAnimationView.visibility = View.GONE

        recitePlay.visibility = View.VISIBLE
        recitePlay.setImageResource(R.drawable.study_recite_pause)
        StudyReciteUtils.readType = 0
        setSelectColor(readTv)
        setUnSelectColor(reReadTv)
        setUnSelectColor(recordTv)

        (contentRecy.adapter as ReciteAdapter).reSet(contentRecy)


        // Without title audio the mode and position stay as they were and nothing plays; only the
        // buttons and the list are reset.
        readAudio?.let {
            StudyReciteUtils.muneType = 1
            StudyReciteUtils.readPostion = -1
            titileTv.setTextColor(Color.parseColor("#597EFD"))
            autherTv.setTextColor(Color.parseColor("#597EFD"))

            playAudio(it)

        }
    }

    fun rePlay() {
        // readPostion -1 or -2 means the title has not been passed yet, so the whole read starts
        // over; otherwise reading resumes at the current line.
        if (StudyReciteUtils.readPostion == -2 || StudyReciteUtils.readPostion == -1) {
            read()
        } else {
            readContent()
        }
    }

    fun playAudio(url: String?) {
        // A user pause (readType 1) blocks new clips, and a lifecycle pause parks the clip URL for
        // onResume.
        if (StudyReciteUtils.readType == 1)
            return
        if (isPause) {
            pausePos = "playAudio|" + url
            LogUtils.d("playAudio>>" + pausePos)
            return
        }

        isExoPlayer = true
        contentRecy.setLock(true)
        url?.let {
            ExoPlayerHelperV2.playAudioServer(it, object : ExoPlayerHelperV2.ExoPlayCallBack {
                override fun onPlayCallBack(state: Int) {
                    LogUtils.d("setOnClickListener>>playAudio:" + state + ":" + StudyReciteUtils.readPostion + ":" + it)
                    if (state == com.google.android.exoplayer2.Player.STATE_ENDED) {
                        isExoPlayer = false
                        contentRecy.setLock(true)
                        // -1 is the title in read mode: after it ends, position 0 is the first
                        // line. In follow mode a finished line starts the silent wait instead of
                        // the next line.
                        when (StudyReciteUtils.readPostion) {
                            -2 -> {
                                if (StudyReciteUtils.muneType == 1) {
                                    titileTv.setTextColor(Color.parseColor("#ff535353"))
                                    autherTv.setTextColor(Color.parseColor("#ff535353"))
                                    StudyReciteUtils.readPostion = 0
                                    (contentRecy.adapter as ReciteAdapter).scollTop(contentRecy)
                                    readContent()
                                }
                            }
                            -1 -> {
                                titileTv.setTextColor(Color.parseColor("#ff535353"))
                                autherTv.setTextColor(Color.parseColor("#ff535353"))

                                StudyReciteUtils.readPostion++
                                (contentRecy.adapter as ReciteAdapter).scollTop(contentRecy)
                                readContent()
                            }
                            else -> {
                                if (StudyReciteUtils.muneType == 2) {
                                    followRead()
                                } else {
                                    StudyReciteUtils.readPostion++
                                    readContent()
                                }

                            }
                        }

                    }
                }
            })
        }

    }

    fun readContent() {
        contentRecy?.let {
            val adapter = it.adapter
            adapter?.let { adapter ->
                val audioListData = (adapter as ReciteAdapter).audioListData
                audioListData?.let {
                    // Plays the line at readPostion while it is in range; reaching the end of
                    // audioListData finishes a pass. Example: with 4 line clips, position 4 ends
                    // the pass.
                    val _readPostion = StudyReciteUtils.readPostion
                    if (_readPostion < audioListData.size) {
                        playAudio(audioListData[_readPostion])
                        adapter.readPostion = _readPostion
                        adapter.notifyDataSetChanged()

                        // Auto-scrolling begins together with the first line.
                        if (_readPostion == 0) {
                            StudyReciteUtils.postScroll()
                        }

                    } else {
                        //朗读结束
                        if (StudyReciteUtils.muneType == 1) {
                            // End of a read pass: the first time through (reciteCount 0) it moves
                            // straight on to follow mode; later it just offers restart.
                            contentRecy.setLock(false)
                            if (StudyReciteUtils.reciteCount > 0) {
                                StudyReciteUtils.readType = 2

                                recitePlay.visibility = View.VISIBLE
                                recitePlay.setImageResource(R.drawable.study_recite_restart)


                            } else {
                                follow(0)
                            }
                        } else if (StudyReciteUtils.muneType == 2) {
                            // followCount counts completed follow passes: after the first,
                            // follow(1) starts a second pass; after the second, the mode ends.
                            StudyReciteUtils.followCount++
                            if (StudyReciteUtils.followCount == 2) {

                                contentRecy.setLock(false)

                                if (StudyReciteUtils.reciteCount > 0) {
                                    StudyReciteUtils.readType = 2
                                    // The slide-out passes 1, the state for which
                                    // onAnimationFinshCallBack shows the restart button and hides
                                    // the mic view.
                                    readAnimationView?.let {
                                        StudyReciteUtils.setMicAnimation(
                                            0f,
                                            -it.height.toFloat(),
                                            700,
                                            readAnimationView,
                                            1
                                        )
                                    }


                                } else {
                                    // The first time through, the praise sound ends with a type 3
                                    // callback, which starts reciting 800 ms later.
                                    startRawSound(3, R.raw.study_read_good)
                                }
                            } else if (StudyReciteUtils.followCount == 1) {
                                follow(1)
                            }
                        }

                    }
                }
            }

        }
    }

    fun setSelectColor(view: RoundTextView) {
        // Highlights the tab of the active mode; setUnSelectColor dims the other two.
        view.delegate.setBackgroundColor(Color.parseColor("#5F84FF"))
        view.setTextColor(Color.parseColor("#ffffff"))
    }

    fun setUnSelectColor(view: RoundTextView) {
        view.delegate.setBackgroundColor(Color.parseColor("#87A3FF"))
        view.setTextColor(Color.parseColor("#90ffffff"))
    }

    fun follow(count: Int?) {
        contentRecy.setLock(true)
        StudyReciteUtils.stopScroll()

        titileTv.setTextColor(Color.parseColor("#ff535353"))
        autherTv.setTextColor(Color.parseColor("#ff535353"))

        // The title colour reset and scroll stop run even when the call is deferred.
        if (isPause) {
            pausePos = "follow|" + count
            LogUtils.d("playAudio>>" + pausePos)
            return
        }

        ExoPlayerHelperV2.stopRawSound()
        ExoPlayerHelperV2.stopAudioServer()

        setSelectColor(reReadTv)
        setUnSelectColor(readTv)
        setUnSelectColor(recordTv);
        (contentRecy.adapter as ReciteAdapter).reSet(contentRecy)

        recitePlay.visibility = View.GONE

        if (count == null || count != 0) {
            startRawSound(2, R.raw.study_to_me_algin)
        } else {
            APKUtil.trackSensorsDataAPI("学习页-学霸扩展", "跟读")
            StudyReciteUtils.followCount = 0
            startRawSound(1, R.raw.study_to_me)
        }

        // Set after the prompt has started; the prompt's end callback runs later, so readContent
        // already sees mode 2.
        StudyReciteUtils.muneType = 2
    }

    fun followRead() {
        // Moves to the next line now, so readContent plays it once the wait ends.
        StudyReciteUtils.readPostion++
        StudyReciteUtils.followRunnableCount = 0
        postFollowRunnable()

    }

    fun postFollowRunnable() {
        // Each post raises followRunnableCount by one; if StudyManger_v2.handler is null nothing
        // is scheduled and the flow stops here.
        StudyReciteUtils.followRunnableCount++
        StudyManger_v2.handler?.postDelayed(followRunnable, 1000)
    }

    fun stopFollowRunnable() {
        StudyManger_v2.handler?.removeCallbacks(followRunnable)
    }

    val followRunnable = Runnable {
        // Re-posts itself every second until the count reaches 5: posts at counts 1 to 5 fire at 1
        // s to 5 s, and the fifth firing plays the next line, giving the child about five seconds
        // to repeat.
        if (StudyReciteUtils.followRunnableCount == 5) {
            readContent()
            stopFollowRunnable()
        } else {
            postFollowRunnable()
        }
    }

    var onAnimationFinshCallBack: StudyReciteUtils.OnAnimationFinshCallBack = object : StudyReciteUtils.OnAnimationFinshCallBack {
        override fun onCallBack(state: Int) {
            when (state) {
                2 -> {
                    readAnimationView?.playAnimation()
                    readAnimationView?.visibility = View.VISIBLE
                }
                0 -> {
                    readAnimationView?.playAnimation()
                    readAnimationView?.visibility = View.VISIBLE

                    StudyReciteUtils.readPostion = 0

                    readContent()


                }
                1 -> {
                    StudyReciteUtils.readType = 2
                    recitePlay.visibility = View.VISIBLE
                    recitePlay.setImageResource(R.drawable.study_recite_restart)
                    readAnimationView?.pauseAnimation()
                    readAnimationView?.visibility = View.GONE


                }


            }

        }


    }

    /**
     * Plays a bundled sound and, when it reports STATE_ENDED, runs the follow-up chosen by type: 1
     * slides the mic in, 2 starts a follow pass, 3 starts reciting, 4 opens the socket and begins
     * streaming. Types 5 and 6 from endRecite have no follow-up.
     */
    fun startRawSound(type: Int, rawId: Int) {
        ExoPlayerHelperV2.playRawSound(rawId, object : ExoPlayerHelperV2.ExoPlayCallBack {
            override fun onPlayCallBack(state: Int) {
                if (state == com.google.android.exoplayer2.Player.STATE_ENDED) {
                    when (type) {
                        1 -> {
                            if (readAnimationView != null) {
                                if (readAnimationView.visibility == View.GONE || readAnimationView.visibility == View.INVISIBLE) {
                                    StudyReciteUtils.setMicAnimation(
                                        -readAnimationView.height.toFloat(),
                                        0f,
                                        700,
                                        readAnimationView
                                    )
                                }
                            }


                        }
                        2 -> {
                            StudyReciteUtils.readPostion = 0

                            readContent()


                        }
                        3 -> {
                            StudyManger_v2.handler?.postDelayed({
                                goRecite()

                            }, 800)
                        }
                        4 -> {
                            LogUtils.d(TAG, "Webcocket>>开始发数据")

                            // The socket is created before connecting; recording starts in
                            // parallel, and chunks recorded before the handshake completes are
                            // dropped by send, which needs an open socket.
                            initWebcocket()

                            StudyReciteUtils.postScroll()

                            startConnect()
                            startRecord()
                        }
                    }
                }
            }
        })
    }

    fun goRecite() {
        // Position -2 and the title colours are set even when the call is deferred by a pause.
        contentRecy.setLock(true)
        StudyReciteUtils.readPostion = -2
        titileTv.setTextColor(Color.parseColor("#ff535353"))
        autherTv.setTextColor(Color.parseColor("#ff535353"))
        if (isPause) {
            pausePos = "goRecite|"
            LogUtils.d("playAudio>>" + pausePos)
            return
        }
        stopFollowRunnable()
        //停止播放音频
        ExoPlayerHelperV2.stopRawSound()
        ExoPlayerHelperV2.stopAudioServer()

        APKUtil.trackSensorsDataAPI("学习页-学霸扩展", "背诵")

        setSelectColor(recordTv)
        setUnSelectColor(readTv)
        setUnSelectColor(reReadTv);


        // Re-enables sending, which the previous sendEnd switched off.
        mCanSendData = true
        StudyReciteUtils.muneType = 3
        (contentRecy.adapter as ReciteAdapter).setReciteData(contentRecy)

        // The connection is opened only after this start prompt finishes (type 4).
        startRawSound(4, R.raw.study_start_recite)

        recitePlay.visibility = View.GONE

        if (readAnimationView != null) {
            if (readAnimationView.visibility == View.GONE || readAnimationView.visibility == View.INVISIBLE)
                StudyReciteUtils.setMicAnimation(
                    -readAnimationView.height.toFloat(),
                    0f,
                    700,
                    readAnimationView,
                    2
                )
        }

    }

    private fun initWebcocket() {
        // The query carries the current word id, the cached line type and a fixed model value.
        var uri = "${Config.BASE_WS_URL}?word_id=${StudyManger_v2.wordId}&route=${CacheUtil.getLineType()}&model=android"
        LogUtils.d(uri)
        // An existing client is reused; closeConnect sets it back to null so the next attempt
        // builds a fresh one. The loading dialog stays until onOpen, onError or onClose.
        if (client == null) {
            showLoading("请稍候...")
            client = object : WebSocketClient(URI.create(uri)) {
                // The library's own SSL setup runs only on Android N and later; on older versions
                // the parameters are left unchanged.
                override fun onSetSSLParameters(p0: SSLParameters?) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        super.onSetSSLParameters(p0)
                    }
                }

                override fun onError(ex: Exception?) {
                    LogUtils.d(TAG, "Webcocket>>onError:" + ex?.printStackTrace())
                    // Socket callbacks arrive on the library's thread, so UI work is moved to the
                    // main thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        dismissLoading()
                        endRecite()
                    }
                }

                override fun onMessage(message: String?) {
                    LogUtils.d(TAG, "Webcocket>>onMessage:$message")
                    ThreadUtils.runOnUiThread {
                        // A message whose state is "finish" ends the attempt as success or failure
                        // according to the adapter's verdict, "time out" counts as failure, and
                        // any other state only updates the line marks.
                        val recite = Gson().fromJson<ReciteBean>(message, ReciteBean::class.java)
                        recite?.state?.let { state ->
                            when (state) {
                                "finish" -> {
                                    (contentRecy.adapter as ReciteAdapter).setReciteResult(recite.result)
                                    if ((contentRecy.adapter as ReciteAdapter).getResult(recite.result)) {
                                        endRecite(1)
                                    } else {
                                        endRecite(2)
                                    }
                                }
                                "time out" -> {
                                    endRecite(2)
                                }
                                else -> {
                                    (contentRecy.adapter as ReciteAdapter).setReciteResult(recite.result)
                                }
                            }
                        }

                    }
                }

                // Any close, including one caused by endRecite itself, runs endRecite with code 0
                // (no result sound), but only while the fragment still has a view.
                override fun onClose(code: Int, reason: String?, remote: Boolean) {
                    LogUtils.d(
                        TAG,
                        "Webcocket>>onClose:code:$code,reason:$reason,remote:$remote"
                    )
                    GlobalScope.launch(Dispatchers.Main) {
                        if (view != null) endRecite()
                        dismissLoading()
                    }
                }

                override fun onOpen(handshakedata: ServerHandshake?) {
                    LogUtils.d(TAG, "Webcocket>>onOpen>>")
                    GlobalScope.launch(Dispatchers.Main) {
                        handshakedata?.let {
                            // The loading dialog closes only on a 101 Switching Protocols
                            // handshake; otherwise it stays until an error or close.
                            if (it.httpStatus.toInt() == 101) {
                                dismissLoading()
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        Log.d(TAG,"onDestroyView:")
        super.onDestroyView()
    }

    override fun onResume() {
        Log.d(TAG,"onResume:"+StudyReciteUtils.readPostion)
        super.onResume()
        if (isPause) {
            isPause = false
            // Recording resumes only when recite mode still has a live client; the socket is not
            // touched by onPause.
            if (StudyReciteUtils.muneType == 3 && client != null) {
                startRecord()
            }

            pausePos?.let {
                // pausePos has the form "action|argument", e.g. "follow|1" replays follow(1); an
                // empty pausePos matches no action.
                val split = it.split("|")
                when (split[0]) {
                    "goRecite" -> goRecite()

                    "follow" -> follow(split[1].toInt())

                    "playAudio" -> playAudio(split[1])

                }
            }


        }
        // Cleared on every resume, so an action parked before an earlier resume is never replayed
        // twice.
        pausePos = ""
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG,"onHiddenChanged:"+hidden)
        // Hiding stops the timers and audio; in recite mode it also ends the stream without
        // calling endRecite, so onReciteFinshCallBack is not notified.
        if (hidden) {
            StudyReciteUtils.stopScroll()
            stopFollowRunnable()

            ExoPlayerHelperV2.stopAudioServer()

            if (StudyReciteUtils.muneType == 3) {
                sendEnd()
                closeConnect()

                mRecordHelper?.stopRecord()


            }
        } else {
            setBg()
        }
    }

    fun setBg() {
        if (studyReciteRoot != null)
            // The null check guards against the view being gone when visibility changes.
            studyReciteRoot.setBackgroundResource(DimesManager.getDrawableId(activity as Context, "bg9_"))

    }

    fun clearBg() {


    }
    override fun onPause() {
        Log.d(TAG,"onPause:"+StudyReciteUtils.readPostion)
        super.onPause()
        // Only sets the flag and pauses the recorder; the socket and any playing clip are left as
        // they are.
        isPause = true

        if (StudyReciteUtils.muneType == 3)
            mRecordHelper?.pauseRecord()


    }

    private var mRecordHelper: RecordHelper? = null
    /**
     * Gates send: true from goRecite until sendEnd, so chunks arriving after the end marker are
     * not sent.
     */
    private var mCanSendData = true

    fun endRecite(code: Int = 0) {
        // Code 1 plays the success sound, 2 the failure sound, and 0 (close or error) plays none;
        // stopRecite runs in every case.
        contentRecy.setLock(false)
        stopRecite()


        when (code) {
            1 -> {
                startRawSound(5, R.raw.study_recite_suss)

            }
            2 -> {
                startRawSound(6, R.raw.study_recite_error)
            }
        }

        // Notified before the mic slides out; this happens once per call, whatever the code.
        onReciteFinshCallBack?.onCallBack()


        if (readAnimationView != null && readAnimationView.visibility == View.VISIBLE) {
            StudyReciteUtils.setMicAnimation(
                0f,
                -readAnimationView.height.toFloat(),
                700,
                readAnimationView,
                1
            )
        }
    }

    fun stopRecite() {
        // reciteCount 1 unlocks the mode tabs. The end marker is sent before the close so the
        // server receives it while the socket is still open.
        StudyReciteUtils.readPostion = -2
        StudyReciteUtils.reciteCount = 1
        sendEnd()
        closeConnect()
        mRecordHelper?.stopRecord()
    }

    override fun onDestroy() {
        Log.d(TAG,"onDestroy:")
        // The recorder is stopped before release, and the socket is closed even when no attempt is
        // running.
        mRecordHelper?.stopRecord()

        closeConnect()

        mRecordHelper?.release()
        StudyReciteUtils.stopScroll()
        super.onDestroy()

    }

    private fun startConnect() {
        // connectBlocking waits for the handshake, so it runs off the main thread; its failures
        // are swallowed and reported through onError or onClose.
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                client?.connectBlocking()
            }
        }
    }

    private fun reconnect() {
        // Reopens a closed client, or builds a new one when none exists.
        try {
            client?.let {
                if (it.isClosed)
                    it.reconnectBlocking()
            } ?: initWebcocket()
        } catch (e: InterruptedException) {
            e.printStackTrace();
        }
    }

    private fun startRecord() {
        // Each recorded chunk is Base64 encoded and sent as its own JSON message.
        GlobalScope.launch(Dispatchers.IO) {
            LogUtils.d(TAG, "Webcocket>>发送数据")
            mRecordHelper?.startRecord(object : RecordStreamListener {
                override fun recordOfByte(data: ByteArray, begin: Int, end: Int) {
                    send(Base64.encodeToString(data, Base64.DEFAULT))
                }
            })
        }
    }


    private fun send(record: String) {
        kotlin.runCatching {
            // Chunks are dropped unless sending is enabled and the socket is open; exceptions from
            // send are swallowed.
            if (mCanSendData)
                client?.also {
                    if (it.isOpen) {
                        it.send(GsonUtils.toJson(SendReciteWebsocketEntity().apply {
                            state = 1
                            audio = record
                            client_send_time = System.currentTimeMillis()
                        }))
                    }
                }
        }
    }

    private fun sendEnd() {
        kotlin.runCatching {
            // Disables further audio first, then sends a state 0 message if the socket is open.
            mCanSendData = false
            client?.also {
                if (it.isOpen) {
                    val gson =
                        GsonUtils.toJson(SendReciteWebsocketEntity().apply {
                            state = 0
                        })
                    LogUtils.d(TAG, "sendEnd:主动发送结束标识")
                    client?.send(gson)
                }
            }
        }
    }

    private fun closeConnect() {
        try {
            Log.d(TAG,"Webcocket>>closeConnect:")
            client?.close()

        } catch (e: Exception) {
            e.printStackTrace();

        } finally {
            // Cleared even if close throws, so initWebcocket builds a new client for the next
            // attempt.
            client = null
        }
    }

}
