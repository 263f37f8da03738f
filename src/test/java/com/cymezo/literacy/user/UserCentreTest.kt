/*
 * Tests the user centre in Robolectric, on a 1024×768 landscape screen, against the shared
 * Backend. Each test opens UserActivity through open(), which captures the intent that
 * UserActivity.startActivity builds on a bare host activity. Every controller goes into `screens`,
 * so close() destroys them newest first. Interaction runs through tap(), which finds the shown
 * view in the topmost window (dialogs included), clicks it, waits for the click sound to end and
 * then advances the main looper. Results are checked against the server's recorded users, orders,
 * SMS codes and feedback, the latest toast, and CacheUtil.
 */
package com.cymezo.literacy.user

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cymezo.backend.Backend
import com.cymezo.literacy.R
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.cymezo.literacy.user.dialog.VerificationDialog
import com.cymezo.literacy.user.view.TelEdittext
import com.cymezo.literacy.view.base.CircleSeekBar
import com.cymezo.literacy.wxapi.WXPayEntryActivity
import com.google.android.exoplayer2.Player
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.yw.ywlibrary.widget.tab.CommonTabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import kotlin.math.cos
import kotlin.math.sin

/**
 * The user centre (UserActivity and its tabs, opened the way the app opens it) against the
 * replacement server: log in, buy, redeem, quit-buy feedback, study settings, about.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1024dp-h768dp-land")
class UserCentreTest {
    companion object {
        lateinit var server: Backend
        @BeforeClass @JvmStatic fun startServer() { server = Backend.shared() }
    }

    /**
     * Resets the server so the fixed phone number is a new account in each test.
     */
    @Before fun clean() = server.reset()

    private val screens = ArrayList<ActivityController<*>>()

    /** Closes this test's screens, so nothing of them hears the next test's events. */
    @After fun close() = screens.asReversed().forEach { it.pause().stop().destroy() }

    private val phone = "13800001234"

    /** J6: SMS code from the server, login, member badge state, nickname change. */
    @Test
    fun logsInWithPhoneAndSmsCodeAndRenames() {
        open(0, true)
        assertTrue(view<View>(R.id.loginLay)!!.isShown)
        smsLogin()
        // waitFor returns the view once it exists and is shown.
        assertTrue(waitFor("account info") { view<View>(R.id.userInfoRel) }.isShown)
        assertFalse(CacheUtil.getUserInfo()!!.is_member)
        assertTrue(view<View>(R.id.openvipIv)!!.isShown)
        tap(R.id.user_name_edit)
        val name = view<EditText>(R.id.user_name)!!
        name.setText("小明")
        // Stands in for the keyboard's done key, which submits the name.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // takeIf gives null until the server's name matches, so waitFor keeps polling.
        waitFor("nickname on the server") { server.user(phone)?.name?.takeIf { it == "小明" } }
    }

    /** A malformed number is refused before anything is asked of the server. */
    @Test
    fun malformedPhoneIsRefusedBeforeAnyRequest() {
        open(0, true)
        view<TelEdittext>(R.id.input_phone)!!.setText("1380000")
        tap(R.id.input_get_vercode)
        run(1000)
        assertEquals("请填写有效的手机号", lastToast())
        // The server never issued a code to the short number.
        assertNull(server.smsCode("1380000"))
    }

    /** J6: the parent check passes only for a drawn circle. */
    @Test
    fun parentCheckNeedsACircle() {
        val activity = open(0, true)
        var passed: Boolean? = null
        // passed stays null until the dialog calls back.
        XPopup.Builder(activity).asCustom(VerificationDialog(activity, object : VerificationDialog.VerificationDialogCallBack {
            override fun onVerificationallBack(isOk: Boolean) { passed = isOk }
        })).show()
        run()
        val ring = waitFor("ring") { view<CircleSeekBar>(R.id.circleSeekBar) }
        // A quarter turn is refused with a toast and no callback.
        trace(ring, 90.0)
        assertEquals("请重新再画一次", lastToast())
        assertNull(passed)
        // A full turn makes the dialog report success.
        trace(ring, 360.0)
        assertEquals(true, passed)
    }

    /** J7: WeChat reports not installed, Alipay answers cancelled: orders stay unpaid, no membership. */
    @Test
    fun buyingNeverCompletesAPayment() {
        open(2, false, 1, true)
        // Waits until the card list has laid out at least one card.
        waitFor("cards") { view<RecyclerView>(R.id.user_card_recy)?.takeIf { it.childCount > 0 } }
        tap(R.id.pay)
        // one-key login is unavailable, so the SMS login dialog comes up
        smsLogin()
        // The first order appears on the server before the payment app is asked.
        waitFor("WeChat order") { server.orders.values.firstOrNull() }
        waitFor("not installed") { lastToast()?.takeIf { it.contains("没有安装微信") } }
        tap(R.id.zdbPay)
        assertTrue(view<RadioButton>(R.id.zdbPay)!!.isChecked)
        tap(R.id.pay)
        waitFor("Alipay answer") { lastToast()?.takeIf { it == "支付未完成" } }
        // At least one order for each payment attempt.
        assertTrue(server.orders.size >= 2)
        assertTrue(server.orders.values.all { it["state"].asString == "unpaid" })
        assertFalse(server.user(phone)!!.member)
        assertFalse(CacheUtil.getUserMember() == true)
    }

    /** WeChat's answer comes back through WXPayEntryActivity: a cancelled payment is told, nothing changes. */
    @Test
    fun weChatCancelIsReported() {
        // Built directly rather than through open(), and added to screens so close() destroys it.
        val pay = Robolectric.buildActivity(WXPayEntryActivity::class.java).also { screens.add(it) }.setup().get()
        // Delivers the cancelled answer the way the payment SDK calls onResp.
        pay.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        run()
        assertEquals("支付已取消", lastToast())
        assertTrue(pay.isFinishing)
        assertFalse(CacheUtil.getUserMember() == true)
    }

    /** J8: the server refuses every redeem code and the dialog shows no ticket. */
    @Test
    fun redeemCodeIsRefused() {
        open(2, false)
        // The first tap brings up the login form; after login, the same tap opens the exchange
        // dialog.
        tap(R.id.setting)
        smsLogin()
        tap(R.id.setting)
        val code = waitFor("exchange dialog") { view<EditText>(R.id.quitBuyFontEd) }
        code.setText("ABCD1234")
        tap(R.id.exchangeQueryIv)
        waitFor("refusal") { lastToast()?.takeIf { it == "兑换码不存在" } }
        assertTrue(view<View>(R.id.exchangeNoTicketTv)!!.isShown)
        assertFalse(server.user(phone)!!.member)
    }

    /** J9: leaving purchase mode as a non-member opens the quit-buy page once; a reason is posted. */
    @Test
    fun quitBuyFeedbackIsPosted() {
        val activity = open(2, false)
        run(1000)
        tap(R.id.user_back)
        // The quit-buy page is started as an intent, which is replayed below.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(QuitBuyActivity::class.java.name, next.component!!.className)
        val quit = Robolectric.buildActivity(QuitBuyActivity::class.java, next).also { screens.add(it) }.setup().get()
        val labels = waitFor("labels") { quit.findViewById<RecyclerView>(R.id.quitBuyRecy).takeIf { it.childCount > 0 } }
        // Picks the first reason label.
        labels.getChildAt(0).performClick()
        run(1000)
        quit.findViewById<EditText>(R.id.quitBuyFontEd).setText("太贵了")
        quit.findViewById<View>(R.id.quitBuySumbit).performClick()
        val sent = waitFor("feedback") { server.feedback.firstOrNull() }
        assertEquals("quit_buy", sent["kind"].asString)
        assertEquals("太贵了", sent["content"].asString)
        waitFor("closed") { quit.takeIf { it.isFinishing } }
        // The flag is cleared once the quit-buy page has closed.
        assertFalse(MainManger.isOpenQuitBuyAc)
    }

    /** J12: switches are stored; skipping is refused to a non-member. */
    @Test
    fun studySettingsAreStoredAndSkipIsForMembers() {
        open(1, true)
        // At least six rows must be laid out before rows are looked up by title.
        val rows = waitFor("rows") { view<RecyclerView>(R.id.study_setting)?.takeIf { it.childCount >= 6 } }
        // Finds a row by its title and throws if no row has it.
        fun row(title: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleTV).text == title }
        fun touch(v: View) {
            // Sends only a down event, at (1, 1) inside the switch's rl child, then lets 1.5 s
            // pass.
            v.findViewById<View>(R.id.switchView).findViewById<View>(R.id.rl).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            run(1500)
        }
        // The starting value is captured, so the test holds whichever way music starts.
        val music = CacheUtil.isSoundClose()
        touch(row("背景音乐"))
        waitFor("music switched") { (CacheUtil.isSoundClose() != music).takeIf { it } }
        touch(row("跳字设置"))
        waitFor("members only") { view<TextView>(R.id.textInfo)?.takeIf { it.text == "跳字功能仅限会员使用" } }
        // The eye-care row uses its own switch, and the touch goes to its rv2 child.
        val eye = row("科学护眼").findViewById<View>(R.id.eyeSwitchView).findViewById<View>(R.id.rv2)
        eye.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        waitFor("eye timer 30 min") { CacheUtil.eyeSwitch.takeIf { it == 1 } }
    }

    /** J12: the daily report switch (on for a new account) and the server agree after each turn. */
    @Test
    fun dailyReportSwitchAndServerAgree() {
        val activity = open(0, true)
        smsLogin()
        // The second tab holds the study settings.
        activity.findViewById<CommonTabLayout>(R.id.tablayout).getChildAt(1).performClick()
        val rows = waitFor("rows") { view<RecyclerView>(R.id.study_setting)?.takeIf { it.childCount >= 6 } }
        val report = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleTV).text == "学习日报" }.findViewById<View>(R.id.switchView)
        // Turns the report off and then back on, checking the server after each turn.
        for (off in listOf(true, false)) {
            Thread.sleep(1300) // the switch refuses touches closer than 1.2 s of the wall clock
            report.findViewById<View>(R.id.rl).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            waitFor("report ${if (off) "off" else "on"}") { server.user(phone)!!.disableSms.takeIf { it == off } }
            run(1500)
            // After 1.5 s the cached user info matches the server.
            assertEquals(off, CacheUtil.getUserInfo()!!.disable_sms)
        }
    }

    /** J15: share over WeChat (not installed here), then deregister the account. */
    @Test
    fun aboutSharesAndDeregisters() {
        val activity = open(0, true)
        smsLogin()
        // The fifth tab is "about".
        activity.findViewById<CommonTabLayout>(R.id.tablayout).getChildAt(4).performClick()
        val rows = waitFor("about rows") { view<LinearLayout>(R.id.userLay)?.takeIf { it.childCount == 6 } }
        // Row 1 opens sharing; row 5 below starts deregistration.
        rows.getChildAt(1).findViewById<View>(R.id.ll_root).performClick()
        run(1000)
        tap(R.id.lin_weixi)
        waitFor("not installed") { lastToast()?.takeIf { it.contains("没有安装微信") } }
        rows.getChildAt(5).findViewById<View>(R.id.ll_root).performClick()
        run(1000)
        tap(R.id.cancel)
        waitFor("deregistered") { activity.takeIf { it.isFinishing } }
        assertNull(server.user(phone))
        // The token is cleared along with the server's account.
        assertTrue(CacheUtil.token.isNullOrEmpty())
    }

    // ---- helpers ----

    /** UserActivity as the app starts it, from one of its screens. */
    private fun open(pos: Int, showMune: Boolean, type: Int = 0, boolean: Boolean = false): UserActivity {
        // The host is added first, so close() destroys it last.
        val host = Robolectric.buildActivity(Activity::class.java).also { screens.add(it) }.setup().get()
        UserActivity.startActivity(host, pos, showMune, type, boolean)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(UserActivity::class.java, intent).also { screens.add(it) }.setup().get()
            .also { run(1000) }
    }

    /** Phone + SMS code on whichever login form is showing. */
    private fun smsLogin() {
        waitFor("phone field") { view<TelEdittext>(R.id.input_phone) }.setText(phone)
        tap(R.id.input_get_vercode)
        // Uses the code the server actually issued to this phone.
        val code = waitFor("SMS code") { server.smsCode(phone) }
        view<EditText>(R.id.input_vercode)!!.setText(code)
        tap(R.id.loginSelectRel)
        tap(R.id.quick_login)
        // Login counts as done once a non-empty token is cached.
        waitFor("logged in") { CacheUtil.token?.takeIf { it.isNotEmpty() } }
        run(1000)
    }

    /** Drags a finger [degrees] round the ring's centre and lifts it. */
    private fun trace(ring: CircleSeekBar, degrees: Double) {
        // A circle one third of the width in radius, around the centre. For a view 300 wide and
        // 300 tall it starts at (250, 150).
        val cx = ring.width / 2f; val cy = ring.height / 2f; val r = ring.width / 3f
        fun ev(action: Int, a: Double) = MotionEvent.obtain(0, 0, action,
            cx + r * cos(Math.toRadians(a)).toFloat(), cy + r * sin(Math.toRadians(a)).toFloat(), 0)
        ring.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 0.0))
        var a = 0.0
        // Moves in 10° steps: 9 moves for 90°, 36 for 360°. Angles that are not multiples of 10
        // end at the next multiple.
        while (a < degrees) { a += 10; ring.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, a)) }
        ring.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, a))
        run(500)
    }

    /** Lets [ms] of the app's clock pass, with the server's answers delivered in between. */
    private fun run(ms: Long = 600) {
        val looper = shadowOf(Looper.getMainLooper())
        // 50 ms slices with 20 ms real sleeps, so the default 600 ms is 12 slices.
        repeat((ms / 50).toInt()) { Thread.sleep(20); looper.idleFor(50, TimeUnit.MILLISECONDS) }
    }

    private fun <T> waitFor(what: String, find: () -> T?): T {
        // Returns the first non-null result; gives up after 300 polls, about 30 s of app time.
        repeat(300) { find()?.let { return it }; run(100) }
        error("never happened: $what")
    }

    /**
     * The root view of every window that is currently shown.
     */
    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
    }

    /** The shown view with [id] in the topmost window that has one. */
    private fun <T : View> view(id: Int): T? =
        roots().asReversed().firstNotNullOfOrNull { root -> root.findViewById<T>(id)?.takeIf { it.isShown } }

    private fun tap(id: Int) {
        // The error message names the view's resource entry.
        waitFor("view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)}") { view<View>(id) }
            .performClick()
        // the click sound plays first; the app acts when it has ended
        ExoPlayerHelperV2.mClickExoPlayer?.let { p -> waitFor("click sound") { p.playbackState.takeIf { it == Player.STATE_ENDED } } }
        run(500)
    }

    private fun lastToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        // Prefers the toast's text as Robolectric recorded it; backspace and space characters are
        // trimmed from both ends.
        ShadowToast.getTextOfLatestToast()?.let { return it.toString().trim('\b', ' ') }
        // Depth-first search for the first TextView, used for toasts that carry a custom view.
        fun text(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
        return text(toast.view)?.trim('\b', ' ')
    }
}
