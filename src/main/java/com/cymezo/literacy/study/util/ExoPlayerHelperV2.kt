/*
 * Keeps one lazily created player per kind of sound in a process-wide singleton: a click sound,
 * raw resource clips, a second raw clip player, streamed audio, streamed video, a looping
 * background MediaPlayer and a silent player used only to pull videos into the cache. Media
 * sources are built once and reused from two maps, raw clips by resource id and network media by
 * URL, with the URL map shared by audio, video and caching. Each play call replaces the previous
 * listener, so only the latest caller's ExoPlayCallBack receives Player.STATE_* changes. Pause
 * methods record who paused, and the matching replay methods resume only for that same caller.
 */
package com.cymezo.literacy.study.util

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.cymezo.literacy.R
import com.cymezo.literacy.common.util.CacheUtil
import com.video.sample.MediaPlayerManager

object ExoPlayerHelperV2 {

    private const val TAG = "ExoPlayerHelperV2"

    /**
     * readRaw资源
     */
    val rawResourceDataSource = RawResourceDataSource(Utils.getApp())
    /**
     * Each load gets its own data source: players load on their own threads, and one shared
     * source would be opened and closed under another's feet.
     */
    val factory = DataSource.Factory { RawResourceDataSource(Utils.getApp()) }

    /**
     * Raw clip sources keyed by resource id, shared by playEyeSound and playRawSound. If this map
     * is set to null, lookups return null and the later !! throws NullPointerException.
     */
    var rawMap: HashMap<Int, MediaSource>? = HashMap()
    /**
     * Network sources keyed by URL, built by MediaPlayerManager and shared by playAudioServer,
     * playVideoServer and cacheViedo, so one URL gets a single source whichever method meets it
     * first.
     */
    var audioMap: HashMap<String, MediaSource>? = HashMap()

    /**
     * click音
     */
    var mClickExoPlayer: SimpleExoPlayer? = null
    /**
     * Kept so the next playClickSound can detach it before adding a listener for the new callback.
     */
    var mClickEventListener: Player.EventListener? = null

    var mediaPlayer: MediaPlayer? = null


