package com.cymezo.literacy.study

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioTrack
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.cymezo.backend.Backend
import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.study.frag.StudyCompleteFragment
import com.cymezo.literacy.study.frag.StudyKnowFragment
import com.cymezo.literacy.study.frag.StudyReciteFragment
import com.cymezo.literacy.study.frag.StudyWriteFragment
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.study.util.StudyReciteUtils
import com.cymezo.literacy.study.view.StudyManger_v2
import com.cymezo.literacy.study.view.StudyRecyclerView
import com.cymezo.literacy.study.wordview.ChineseCharacterView
import com.cymezo.literacy.study.wordview.FontStrokeUtil
import com.cymezo.literacy.user.UserActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The study screen as the home map opens it (StudyActivity_v2 with the extras "words" and "type"),
 * against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StudyTest {
    companion object {
        lateinit var server: Backend
        @BeforeClass @JvmStatic fun startServer() { server = Backend.shared() }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = HttpRequestManger.apiService

    @Before
    fun setUp() {
        server.reset()
        // Robolectric keeps the app's objects from test to test but ends their players' threads:
        // start as a new process does, without players
        with(ExoPlayerHelperV2) {
            mClickExoPlayer = null; rawExoPlayer = null; eyeExoPlayer = null
            audioServerExoPlayer = null; videoServerExoPlayer = null; cacheExoPlayer = null
            rawMap?.clear(); audioMap?.clear()
        }
        // granted earlier in the app's life; the write step saves the pad before the game
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        runBlocking {
            CacheUtil.virtualUserId = api.getUserId(mapOf("device" to "robolectric", "origin" to "test")).data!!.user_id
            CacheUtil.setWords(api.getWords(hashMapOf("user_id" to CacheUtil.virtualUserId!!, "route" to "1")).data)
        }
    }

    /** Leaves the screen, as the child does, which stops its sounds and animations. */
    @After
    fun leave() {
        screen?.pause()?.stop()?.destroy()
        ShadowAudioRecord.clearSource()
    }

    private var screen: ActivityController<StudyActivity_v2>? = null

    @Test
    fun aWordIsStudiedToCompletionAndTheAchievementReachesTheServer() {
        val study = open(1)
        walkToCompletion(study)
        assertEquals(View.VISIBLE, study.findViewById<View>(R.id.completeSussRel).visibility)
        assertEquals("天", study.findViewById<TextView>(R.id.completeText).text.toString())
        assertEquals(1, server.user(CacheUtil.virtualUserId!!)!!.done[0][1])
    }

    @Test
    fun leavingTheScreenAtOnceLeavesNoStepRunningOnIt() {
        open(1)
        screen!!.pause().stop().destroy()
        screen = null
        run(5000) // a step still polling the gone screen would throw here
    }

    /** A step waits for its spoken intro (a few seconds) and then offers the way on, past its automatic start. */
    @Test
    @Config(shadows = [RealTimeAudioTrack::class])
    fun theWriteStepOffersAWayOnWhenItsIntroEnds() {
        val study = open(1)
        repeat(2) { next(study) }
        assertEquals(StudyWriteFragment.index, StudyManger_v2.index)
        val wayOn = { listOf(R.id.nextIv, R.id.nextView).any { study.findViewById<View>(it).visibility == View.VISIBLE } }
        waitUntil(done = wayOn)
        run(3000) // past the step's automatic start: the way on stays
        assertTrue(wayOn())
    }

    @Test
    fun theWriteStepDrawsTheCharacterFromItsStrokeData() {
        learned(2)
        val study = open(3) // 人
        repeat(2) { next(study) }
        assertEquals(StudyWriteFragment.index, StudyManger_v2.index)
        val view = study.findViewById<ChineseCharacterView>(R.id.mChineseCharacterView)
        val ink = 0xFF333333.toInt()
        waitUntil { study.studyWriteFragment.writePaintViewOne!!.isWrite } // the step has begun
        // 人: a point on each stroke's median (hanzi-writer-data: 1024 box, y up from the 900 line)
        waitUntil(120_000) { pixel(view, 408 to 416) == ink && pixel(view, 571 to 333) == ink }
        assertEquals(0, pixel(view, 1000 to 850)) // outside the character nothing is drawn
    }

    /** The colour the view draws at a point of the stroke data's box. */
    private fun pixel(view: View, point: Pair<Int, Int>): Int {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val scale = minOf(view.width, view.height) / 1024f
        val x = (view.width - 1024 * scale) / 2 + point.first * scale
        val y = (view.height - 1024 * scale) / 2 + (900 - point.second) * scale
        return bitmap.getPixel(x.toInt().coerceIn(0, view.width - 1), y.toInt().coerceIn(0, view.height - 1))
    }

    @Test
    fun whatTheChildWroteIsUploadedWhenTheGameStarts() {
        val study = open(1)
        repeat(2) { next(study) }
        val pad = study.studyWriteFragment.writePaintViewOne!!
        waitUntil { pad.isWrite } // the pads take strokes once the write step's intro has played
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 100f)) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 80f, 0))
        }
        next(study)
        waitUntil { server.uploads.isNotEmpty() }
        assertEquals("天", server.uploads[0]["word"].asString)
    }

    @Test
    fun aRecitedPoemIsScoredOverTheWebsocket() {
        CacheUtil.openRecite = true // 学霸扩展 on
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // the child reads aloud: the microphone gives sound
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(50)
                for (i in offset until offset + size) data[i] = if (i % 2 == 0) 0 else 0x40
                return size
            }
        })
        learned(2)
        val study = open(3) // 人 comes with 王维《画》
        repeat(4) { next(study) }
        assertEquals(StudyReciteFragment.index, StudyManger_v2.index)
        // the poem is read, followed, then recited; the server hears every line and answers "finish"
        waitUntil(120_000) { study.findViewById<View>(R.id.nextView).visibility == View.VISIBLE }
        assertEquals(1, StudyReciteUtils.reciteCount)
        next(study)
        assertEquals(StudyCompleteFragment.index, StudyManger_v2.index)
    }

    @Test
    fun aNonMemberGetsTheBuyPopupAfterTheFifthCharacter() {
        learned(4)
        val study = open(5)
        walkToCompletion(study)
        assertEquals(View.VISIBLE, study.findViewById<View>(R.id.completeLookVipRel).visibility)
        assertEquals(View.INVISIBLE, study.findViewById<View>(R.id.completeSussRel).visibility)
        tap(study.findViewById(R.id.completeLookVip))
        waitUntil { study.isFinishing }
        assertEquals(UserActivity::class.java.name, shadowOf(study).nextStartedActivity.component!!.className)
    }

    @Test
    fun nextLevelAsksTheServerForTheNextWord() {
        val study = open(1)
        walkToCompletion(study)
        tap(study.findViewById(R.id.completeNext))
        waitUntil { StudyManger_v2.wordId == 2 }
        assertEquals("地", CacheUtil.literacyBean!!.word)
        assertEquals("地", study.findViewById<TextView>(R.id.completeText).text.toString())
        assertEquals(StudyKnowFragment.index, StudyManger_v2.index)
    }

    @Test
    fun pastTheFreeWordsTheNextLevelIsRefused() {
        learned(9)
        val study = open(10)
        walkToCompletion(study)
        tap(study.findViewById(R.id.completeNext))
        // the server's 416 answer is shown and the screen stays on word 10
        waitUntil { toast() == "非会员仅可免费学习前10个字" }
        assertEquals(10, StudyManger_v2.wordId)
    }

    @Test
    fun aCharacterWithoutStrokeDataDrawsNothing() {
        val bean = FontStrokeUtil.getInstance().query("龘")
        assertTrue(bean.strokes.isEmpty() && bean.medians.isEmpty())
        val view = ChineseCharacterView(app).setStrokeInfo(bean.strokes).setMedianPaths(bean.medians)
        view.setAutoDraw(true)
        view.redraw(false)
        view.layout(0, 0, 100, 100)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        assertTrue((0 until 100).all { x -> (0 until 100).all { y -> bitmap.getPixel(x, y) == 0 } })
    }

    /** The study list, locked on a place, returns there every 300 ms, once however often the place is set. */
    @Test
    fun aLockedStudyListReturnsToItsPlaceOnlyWhileLocked() {
        var scrolls = 0
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = object : StudyRecyclerView(host) {
            override fun smoothScrollToPosition(position: Int) { scrolls++ }
        }
        host.setContentView(list)
        list.setPos(2)
        list.setPos(3)
        run(300)
        assertEquals(1, scrolls)
        list.setLock(false) // free to scroll by hand
        run(900)
        assertEquals(1, scrolls)
        list.setLock(true)
        run(300)
        assertEquals(2, scrolls)
    }

    /** Marks words 1..n learned on the server, as finished study sessions did. */
    private fun learned(n: Int) = runBlocking {
        for (id in 1..n) api.studyAchieve(body(id))
    }

    private fun body(id: Int) = """{"word":"${word(id).word}","id":$id,"user_id":"${CacheUtil.virtualUserId}","route":"1"}"""
        .toRequestBody("application/json; charset=utf-8".toMediaType())

    private fun word(id: Int): WordsBean = CacheUtil.getWords()!!.words!!.first { it.id == id }

    /** What the home map does for a tapped word: POST /main/literacy, then StudyActivity_v2.startActivity. */
    private fun open(id: Int): StudyActivity_v2 {
        CacheUtil.setLiteracyBean(runBlocking { api.studyLiteracy(body(id)) }.data)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        StudyActivity_v2.startActivity(home, word(id), false, 0)
        val intent = shadowOf(home).nextStartedActivity
        screen = Robolectric.buildActivity(StudyActivity_v2::class.java, intent).setup()
        val study = screen!!.get()
        waitForArrows(study)
        return study
    }

    /** Taps "next" through know, read, write and play (recite is off), then waits for the card or the popup. */
    private fun walkToCompletion(study: StudyActivity_v2) {
        repeat(4) { next(study) }
        waitUntil {
            study.findViewById<View>(R.id.completeBntLin).visibility == View.VISIBLE ||
                study.findViewById<View>(R.id.completeLookVipRel).visibility == View.VISIBLE
        }
    }

    /** Taps "next" until the step changes, then waits for the next step's intro to play. */
    private fun next(study: StudyActivity_v2) {
        val step = StudyManger_v2.index
        repeat(5) {
            tap(study.findViewById(R.id.nextView))
            repeat(20) {
                run(100)
                if (StudyManger_v2.index != step) { run(300); return waitForArrows(study) }
            }
        }
        error("step $step never moved on")
    }

    /** MainManger.isClick refuses taps less than 800 ms (wall clock) after the previous one. */
    private fun tap(view: View) {
        Thread.sleep(maxOf(0L, lastTap + 900 - System.currentTimeMillis()))
        lastTap = System.currentTimeMillis()
        view.performClick()
    }

    private var lastTap = 0L

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun waitUntil(ms: Int = 30_000, done: () -> Boolean) {
        repeat(ms / 100) { if (done()) return; run(100) }
        error("never happened")
    }

    /** A step's intro sound has played when the home button shows again. */
    private fun waitForArrows(study: StudyActivity_v2) {
        repeat(300) { if (study.findViewById<View>(R.id.studyHome).visibility == View.VISIBLE) return; run(100) }
        error("step ${StudyManger_v2.index} never finished its intro")
    }

    /** Lets [ms] of the app's clock pass, with the player and the server answering in between. */
    private fun run(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((ms / 100).toInt()) { Thread.sleep(20); looper.idleFor(100, TimeUnit.MILLISECONDS) }
    }
}

/**
 * A device's audio output: a track plays its frames in step with the clock, as a speaker does
 * (Robolectric's own track counts every frame as played the moment it is written).
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var played = 0L // frames played before the last start
    private var since = -1L // when the track last started; -1 while paused

    private fun clock() = played + if (since < 0) 0 else (SystemClock.uptimeMillis() - since) * track.sampleRate / 1000

    @Implementation override fun play() { super.play(); since = SystemClock.uptimeMillis() }

    @Implementation protected fun native_pause() { played = clock(); since = -1 }

    @Implementation override fun flush() { super.flush(); played = 0; if (since >= 0) since = SystemClock.uptimeMillis() }

    @Implementation override fun getPlaybackHeadPosition() = minOf(super.getPlaybackHeadPosition().toLong(), clock()).toInt()
}
