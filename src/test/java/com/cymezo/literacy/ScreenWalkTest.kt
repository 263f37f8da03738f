/*
 * Walks the app from a fresh MainActivity through each screen using only touches dispatched to
 * window roots. At every step the target view must be laid out, inside its window, uncut, and the
 * view that consumes ACTION_DOWN. touch() taps a control, and follow() builds the activity whose
 * Intent that tap started and records its controller in screens. look() prints and draws all shown
 * windows and checks the listed controls, while back() and leave() take a screen down through its
 * lifecycle. Time moves only through run() and waitFor(), which step the paused main looper 100 ms
 * at a time, so every wait is bounded in app time. The shared Backend answers all network calls,
 * including the SMS code and the study progress posted midway.
 */
package com.cymezo.literacy

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cymezo.backend.Backend
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.main.MainActivity
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.review.ReViewActivity
import com.cymezo.literacy.study.RealTimeAudioTrack
import com.cymezo.literacy.study.util.studyPlayUtils_v2
import com.cymezo.literacy.study.view.StudyManger_v2
import com.cymezo.literacy.view.base.CircleSeekBar
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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
import org.robolectric.shadows.ShadowChoreographer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.math.cos
import kotlin.math.sin

/**
 * A walk from the app's start on a phone (740x360 dp, landscape), by touch only: each control is touched
 * through its window, as a finger does, and must be laid out, on the screen and the one the touch reaches.
 * Every screen on the way is printed (each view's place and size) and drawn to target/walk-*.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w740dp-h360dp-land-mdpi", shadows = [RealTimeAudioTrack::class])   // sounds end as on a device
class ScreenWalkTest {
    /**
     * The server is started once for the class, before any activity is built, so MainActivity's
     * first requests have something to answer them.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() { Backend.shared() }
    }

    /**
     * The Application of the current test, used to grant permissions, read started intents and
     * look up resource names.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller built during the walk, in order of creation; leave() finds a screen here by
     * its activity to pause, stop and destroy it.
     */
    private val screens = ArrayList<ActivityController<*>>()

    @Test
    fun everyScreenIsReachedByTouchFromTheStart() {
        // see AppStartTest: the native buffers are looked up once on this thread
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsFromBuffer(java.nio.ByteBuffer.allocate(4))
        // frames come every 16 ms of the app's clock, as on a device: the review offer's pulse never stops
        ShadowChoreographer.setPaused(true)
        // With the choreographer paused, frames advance only as run() idles the looper, one every
        // 16 ms of app time; run(300), for example, yields about 18 frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // granted earlier in the app's life; the write step saves the pad before the game
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // setup() runs create, start, resume and a first layout so the privacy dialog can appear;
        // the controller is kept so leave(home) can destroy it later.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        touch(waitFor { find(R.id.tv_confirm) }, "privacy")
        // A filled route list shows that home has its words from the server; the 6 s that follow
        // let its animations settle before the first look.
        waitFor { home.findViewById<ViewGroup>(R.id.contentRecy).takeIf { it.childCount > 0 } }
        run(6000)
        look("home", R.id.user_header, R.id.mainChooseLineIv, R.id.dict, R.id.feedback, R.id.mainbuyRel)

        touch(home.findViewById(R.id.mainChooseLineIv))
        look("route", R.id.mainChooseNorLay, R.id.mainChooseBookLay)

        touch(home.findViewById(R.id.user_header))
        // The touch brings up the ring check, and follow() then waits for the screen that opens
        // after it.
        parentCheck()
        val user = follow()
        val tabs = user.findViewById<ViewGroup>(R.id.tablayout)
        look("user login", R.id.user_back, R.id.setting, R.id.input_phone, R.id.input_vercode, R.id.input_get_vercode,
            R.id.loginSelectRel, R.id.quick_login)
        // The tabs after the first are children 1 to 4 of the tab row, in the order of these
        // names; child 0 is touched only after signing in.
        listOf("settings", "buy", "report", "about").forEachIndexed { i, tab ->
            touch(tabs.getChildAt(i + 1), "the tab row")
            run(2000)
            look("user $tab")
        }
        val rows = user.findViewById<ViewGroup>(R.id.userLay)
        touch(rows.getChildAt(5), "about us")   // the account is cancelled only when signed in: a toast
        // Rows are picked by their index in userLay: 1 opens the share sheet and 2 the protocol
        // screen, so reordering the rows breaks these steps.
        touch(rows.getChildAt(1), "about us")
        look("share", R.id.lin_weixi, R.id.lin_friend, R.id.tv_cancel)
        touch(waitFor { find(R.id.tv_cancel) })
        touch(rows.getChildAt(2), "about us")
        val protocol = follow()
        look("protocol", R.id.protocol_close)
        back(protocol, R.id.protocol_close)
        touch(user.findViewById(R.id.setting))
        look("customer")
        touch(waitFor { find(R.id.ivColse) })
        touch(tabs.getChildAt(2), "the tab row")
        run(2000)
        touch(user.findViewById(R.id.tip_text1))
        val notice = follow()
        look("buy notice", R.id.confirm)
        back(notice, R.id.confirm)
        touch(user.findViewById(R.id.pay))
        look("quick login", R.id.input_phone, R.id.input_vercode, R.id.input_get_vercode, R.id.quick_login, R.id.login_close)
        // signing in there: a phone number, its SMS code, the consent box, and the order goes on
        (find(R.id.input_phone) as TextView).text = "13800001234"
        touch(find(R.id.input_get_vercode)!!)
        (find(R.id.input_vercode) as TextView).text = waitFor { Backend.shared().smsCode("13800001234") }
        touch(find(R.id.loginSelectRel)!!)
        touch(find(R.id.quick_login)!!)
        // A non-empty token in CacheUtil is the sign that the sign-in has finished.
        waitFor { CacheUtil.token?.takeIf { it.isNotEmpty() } }
        run(3000)
        touch(tabs.getChildAt(0), "the tab row")
        run(2000)
        look("account card", R.id.userIv, R.id.user_name, R.id.openvipIv, R.id.versionCheckTv)
        back(user, R.id.user_back)

        touch(home.findViewById(R.id.dict))
        val words = follow()
        look("words", R.id.user_back, R.id.wordSearchEd, R.id.wordReport)
        touch(words.findViewById(R.id.wordReport))
        look("report", R.id.reportClose)
        touch(waitFor { find(R.id.reportClose) })
        back(words, R.id.user_back)

        touch(home.findViewById(R.id.mainbuyRel))
        parentCheck()
        val buy = follow()
        // The cards arrive from the server; until the list has children, touching card 1 would hit
        // nothing.
        waitFor { buy.findViewById<RecyclerView>(R.id.user_card_recy).takeIf { it.childCount > 0 } }
        run(2000)
        look("buy", R.id.user_card_recy, R.id.pay, R.id.wxPayLin, R.id.zfbPayLin, R.id.setting)
        // Child 1 is the second card as laid out, not adapter position 1.
        touch(buy.findViewById<RecyclerView>(R.id.user_card_recy).getChildAt(1), "the cards")
        touch(buy.findViewById(R.id.setting))
        look("redeem", R.id.quitBuyFontEd, R.id.exchangeQueryIv, R.id.exchangeCloseIv)
        touch(find(R.id.exchangeCloseIv)!!)
        // Its back arrow starts a quit screen instead of finishing buy, so both screens are left
        // by hand, the newest first.
        touch(buy.findViewById(R.id.user_back))
        val quit = follow()
        look("quit buy", R.id.quitBuyFontEd, R.id.quitBuySumbit)
        leave(quit)
        leave(buy)

        touch(home.findViewById(R.id.feedback))
        val feedback = follow()
        look("feedback", R.id.faceBookHome, R.id.faceBookCustomer, R.id.faceBookFontEd, R.id.faceBookSumbit)
        touch(feedback.findViewById(R.id.faceBookCustomer))
        look("feedback qr", R.id.saveBnt)
        // The QR code appears in a dialog, which is the top window, so the back key closes it.
        pressBack()
        touch(feedback.findViewById<RecyclerView>(R.id.faceBookRecy).getChildAt(0), "the labels")
        touch(feedback.findViewById(R.id.faceBookFontEd))
        feedback.findViewById<TextView>(R.id.faceBookFontEd).text = "字太小"
        touch(feedback.findViewById(R.id.faceBookSumbit))
        look("feedback thanks")
        waitFor { feedback.window.decorView.takeIf { it === roots().last() } }   // the thanks go by themselves
        back(feedback, R.id.faceBookHome)

        val road = home.findViewById<RecyclerView>(R.id.contentRecy)
        // Opens the first road sign of adapter row 0 through its clickView, which starts the study
        // screen.
        touch(road.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.roadsign1).findViewById(R.id.clickView), "the road")
        val study = follow()
        // Each step waits for its screen and touches whichever of nextView and nextIv is shown,
        // retrying until StudyManger_v2.index moves from the value read before the touch.
        for (step in listOf("know", "read", "write")) {
            waitFor { study.findViewById<View>(R.id.studyHome).takeIf { it.isShown } }
            look("study $step", R.id.studyHome)
            val index = StudyManger_v2.index
            waitFor {
                listOf(R.id.nextView, R.id.nextIv).map { study.findViewById<View>(it) }.firstOrNull { it.isShown }?.let { touch(it, "study $step") }
                StudyManger_v2.index.takeIf { it != index }
            }
        }
        // the game: the child taps the missing character of each of the two words
        val card = { listOf(R.id.completeBntLin, R.id.completeLookVipRel).map { study.findViewById<View>(it) }.firstOrNull { it.isShown } }
        // The game is ready once module1 is shown with text in it.
        waitFor { study.findViewById<TextView>(R.id.module1).takeIf { it.isShown && it.text.isNotEmpty() } }
        look("study play", R.id.studyHome, R.id.module1, R.id.module2, R.id.module3, R.id.module4)
        // Each round finds the current word (from the second list once the first is complete, at
        // its index) and touches the module whose text equals it while isClickBoolean holds. It
        // then touches nextView if shown, and ends when card() finds the completion or the VIP
        // card.
        waitFor {
            with(studyPlayUtils_v2) {
                val word = if (isCompeleteFirstCWords) secondCombineWords?.getOrNull(secondWordIndex) else firstCombineWords?.getOrNull(firstWordIndex)
                listOf(R.id.module1, R.id.module2, R.id.module3, R.id.module4).map { study.findViewById<TextView>(it) }
                    .firstOrNull { isClickBoolean && it.isShown && it.isEnabled && it.text == word?.toString() }?.let { touch(it, "the game") }
            }
            study.findViewById<View>(R.id.nextView).takeIf { it.isShown }?.let { touch(it, "study play") }
            card()
        }
        look("study complete")

        // five more words learned since: the next start offers them for review
        leave(study); leave(home)
        // Posts progress for the words with ids 2 to 6, five words, straight through the app's API
        // under the virtual user id, with hand-written JSON and route 1.
        runBlocking {
            for (word in CacheUtil.getWords()!!.words!!.filter { it.id in 2..6 }) HttpRequestManger.apiService.studyAchieve(
                """{"word":"${word.word}","id":${word.id},"user_id":"${CacheUtil.virtualUserId}","route":"1"}""".toRequestBody("application/json".toMediaType()))
        }
        // A second MainActivity, as on a new start; its controller is kept in screens but never
        // left.
        screens += Robolectric.buildActivity(MainActivity::class.java).setup()
        touch(waitFor { find(R.id.goToReView) }, "the review offer")
        val review = follow() as ReViewActivity
        look("review", R.id.reviewBack, R.id.ivword1, R.id.ivword2, R.id.ivword3, R.id.ivword4)
        // moduleWordIndex is the answer's position among the four pictures, so a value of 2
        // touches ivword3.
        touch(review.findViewById(listOf(R.id.ivword1, R.id.ivword2, R.id.ivword3, R.id.ivword4)[review.moduleWordIndex!!]), "review")
        look("review chosen")
        touch(waitFor { find(R.id.wordNext) }, "review")
        look("review next", R.id.ivword1, R.id.ivword2, R.id.ivword3, R.id.ivword4)
    }

    // ---- the finger

    /** A finger's tap on the middle of [v], sent to its window; [v] must be the view that takes it. */
    private fun touch(v: View, where: String = "") {
        val name = name(v) + (if (where.isEmpty()) "" else " on $where")
        // the home's gate reads the wall clock, which runs slower here than the app's: the last tap was 7 s ago
        MainManger.clickTime = System.currentTimeMillis() - 7000
        // This is a no-op for a view outside any scrolling parent; otherwise the parent scrolls
        // before the place is measured.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)   // a finger scrolls it into view
        run(300)
        val r = place(v)
        val root = v.rootView
        // roots().last() is the topmost shown window, so a view under an open dialog fails here.
        if (root !== roots().last()) fail("$name is under another window")
        if (!v.isShown) fail("$name is not shown")
        if (r.width() <= 0 || r.height() <= 0) fail("$name is ${r.width()}x${r.height()} px")
        // The rectangle is in window coordinates; a view at left -4, or right 745 in a 740-px-wide
        // window, fails.
        if (r.left < 0 || r.top < 0 || r.right > root.width || r.bottom > root.height)
            fail("$name lies at $r, off its window of ${root.width}x${root.height}")
        complaint(v)?.let { fail("$it, in $name") }
        // DOWN and UP land on the exact centre, with event times 50 ms apart. The receivers are
        // read between them because ViewGroup clears its touch targets on ACTION_UP.
        val x = r.exactCenterX(); val y = r.exactCenterY()
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        val got = receivers(root)
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The message names the deepest view that consumed the touch, or null if nothing did.
        if (v !in got) fail("$name is not reached by a touch: ${got.lastOrNull()?.let(::name)} takes it")
        run(1500)
    }

    /** The views that took the last ACTION_DOWN, from the window's root to the one that consumed it. */
    private fun receivers(root: View): List<View> {
        // Reads each ViewGroup's private first touch target by reflection and follows its child
        // field downward. The chain ends at a non-group or at a group with no target, so its last
        // element is the consumer.
        val first = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
        val child = Class.forName("android.view.ViewGroup\$TouchTarget").getDeclaredField("child").apply { isAccessible = true }
        return generateSequence(root) { v -> (v as? ViewGroup)?.let { first.get(it) }?.let { child.get(it) as View } }.toList()
    }

    /** The parent check: a finger draws a full circle round the ring. */
    private fun parentCheck() {
        val ring = waitFor { find(R.id.circleSeekBar) as CircleSeekBar? }
        look("parent check", R.id.circleSeekBar, R.id.close)
        val r = place(ring); val root = ring.rootView
        // The radius is a third of the ring's width, so a 300-px ring is traced 100 px from its
        // centre.
        val cx = r.exactCenterX(); val cy = r.exactCenterY(); val radius = r.width() / 3f
        // Angles are in degrees from the right of the centre; because y grows downward, 90° lies
        // below, so the path runs clockwise on screen.
        fun ev(action: Int, a: Double) = MotionEvent.obtain(0, 0, action,
            cx + radius * cos(Math.toRadians(a)).toFloat(), cy + radius * sin(Math.toRadians(a)).toFloat(), 0)
        root.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 0.0))
        assertTrue("the ring is not reached by a touch", ring in receivers(root))
        // Thirty-six moves in 10° steps, ending at 360°, where the touch started.
        for (a in 10..360 step 10) root.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, a.toDouble()))
        root.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 360.0))
        run(1500)
    }

    /** The back key, to the top window. */
    private fun pressBack() {
        val top = roots().last()
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        run(1000)
    }

    /** The screen the last touch started, created as the system does. */
    private fun follow(): Activity {
        // nextStartedActivity removes the intent from its queue, so each started screen is
        // followed once; a null is retried.
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val c = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        screens += c
        run(3000)
        return c.get()
    }

    /** Leaves [screen] by its own back control. */
    private fun back(screen: Activity, id: Int) {
        touch(screen.findViewById(id))
        run(1000)
        // A back control is expected to call finish(); isFinishing reports that before any
        // lifecycle call.
        assertTrue("${screen.javaClass.simpleName} stays after its back control", screen.isFinishing)
        leave(screen)
    }

    private fun leave(screen: Activity) {
        // first() throws for an activity the walk didn't build; otherwise the screen is taken down
        // through pause, stop and destroy.
        screens.first { it.get() === screen }.pause().stop().destroy()
        run(500)
    }

    // ---- what the screen shows

    /** Prints every shown view with an id (place and size), draws the windows, and checks the [controls]. */
    private fun look(screen: String, vararg controls: Int) {
        val windows = roots()
        println("== walk: $screen")
        windows.forEach { w -> println("  window ${w.width}x${w.height}"); walk(w) { v ->
            val seen = Rect(); val shown = v.getGlobalVisibleRect(seen)
            // HIDDEN means no part is visible; CUT shows the visible part when it is smaller than
            // the view.
            val cut = if (!shown) " HIDDEN" else if (seen.width() < v.width || seen.height() < v.height) " CUT ${seen.toShortString()}" else ""
            if (v.id != View.NO_ID || v is TextView) println("   ${name(v)} ${place(v).toShortString()}$cut" +
            ((v as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: "")) } }
        // The bitmap is as wide and tall as the largest window, with each window centred and drawn
        // in order so upper windows cover lower ones; a 400x200 dialog over 740x360 lands at (170,
        // 80).
        val w = windows.maxOf { it.width }; val h = windows.maxOf { it.height }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        windows.forEach { v -> canvas.save(); canvas.translate((w - v.width) / 2f, (h - v.height) / 2f); v.draw(canvas); canvas.restore() }
        File("target").mkdirs()
        // Spaces become dashes, so "user login" is written to target/walk-user-login.png.
        FileOutputStream("target/walk-${screen.replace(' ', '-')}.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        for (id in controls) {
            // fail throws before its result is cast, so the cast only satisfies the type.
            val v = find(id) ?: fail("${app.resources.getResourceEntryName(id)} is not on $screen") as View
            v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
            run(300)
            val r = place(v)
            if (r.width() <= 0 || r.height() <= 0 || r.left < 0 || r.top < 0 || r.right > v.rootView.width || r.bottom > v.rootView.height)
                fail("${name(v)} on $screen lies at $r, in a window of ${v.rootView.width}x${v.rootView.height}")
            complaint(v)?.let { fail("$it, on $screen") }
        }
    }

    /** What keeps [v] or a view in it (outside its scrolling lists) from being seen whole: cut by its parents, or a text squeezed. */
    private fun complaint(v: View): String? {
        // Hidden views give no complaint, so a hidden subtree is never blamed.
        if (!v.isShown) return null
        // A zero size is a fault only for a TextView that has text.
        if (v.width == 0 || v.height == 0) return if (v is TextView && !v.text.isNullOrBlank()) "${name(v)} \"${v.text}\" is 0 px" else null
        val seen = Rect()
        // One pixel of slack absorbs rounding, and the size is scaled; a 100-px view at scaleX 0.5
        // needs only 49 visible px.
        if (!v.getGlobalVisibleRect(seen) || seen.width() + 1 < v.width * v.scaleX || seen.height() + 1 < v.height * v.scaleY)
            return "${name(v)} (${v.width}x${v.height} px) is cut to ${seen.toShortString()}"
        // The height must hold the compound padding plus one full line.
        if (v is TextView && !v.text.isNullOrBlank() && v.height < v.compoundPaddingTop + v.compoundPaddingBottom + v.lineHeight)
            return "${name(v)} \"${v.text}\" is squeezed to ${v.height} px"
        // The descent stops at scrolling containers, whose rows may lie partly out of view.
        if (v !is ViewGroup || v is RecyclerView || v is android.widget.ScrollView || v is android.widget.HorizontalScrollView) return null
        // Depth-first over the children; the first complaint found is returned.
        return (0 until v.childCount).firstNotNullOfOrNull { complaint(v.getChildAt(it)) }
    }

    private fun walk(v: View, each: (View) -> Unit) {
        // A hidden view is skipped with its whole subtree.
        if (!v.isShown) return
        each(v)
        // long lists (the road, the word grid) are printed without their rows
        if (v is ViewGroup && (v !is RecyclerView || v.childCount < 6)) for (i in 0 until v.childCount) walk(v.getChildAt(i), each)
    }

    private fun place(v: View): Rect {
        // These are window coordinates, which is why callers compare them with the root's size.
        val p = IntArray(2); v.getLocationInWindow(p)
        return Rect(p[0], p[1], p[0] + v.width, p[1] + v.height)
    }

    /**
     * Falls back to the class name when the id has no resource entry.
     */
    private fun name(v: View): String = if (v.id == View.NO_ID) v.javaClass.simpleName
        else try { "@id/" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { v.javaClass.simpleName }

    // ---- time and windows

    private fun run(ms: Long) {
        // Each 100 ms of app time costs 20 ms of real time so that network threads can progress;
        // run(1550) runs 15 steps, and anything under 100 ms runs none.
        val looper = shadowOf(Looper.getMainLooper())
        repeat((ms / 100).toInt()) { Thread.sleep(20); looper.idleFor(100, TimeUnit.MILLISECONDS) }
    }

    /**
     * The default of 300 tries at 100 ms each gives 30 s of app time; the return inside the lambda
     * leaves waitFor itself.
     */
    private fun <T> waitFor(tries: Int = 300, find: () -> T?): T {
        repeat(tries) { find()?.let { return it }; run(100) }
        error("the screen never showed what was awaited")
    }

    /**
     * The root of every window the app holds, hidden ones filtered out; callers treat the last as
     * the topmost.
     */
    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
    }

    /** The shown view with [id] in the topmost window that has one. */
    private fun find(id: Int): View? = roots().asReversed().firstNotNullOfOrNull { r -> r.findViewById<View>(id)?.takeIf { it.isShown } }
}