    /**
     * Creates the click player and its source only on the first call; later calls just rewind and
     * replay the same clip.
     */
    fun playClickSound(callback: ExoPlayCallBack? = null) {
        if (mClickExoPlayer == null) {
            mClickExoPlayer =
                SimpleExoPlayer.Builder(Utils.getApp())
                    .build()
            //设置视频资源
            val uri = RawResourceDataSource.buildRawResourceUri(
                R.raw.click
            )
            val dataSpec = DataSpec(uri)
            // The shared source's uri, read below with !!, is only available once open has run.
            rawResourceDataSource.open(dataSpec)
            val mediaSource = ProgressiveMediaSource.Factory(factory, DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(rawResourceDataSource.uri!!))
            mClickExoPlayer?.setMediaSource(mediaSource)
        }
        mClickEventListener?.let {
            mClickExoPlayer?.removeListener(it)
        }
        // Silences raw clips and streamed audio before the click plays; both also clear their
        // playlists, so replay methods won't resume them.
        stopRawSound()
        stopAudioServer()
        mClickExoPlayer?.seekTo(0)
        mClickEventListener = object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                callback?.onPlayCallBack(state)
            }
        }
        mClickEventListener?.let {
            mClickExoPlayer?.addListener(it)
        }
        mClickExoPlayer?.prepare()
        mClickExoPlayer?.play()
    }

    /**
     * 游戏背景音乐
     */
    fun startBgVideo(context: Context) {
        // MediaPlayer.create may return null, in which case every ?. call below does nothing and
        // the next call tries again.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, com.cymezo.literacy.R.raw.main_bg)
        }
        //循环播放
        mediaPlayer?.isLooping = true
        mediaPlayer?.setVolume(1f, 1f)
        // When isSoundClose() returns true the loop plays; otherwise it is started and paused at
        // once, leaving a paused player behind.
        if (CacheUtil.isSoundClose()) {
            mediaPlayer?.start()
        } else {
            mediaPlayer?.start()
            mediaPlayer?.pause()
        }
    }

    fun puseBgVideo() {
        mediaPlayer?.pause()
    }

    /**
     * Releasing and nulling the player makes the next startBgVideo build a new one from main_bg.
     */
    fun stopBgVideo() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * 读rawSound
     */
    var rawExoPlayer: SimpleExoPlayer? = null
    var rawEventListener: Player.EventListener? = null
    /**
     * toString() of the activity that last paused raw playback; replayRawSound compares against
     * it.
     */
    var rawExoPlayerActivity: String? = null

    /**
     * 读raw eyeSound
     */
    var eyeExoPlayer: SimpleExoPlayer? = null
    var eyeEventListener: Player.EventListener? = null
    /**
     * Same flow as playRawSound but on its own player, so an eye clip and a raw clip can sound
     * together; it starts one second into the clip instead of at zero.
     */
    fun playEyeSound(rid: Int, callback: ExoPlayCallBack? = null) {
        Log.e(TAG, "playEyeSound>>$callback")
        if (eyeExoPlayer == null) {
            eyeExoPlayer =
                SimpleExoPlayer.Builder(Utils.getApp())
                    .build()
        }
        // Reuses a source already built by either raw method for this id.
        if (rawMap?.get(rid) == null) {
            //设置视频资源
            val uri = RawResourceDataSource.buildRawResourceUri(
                rid
            )
            val dataSpec = DataSpec(uri)
            rawResourceDataSource.open(dataSpec)
            rawMap?.put(
                rid, ProgressiveMediaSource.Factory(factory, DefaultExtractorsFactory())
                    .createMediaSource(MediaItem.fromUri(rawResourceDataSource.uri!!))
            )
        }
        eyeExoPlayer?.setMediaSource(rawMap?.get(rid)!!)
        eyeExoPlayer?.stop()
        eyeExoPlayer?.seekTo(1000)
        eyeEventListener?.let {
            eyeExoPlayer?.removeListener(it)
        }
        eyeEventListener = object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                Log.e(TAG, "playRawSound$state>>$callback")
                callback?.onPlayCallBack(state)
            }
        }
        eyeEventListener?.let {
            eyeExoPlayer?.addListener(it)
        }
        eyeExoPlayer?.prepare()
        eyeExoPlayer?.play()
    }

    /**
     * Each call points the raw player at the clip for rid, rewinds it and plays it, reporting
     * state changes to callback only.
     */
    fun playRawSound(rid: Int, callback: ExoPlayCallBack? = null) {
        Log.e(TAG, "playRawSound>>$callback")
        if (rawExoPlayer == null) {
            rawExoPlayer =
                    SimpleExoPlayer.Builder(Utils.getApp())
                .build()
        }
        if (rawMap?.get(rid) == null) {
            //设置视频资源
            val uri = RawResourceDataSource.buildRawResourceUri(
                rid
            )
            val dataSpec = DataSpec(uri)
            rawResourceDataSource.open(dataSpec)
            rawMap?.put(
                rid, ProgressiveMediaSource.Factory(factory, DefaultExtractorsFactory())
                    .createMediaSource(MediaItem.fromUri(rawResourceDataSource.uri!!))
            )
        }
        rawExoPlayer?.setMediaSource(rawMap?.get(rid)!!)
        // Stopping returns the player to idle, so prepare below loads the new source from the
        // start instead of continuing the old one.
        rawExoPlayer?.stop()
        rawExoPlayer?.seekTo(0)
        rawEventListener?.let {
            rawExoPlayer?.removeListener(it)
        }
        rawEventListener = object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                Log.e(TAG, "playRawSound$state>>$callback")
                callback?.onPlayCallBack(state)
            }
        }
        rawEventListener?.let {
            rawExoPlayer?.addListener(it)
        }
        rawExoPlayer?.prepare()
        rawExoPlayer?.play()
    }

    /**
     * Clearing the items leaves mediaItemCount at 0, which stops replayRawSound from resuming this
     * clip.
     */
    fun stopRawSound() {
        rawExoPlayer?.stop()
        rawExoPlayer?.clearMediaItems()
    }

    /**
     * Resumes only when called with the same activity that paused, as matched by toString(), and
     * only if a clip is still loaded. The recorded activity is kept, so later replays from it keep
     * working.
     */
    fun replayRawSound(activity: Activity) {
        rawExoPlayer?.let {
            if (rawExoPlayerActivity != null) {
                if (activity.toString() == (rawExoPlayerActivity)) {
                    Log.e(TAG, "ExoPlayerHelper>>>replayRawSound：" + rawExoPlayer?.mediaItemCount)
                    if (it.mediaItemCount > 0) {
                        it.prepare()
                        it.play()
                    }
                }
            }
        }

    }

    /**
     * Records the pausing activity before pausing; nothing is recorded if the raw player was never
     * created.
     */
    fun pauseRawSound(activity: Activity) {
        rawExoPlayer?.let {
            this.rawExoPlayerActivity = activity.toString()
            it.pause()
        }
    }

    /**
     * readUrl音频.声音
     */

    var audioServerExoPlayer: SimpleExoPlayer? = null
    var audioEventListener: Player.EventListener? = null
    /**
     * With isPlay false the source and listener are attached without preparing, so a later
     * playAudioServer(Boolean) can start it.
     */
    fun playAudioServer(url: String, callback: ExoPlayCallBack? = null, isPlay: Boolean = true) {
        if (audioServerExoPlayer == null) {
            audioServerExoPlayer =
                SimpleExoPlayer.Builder(Utils.getApp())
                    .build()
        }
        // The log line reports whether MediaPlayerManager already holds this URL in its cache.
        if (audioMap?.get(url) == null) {
            Log.e(TAG, "Audio:url$url \n cache1${MediaPlayerManager.default.isCached(url)} ")
            audioMap?.put(
                url, MediaPlayerManager.default.buildDataSource(
                    Utils.getApp(),
                    url
                )
            )
        }
        audioServerExoPlayer?.setMediaSource(audioMap?.get(url)!!)
        audioServerExoPlayer?.setVolume(1f)
        audioServerExoPlayer?.seekTo(0)
        audioEventListener?.let {
            audioServerExoPlayer?.removeListener(it)
        }
        audioEventListener = object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                Log.e(TAG, "playAudioServer$state>>$callback")
                callback?.onPlayCallBack(state)
            }
        }
        audioEventListener?.let {
            audioServerExoPlayer?.addListener(it)
        }
        if (isPlay) {
            audioServerExoPlayer?.prepare()
            audioServerExoPlayer?.play()
        }
    }

    /**
     * Clears the playlist as well, so replayAudioServer has to restore the item saved by
     * pauseAudioServer.
     */
    fun stopAudioServer() {
        audioServerExoPlayer?.stop()
        audioServerExoPlayer?.clearMediaItems()
    }

    /**
     * Snapshot written by pauseAudioServer and read by replayAudioServer: who paused, which item,
     * and where.
     */
    var audioExoPlayerTag: String? = null
    var audioMediaItem: MediaItem? = null
    var audioContentPosition: Long = 0

    /**
     * Restoring the saved item and position lets the resume work even after stopAudioServer
     * cleared the playlist; mediaItemCount is then 1 again.
     */
    fun replayAudioServer(tag: String) {
        audioServerExoPlayer?.let {
            if (audioExoPlayerTag != null && tag == (audioExoPlayerTag)) {
                Log.d(TAG, "ExoPlayerHelper>>>replayAudioServer：" + it.mediaItemCount)
                audioMediaItem?.let { item ->
                    it.setMediaItem(item)
                    it.seekTo(audioContentPosition)
                }
                if (it.mediaItemCount > 0) {
                    it.prepare()
                    it.play()
                }
                // Clearing the tag and item makes a second replay with the same tag do nothing
                // until the next pause.
                audioExoPlayerTag = null
                audioMediaItem = null
            }
        }

    }

    /**
     * Resumes whatever source is already set; isFirst true rewinds to zero first, e.g. after
     * playAudioServer(url, isPlay = false).
     */
    fun playAudioServer(isFirst: Boolean) {
        audioServerExoPlayer?.let {
            if (isFirst)
                it.seekTo(0)
            it.prepare()
            it.play()
        }
    }

    /**
     * Records the tag and current item before pausing, then reads the position after pausing so it
     * matches the paused point.
     */
    fun pauseAudioServer(tag: String) {
        audioServerExoPlayer?.let {
            this.audioExoPlayerTag = tag
            this.audioMediaItem = it.currentMediaItem
            it.pause()
            audioContentPosition = it.contentPosition
            Log.d(TAG, "ExoPlayerHelper>>>pauseAudioServer：" + it.mediaItemCount)
        }
    }

    /**
     * readUrl视频
     */
    var videoServerExoPlayer: SimpleExoPlayer? = null
    var videoEventListener: Player.EventListener? = null
    var analyticsListener: AnalyticsListener? = null
    var videoExoPlayerTag: String? = null

    /**
     * Streams url into the shared video player, attaching it to playerView when given, and reports
     * state changes to callback.
     */
    fun playVideoServer(url: String, playerView: PlayerView? = null, callback: ExoPlayCallBack? = null) {
        if (videoServerExoPlayer==null){
            videoServerExoPlayer =
                SimpleExoPlayer.Builder(Utils.getApp())
                    .build()
        }
        // Looks up the same map as the audio methods, so a URL first cached as audio is reused
        // here as video.
        if (audioMap?.get(url)==null) {
            Log.e(TAG, "Video:url$url \n cache1${MediaPlayerManager.default.isCached(url)} ")
            audioMap?.put(
                url, MediaPlayerManager.default.buildDataSource(
                    Utils.getApp(),
                    url
                )
            )
        }
        videoServerExoPlayer?.setMediaSource(audioMap?.get(url)!!)
        playerView?.player = videoServerExoPlayer
        videoServerExoPlayer?.seekTo(0)
        videoServerExoPlayer?.prepare()
        videoServerExoPlayer?.play()
        // The new listener is attached after play() is called, and the previous callback is
        // detached only here.
        videoEventListener?.let { videoServerExoPlayer?.removeListener(it) }
        videoEventListener = object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                Log.e(TAG, "playVideoServer$state>>$callback")
                callback?.onPlayCallBack(state)
            }

            // On any playback error a toast asks the user to reload and MediaPlayerManager deletes
            // its whole cache.
            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                ToastUtils.showShort("数据加载失败，请退出重新加载")
                MediaPlayerManager.default.deleteAllCache(Utils.getApp())
            }
        }
        videoEventListener?.let { videoServerExoPlayer?.addListener(it) }
        // Removing and then adding the same instance leaves analyticsListener registered once, not
        // twice, across repeated calls.
        analyticsListener?.let { videoServerExoPlayer?.removeAnalyticsListener(it) }
        analyticsListener?.let { videoServerExoPlayer?.addAnalyticsListener(it) }
    }

    /**
     * Loads url through its own player without playing so the data lands in MediaPlayerManager's
     * cache. Player.STATE_ENDED passed to callback here means the URL is cached, not that playback
     * ended.
     */
    fun cacheViedo(url: String, callback: ExoPlayCallBack? = null) {
        Log.e(TAG,"cacheViedo:"+url)
        val cache = MediaPlayerManager.default.isCached(url)
        if (cache){
            Log.e(TAG,"cacheViedo:"+url+">>"+cache)
            (callback?.onPlayCallBack(Player.STATE_ENDED))
            return
        }
        if (cacheExoPlayer==null){
            cacheExoPlayer =
                SimpleExoPlayer.Builder(Utils.getApp())
                    .build()
        }
        if (audioMap?.get(url)==null) {
            audioMap?.put(
                url, MediaPlayerManager.default.buildDataSource(
                    Utils.getApp(),
                    url
                )
            )
        }
        // Prepares with playWhenReady false, so the source buffers and fills the cache with no
        // sound or picture.
        cacheExoPlayer?.prepare(audioMap?.get(url)!!,false,true)
        cacheExoPlayer?.playWhenReady = false
        cacheEventListener?.let { cacheExoPlayer?.removeListener(it) }
        cacheEventListener = object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // Checks the cache on every state change; the callback may fire more than once if
                // several changes occur after caching.
                val cache = MediaPlayerManager.default.isCached(url)
                Log.e(TAG,"cacheViedo:"+url+">>"+cache)
                if (cache){
                    (callback?.onPlayCallBack(Player.STATE_ENDED))
                }
            }
        }
        cacheEventListener?.let { cacheExoPlayer?.addListener(it) }
    }

    /**
     * Player used only by cacheViedo; it is never attached to a view.
     */
    var cacheExoPlayer: SimpleExoPlayer? = null
    var cacheEventListener: Player.EventListener? = null

    /**
     * Pauses each player and the background MediaPlayer that is currently playing, leaving sources
     * and positions in place for later resume.
     */
    fun puaseAllPlay(){
        mClickExoPlayer?.let {
            if (it.isPlaying){
                it.pause()
            }
        }
        mediaPlayer?.let {
            if (it.isPlaying){
                it.pause()
            }
        }
        rawExoPlayer?.let {
            if (it.isPlaying){
                it.pause()
            }
        }
        audioServerExoPlayer?.let {
            if (it.isPlaying){
                it.pause()
            }
        }
        cacheExoPlayer?.let {
            if (it.isPlaying){
                it.pause()
            }
        }
        videoServerExoPlayer?.let{
            if (it.isPlaying){
                it.pause()
            }
        }
        eyeExoPlayer?.let {
            if (it.isPlaying){
                it.pause()
            }
        }
    }

    /**
     * Receives the Player.STATE_* value of each state change; as a fun interface it can be passed
     * as a lambda.
     */
    fun interface ExoPlayCallBack {
        fun onPlayCallBack(state: Int)
    }
}
