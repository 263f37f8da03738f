package com.cymezo.literacy.main

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cymezo.backend.Backend
import com.cymezo.literacy.R
import com.cymezo.literacy.SpUtil
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.common.web.WebPageActivity
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.main.view.RoadSignView
import com.cymezo.literacy.main.view.SplanManger
import com.cymezo.literacy.review.ReViewActivity
import com.cymezo.literacy.service.MainService
import com.cymezo.literacy.study.StudyActivity_v2
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.blankj.utilcode.util.Utils
import com.cymezo.literacy.user.EyeProtectionActivity
import com.cymezo.literacy.user.UserActivity
import com.cymezo.literacy.user.dialog.BackDialog
import com.cymezo.literacy.user.dialog.EyeProtectionDialog
import com.cymezo.literacy.user.dialog.OpenSkipDialog
import com.cymezo.literacy.user.dialog.SkipDialog
import com.cymezo.literacy.view.base.CircleSeekBar
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.AfterClass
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.math.cos
import kotlin.math.sin

/**
 * The home screen's jobs, through MainActivity as the app starts it, against the replacement server:
 * first launch with the privacy consent (and its parent-gated protocol links), a word tapped into the
 * study screen, the paywall and skip answers, promotions, the review, the eye rest and the route choice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w667dp-h375dp-land-mdpi")
class HomeTest {
    companion object {
        lateinit var server: Backend
        @BeforeClass @JvmStatic fun startServer() { server = Backend.shared() }

        /** A new process starts without players; the ones of earlier tests are let go. */
        @AfterClass @JvmStatic fun releasePlayers() = with(ExoPlayerHelperV2) {
            listOf(mClickExoPlayer, rawExoPlayer, eyeExoPlayer, audioServerExoPlayer, videoServerExoPlayer, cacheExoPlayer)
                .forEach { it?.release() }
            mClickExoPlayer = null; rawExoPlayer = null; eyeExoPlayer = null
            audioServerExoPlayer = null; videoServerExoPlayer = null; cacheExoPlayer = null
            mClickEventListener = null; rawEventListener = null; rawMap = HashMap()
        }
    }

    @Before fun freshProcess() {
        server.reset()
        // frames come every 16 ms of the app's clock as it is driven, as on a device; the review dialog's
        // pulse never stops, so frames must not run ahead of the clock
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Robolectric keeps the app's singletons between tests of one sandbox; a new process starts them anew.
        Utils.init(RuntimeEnvironment.getApplication())
        releasePlayers()
        ExoPlayerHelperV2.mediaPlayer = null
        SplanManger.splanBoolean = true
        SplanManger.isShowReminder = false
        MainManger.mainClick = true
        MainManger.clickTime = 0L
        MainManger.endStudyTime = 0L
        MainManger.isReViewDialogShow = false
        MainManger.isFirstMove = true
        MainManger.clearData()
        CouponsManger.umToken = null
        MainManger.studyend = null
        EyeProtectionActivity.isEyeProtectionStart = false
    }

    @Test fun firstLaunchAsksConsentThenLoadsTheAnonymousUserAndTheRoad() {
        val main = launch()
        val msg = waitFor { find<TextView>(R.id.toast_msg) }
        assertTrue(msg.text.contains("儿童用户隐私政策"))
        assertTrue(CacheUtil.isFirstLogin())

        find<View>(R.id.tv_confirm)!!.performClick()
        val userId = waitFor { CacheUtil.virtualUserId?.takeIf { it.isNotEmpty() } }
        assertNotNull(server.user(userId))
        assertFalse(CacheUtil.isFirstLogin())
        assertTrue(SpUtil.getBoolean("xx", false))
        assertEquals(0, main.get().findViewById<ViewGroup>(R.id.spanLin).childCount)
        assertEquals("天", signText(main.get(), 0, R.id.roadsign1))
        assertEquals("已学习：0/40个", main.get().findViewById<TextView>(R.id.expire_time).text.toString())
        // the review request of the consent path found nothing learned yet: no review dialog
        run(2000)
        assertNull(find<View>(R.id.goToReView))

        // the next start is a returning user's: no privacy dialog, the splash ends by itself
        main.pause().stop().destroy()
        val again = launch()
        run(11000)
        assertNull(find<View>(R.id.tv_confirm))
        assertEquals(0, again.get().findViewById<ViewGroup>(R.id.spanLin).childCount)
        assertEquals(userId, CacheUtil.virtualUserId)
    }

    @Test fun declinedConsentClosesTheApp() {
        val main = launch()
        waitFor { find<View>(R.id.tv_cancel) }.performClick()
        assertTrue(main.get().isFinishing)
        assertTrue(CacheUtil.isFirstLogin())
        assertFalse(SpUtil.getBoolean("xx", false))
    }

    @Test fun protocolLinkAsksAParentSumBeforeOpeningThePage() {
        launch()
        val msg = waitFor { find<TextView>(R.id.toast_msg) }
        val link = (msg.text as Spanned).getSpans(0, msg.text.length, ClickableSpan::class.java).first()
        link.onClick(msg)
        run(500)
        val question = find<TextView>(R.id.textMsg)!!.text.toString()   // "a + b = ?"
        val (a, b) = Regex("(\\d) \\+ (\\d)").find(question)!!.destructured
        val answer = find<EditText>(R.id.testNub)!!

        answer.setText((a.toInt() + b.toInt() + 1).toString())
        find<View>(R.id.submit_bnt)!!.performClick()
        run(1000)
        assertNull(nextStarted(WebPageActivity::class.java.name))
        assertEquals("", answer.text.toString())   // a wrong sum draws a new question

        val (c, d) = Regex("(\\d) \\+ (\\d)").find(find<TextView>(R.id.textMsg)!!.text)!!.destructured
        answer.setText((c.toInt() + d.toInt()).toString())
        find<View>(R.id.submit_bnt)!!.performClick()
        run(1000)
        val page = nextStarted(WebPageActivity::class.java.name)!!
        assertEquals("用户协议", page.getStringExtra("tittlestr"))
    }

    @Test fun tappingTheFirstWordAsksTheServerAndOpensTheStudyScreen() {
        val main = consented()
        tap(sign(main, 0, R.id.roadsign1).findViewById(R.id.clickView))
        val study = waitFor { nextStarted(StudyActivity_v2::class.java.name) }
        assertEquals("天", (study.getSerializableExtra("words") as WordsBean).word)
        assertEquals("天", CacheUtil.literacyBean?.word)

        // the account is cancelled: the home map starts over and its walk-in opens no study screen
        CacheUtil.resetDataWhenRelogin(true, needResetPassword = true)
        waitFor { find<View>(R.id.tv_confirm) }.performClick()
        MainManger.endStudyTime = 0L   // on a device the splash and the walk outlast the 1.8 s gate
        run(8000)
        assertNull(nextStarted(StudyActivity_v2::class.java.name))
    }

    @Test fun aWordPastTheFreeQuotaOpensTheBuyPageAndOneOutOfOrderTheSkipFlow() {
        val main = consented()
        // word 11 (row 3, third sign) is past the 10 free words: the server answers 416
        val recy = main.get().findViewById<RecyclerView>(R.id.contentRecy)
        recy.scrollToPosition(3)
        run(500)
        tap(sign(main, 3, R.id.roadsign3).findViewById(R.id.clickView))
        val buy = waitFor { nextStarted(UserActivity::class.java.name) }
        assertEquals(2, buy.getIntExtra("pos", -1))
        assertFalse(buy.getBooleanExtra("showMune", true))
        assertNull(nextStarted(StudyActivity_v2::class.java.name))

        // word 4 before 1..3 are learned: 413, and a non-member gets the skip dialog, no study screen
        MainManger.mainClick = true   // as the buy page does when it opens
        recy.scrollToPosition(1)
        run(500)
        tap(sign(main, 1, R.id.roadsign2).findViewById(R.id.clickView))
        waitFor { roots().firstOrNull { v -> v is ViewGroup && contains(v) { it is SkipDialog } } }
        assertNull(nextStarted(StudyActivity_v2::class.java.name))
    }

    @Test fun theSkipAnswerFollowsTheSwitchAndTheMembership() {
        val main = consented()
        val recy = main.get().findViewById<RecyclerView>(R.id.contentRecy)
        val word4 = { recy.scrollToPosition(1); run(300); sign(main, 1, R.id.roadsign2).findViewById<View>(R.id.clickView) }
        val popup = { type: Class<*> -> roots().firstOrNull { v -> contains(v) { type.isInstance(it) } } }

        // the server's switch says skipping isn't open yet: the "coming soon" notice, whoever asks
        server.skippingPopup = 0
        main.pause().resume()   // the home screen fetches the switch when it comes back
        waitFor { CacheUtil.getSwitch()?.takeIf { it.skipping_popup == 0 } }
        tap(word4())
        waitFor { popup(BackDialog::class.java) }
        assertNull(popup(SkipDialog::class.java))
        closeEverythingButTheHome(main)

        // a member (logged in on this device) is offered the skip setting instead of the buy page
        server.skippingPopup = 1
        val phone = "13900001111"
        get("index/captcha?phone=$phone")
        val login = post("index/v2/login", JsonObject().apply {
            addProperty("phone", phone); addProperty("captcha", server.smsCode(phone)); addProperty("user_id", CacheUtil.virtualUserId)
        })
        server.setMember(phone, true)
        CacheUtil.token = login.getAsJsonObject("data")["token"].asString
        main.pause().resume()
        waitFor { CacheUtil.getUserMember()?.takeIf { it } }
        waitFor { CacheUtil.getSwitch()?.takeIf { it.skipping_popup == 1 } }
        MainManger.mainClick = true
        tap(word4())
        waitFor { popup(OpenSkipDialog::class.java) }
        assertNull(nextStarted(StudyActivity_v2::class.java.name))
    }

    @Test fun learnedWordsAreOfferedForReviewAndReviewingThemIsReported() {
        consented().pause().stop().destroy()
        val userId = CacheUtil.virtualUserId!!
        for (id in 1..6) achieve(userId, id)
        val main = launch()
        waitFor { find<View>(R.id.goToReView) }.performClick()
        val intent = waitFor { nextStarted(ReViewActivity::class.java.name) }
        val review = Robolectric.buildActivity(ReViewActivity::class.java, intent).setup().also { started += it }
        repeat(5) {
            run(200)
            val right = review.get().moduleWordIndex!!
            val choice = listOf(R.id.ivword1, R.id.ivword2, R.id.ivword3, R.id.ivword4)[right]
            review.get().findViewById<View>(choice).performClick()
            run(2000)
            if (it < 4) review.get().findViewById<View>(R.id.wordNext).performClick()
        }
        assertEquals(5, (intent.getSerializableExtra("dataList") as List<*>).size)
        waitFor { server.user(userId)!!.review[0].takeIf { it.toList() == listOf(6) } }
        main.pause().stop().destroy()
    }

    @Test fun wordsLearnedOfflineReachTheServerOneAfterAnother() {
        val main = consented()
        val userId = CacheUtil.virtualUserId!!
        for (id in 1..3) {
            // the study screen keeps a word it could not send; the home screen sends it when it comes back
            CacheUtil.setCacheWord(id, CacheUtil.getWords()!!.words!!.first { it.id == id }.word, userId)
            main.pause().resume()
            waitFor { server.user(userId)!!.done[0][id]?.takeIf { CacheUtil.getCacheWord().isEmpty() } }
        }
    }

    @Test fun theServiceOpensTheEyeRestScreenWhenTheEyeTimeIsReachedAndOnlyAParentEndsItEarly() {
        val main = consented()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(MainService::class.java.name, started.component!!.className)
        // the app is in the foreground and its eye time has passed
        val am = main.get().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo(main.get().packageName, 0, null).apply {
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }))
        CacheUtil.setEyeTime(System.currentTimeMillis() - 1000)
        val service = Robolectric.buildService(MainService::class.java, started).create().startCommand(0, 1)
        val intent = waitFor { nextStarted(EyeProtectionActivity::class.java.name) }
        assertTrue(CacheUtil.getEyeTime() > System.currentTimeMillis())   // the next rest is due later
        service.get().timer.cancel()
        service.destroy()

        val rest = Robolectric.buildActivity(EyeProtectionActivity::class.java, intent).setup().also { this.started += it }
        rest.get().findViewById<View>(R.id.eyeClose).performClick()
        val ring = waitFor { find<CircleSeekBar>(R.id.circleSeekBar) }
        trace(ring, 90.0)
        assertFalse(rest.get().isFinishing)
        trace(ring, 360.0)
        assertTrue(rest.get().isFinishing)

        // a rest left with the back key: the next one still comes
        EyeProtectionActivity.startActivity(RuntimeEnvironment.getApplication())
        val next = Robolectric.buildActivity(EyeProtectionActivity::class.java, waitFor { nextStarted(EyeProtectionActivity::class.java.name) }).setup()
        next.get().onBackPressed()
        next.pause().stop().destroy()
        EyeProtectionActivity.startActivity(RuntimeEnvironment.getApplication())
        waitFor { nextStarted(EyeProtectionActivity::class.java.name) }

        // a rest screen left for a moment stays; left for two minutes (the service reads the wall
        // clock), the service ends it
        val left = Robolectric.buildActivity(EyeProtectionActivity::class.java).setup().pause()
        Thread.sleep(500)
        service.get().task.run()
        assertFalse(left.get().isFinishing)
        EyeProtectionActivity.onPuaseTime -= 120_000
        service.get().task.run()
        assertTrue(left.get().isFinishing)
        left.stop().destroy()
    }

    @Test fun theEyeRestScreenEndsByItselfAfterThreeMinutes() {
        consented()
        val rest = Robolectric.buildActivity(EyeProtectionActivity::class.java).setup().also { started += it }
        // the rest as a dialog, whose host goes to the background (its state saved) meanwhile
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val dialog = EyeProtectionDialog().also { it.show(host.get().supportFragmentManager, "eye") }
        run(1000, 1000)
        host.pause().stop()
        run(169_000, 1000)
        assertFalse(rest.get().isFinishing)
        run(11_000, 1000)
        assertTrue(rest.get().isFinishing)
        assertFalse(dialog.isAdded)
        host.destroy()
    }

    @Test fun choosingARoutePostsItAndReloadsThatRoutesWords() {
        val main = consented()
        val userId = CacheUtil.virtualUserId!!
        achieve(userId, 1)   // one word learned on the recommended route
        val learned = { main.get().findViewById<TextView>(R.id.expire_time).text.toString() }

        tap(main.get().findViewById(R.id.mainChooseLineIv))
        waitFor { main.get().findViewById<View>(R.id.mainChooseLay).takeIf { it.visibility == View.VISIBLE } }
        // the gate took the panel tap as the last click: the first tap on a choice only re-arms it
        tap(main.get().findViewById(R.id.mainChooseBookLay))
        assertEquals(1, server.user(userId)!!.route)
        tap(main.get().findViewById(R.id.mainChooseBookLay))
        waitFor { server.user(userId)!!.route.takeIf { it == 2 } }
        waitFor { CacheUtil.lineType.takeIf { it == 2 } }
        run(500)
        assertEquals(View.GONE, main.get().findViewById<View>(R.id.mainChooseLay).visibility)
        assertEquals("已学习：0/40个", learned())   // the textbook route's own progress
        // textbook signs carry their lesson
        val title = sign(main, 0, R.id.roadsign1).findViewById<TextView>(R.id.roadSing_title_tv)
        assertTrue(title.isShown)
        assertEquals("《天地人》", title.text.toString())

        tap(main.get().findViewById(R.id.mainChooseLineIv))
        waitFor { main.get().findViewById<View>(R.id.mainChooseLay).takeIf { it.visibility == View.VISIBLE } }
        tap(main.get().findViewById(R.id.mainChooseNorLay))
        tap(main.get().findViewById(R.id.mainChooseNorLay))
        waitFor { server.user(userId)!!.route.takeIf { it == 1 } }
        // the recommended route's words come back with the word learned there
        waitFor { learned().takeIf { it == "已学习：1/40个" } }
        assertEquals(1, CacheUtil.lineType)
        assertFalse(sign(main, 0, R.id.roadsign1).findViewById<View>(R.id.roadSing_title_rel).isShown)
    }

    @Test fun promotionsPutTheBonusShopOnTheBuyButtonAndCountTheCouponDown() {
        val shop = server.baseUrl + "media/act/shop.png"
        server.activities.add(JsonObject().apply {
            addProperty("type", "coupon"); addProperty("expire_stamp", 2 * 3600 + 5 * 60 + 9)
            add("activities", com.google.gson.JsonArray())
        })
        // a first start: the offers are asked for once the push service has given this device its token
        val main = consented()
        waitFor { main.get().findViewById<View>(R.id.mainbuy).tag?.takeIf { it == shop } }
        // the coupon opens its dialog once; closing it leaves the countdown banner
        waitFor { find<View>(R.id.closeIv) }.performClick()
        run(300)
        assertTrue(CacheUtil.isShowCoupons())
        assertEquals(View.VISIBLE, main.get().findViewById<View>(R.id.mainCoupons).visibility)
        val countdown = main.get().findViewById<TextView>(R.id.couponsTv).text.toString()
        assertTrue(countdown, countdown.matches(Regex("02时0[45]分\\d\\d秒")))
    }

    // ---- helpers

    private val started = mutableListOf<ActivityController<*>>()

    @After fun closeEverything() {
        started.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        WindowManagerGlobal.getInstance().let { wm ->
            wm.viewRootNames.mapNotNull { wm.getRootView(it) }.forEach { wm.removeView(it, true) }
        }
    }

    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }

    /** A tap after a child's pause: the home gate refuses taps closer than 800 ms of the wall clock. */
    private fun tap(v: View) {
        MainManger.clickTime = 0L
        v.performClick()
        run(100)
    }

    /** A first launch through the privacy consent, until the road is unlocked for taps. */
    private fun consented(): ActivityController<MainActivity> {
        val main = launch()
        waitFor { find<View>(R.id.tv_confirm) }.performClick()
        waitFor { CacheUtil.virtualUserId?.takeIf { it.isNotEmpty() } }
        run(6000)
        MainManger.clickTime = 0L
        return main
    }

    private fun sign(main: ActivityController<MainActivity>, row: Int, id: Int): RoadSignView {
        val recy = main.get().findViewById<RecyclerView>(R.id.contentRecy)
        return waitFor { recy.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<RoadSignView>(id) }
    }

    private fun signText(activity: MainActivity, row: Int, id: Int): String =
        activity.findViewById<RecyclerView>(R.id.contentRecy).findViewHolderForAdapterPosition(row)!!
            .itemView.findViewById<RoadSignView>(id).findViewById<TextView>(R.id.roadsign_text).text.toString()

    private fun closeEverythingButTheHome(main: ActivityController<MainActivity>) {
        val home = main.get().window.decorView
        WindowManagerGlobal.getInstance().let { wm ->
            wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it != home }.forEach { wm.removeView(it, true) }
        }
    }

    private fun get(path: String): JsonObject =
        (URL(server.baseUrl + path).openConnection() as HttpURLConnection).inputStream.use {
            com.google.gson.JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject
        }

    private fun post(path: String, body: JsonObject): JsonObject {
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        return c.inputStream.use { com.google.gson.JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
    }

    /** The learner finishes a word, as the study screen reports it. */
    private fun achieve(userId: String, id: Int) {
        val c = URL(server.baseUrl + "index/word/achieve").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        val word = CacheUtil.getWords()!!.words!!.first { it.id == id }.word
        c.outputStream.use {
            it.write(JsonObject().apply {
                addProperty("word", word); addProperty("id", id); addProperty("user_id", userId); addProperty("route", "1")
            }.toString().toByteArray())
        }
        assertEquals(200, c.responseCode)
        c.inputStream.close()
    }

    private fun nextStarted(className: String) =
        shadowOf(RuntimeEnvironment.getApplication()).let { app ->
            generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == className }
        }

    /**
     * Lets [ms] of the app's clock pass a frame (16 ms) at a time, with the server's answers coming in
     * between.
     */
    private fun run(ms: Long, step: Long = 16) {
        val looper = shadowOf(Looper.getMainLooper())
        for (frame in 1..(ms / step)) {
            looper.idleFor(step, TimeUnit.MILLISECONDS)
            if (frame % 6 == 0L) Thread.sleep(5)
        }
    }

    /** A parent's finger drawing [degrees] of the ring of the parent check. */
    private fun trace(ring: CircleSeekBar, degrees: Double) {
        val cx = ring.width / 2f; val cy = ring.height / 2f; val r = ring.width / 3f
        fun ev(action: Int, a: Double) = MotionEvent.obtain(0, 0, action,
            cx + r * cos(Math.toRadians(a)).toFloat(), cy + r * sin(Math.toRadians(a)).toFloat(), 0)
        ring.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 0.0))
        var a = 0.0
        while (a < degrees) { a += 10; ring.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, a)) }
        ring.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, a))
        run(500)
    }

    private fun <T> waitFor(find: () -> T?): T {
        repeat(200) { find()?.let { return it }; run(100) }
        error("never happened")
    }

    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
    }

    private fun <T : View> find(id: Int): T? = roots().asReversed().firstNotNullOfOrNull { it.findViewById<T>(id) }

    private fun contains(v: View, match: (View) -> Boolean): Boolean =
        match(v) || (v is ViewGroup && (0 until v.childCount).any { contains(v.getChildAt(it), match) })
}
