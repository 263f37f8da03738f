/*
 * Opens each web-page activity with the extras it reads, and checks through Robolectric's WebView
 * shadow which address its WebView last loaded. The pay test first logs the anonymous user in and
 * opens WebActivity on a page served by the replacement server. It then fires the page's
 * toPay:android link at the WebView client, waits for SelectPayDialog and its cards, and picks the
 * selectPayAlipayLin row. Finally it checks that the one order the server recorded stays unpaid
 * and that the user is a member neither on the server nor in CacheUtil.
 */
package com.cymezo.literacy.library

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.cymezo.literacy.R
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.common.web.WebPageActivity
import com.cymezo.literacy.library.LibraryTestSupport.consentedUser
import com.cymezo.literacy.library.LibraryTestSupport.login
import com.cymezo.literacy.library.LibraryTestSupport.server
import com.cymezo.literacy.library.LibraryTestSupport.waitFor
import com.cymezo.literacy.mysign.SelectPayDialog
import com.cymezo.literacy.mysign.WebActivity
import com.cymezo.literacy.user.BuyNoticeActivity
import com.cymezo.literacy.user.LoginWebViewActivity
import com.cymezo.literacy.user.UserProtocolActivity
import com.cymezo.literacy.view.WebViewManger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J16: the web pages, each loading its address in a WebView. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.reset()
        consentedUser()
    }

    /**
     * lastLoadedUrl is the full string passed to loadUrl, query included, so the assertions
     * compare whole addresses or prefixes.
     */
    private fun loaded(web: WebView) = shadowOf(web).lastLoadedUrl

    @Test
    fun protocolAndNoticePagesLoadTheirAddresses() {
        // WebPageActivity: url and title go to the page fragment
        val page = Robolectric.buildActivity(WebPageActivity::class.java,
            Intent(app, WebPageActivity::class.java).putExtra("url", "https://docs.example/privacy.html").putExtra("tittlestr", "用户隐私政策"))
            .setup().get()
        assertEquals("https://docs.example/privacy.html", loaded(page.findViewById(R.id.webView)))
        assertEquals("用户隐私政策", page.findViewById<TextView>(R.id.title_tv).text)

        // UserProtocolActivity: the "URL" extra; the close button ends it
        val protocol = Robolectric.buildActivity(UserProtocolActivity::class.java,
            Intent(app, UserProtocolActivity::class.java).putExtra("URL", "https://app.example/user_agreement")).setup().get()
        assertEquals("https://app.example/user_agreement", loaded(protocol.findViewById(R.id.webView)))
        protocol.findViewById<View>(R.id.protocol_close).performClick()
        // performClick runs synchronously, so the activity is already finishing without idling the
        // looper.
        assertTrue(protocol.isFinishing)

        // BuyNoticeActivity type 1: the activity rules
        val notice = Robolectric.buildActivity(BuyNoticeActivity::class.java,
            Intent(app, BuyNoticeActivity::class.java).putExtra("type", 1)).setup().get()
        assertEquals("活动细则", notice.findViewById<TextView>(R.id.textInfo).text)
        // The WebView is taken as the first child of webViewLin, not looked up by an id of its
        // own.
        val noticeWeb = notice.findViewById<ViewGroup>(R.id.webViewLin).getChildAt(0) as WebView
        // Only the prefix is fixed, because the time query value differs from load to load.
        assertTrue(loaded(noticeWeb)!!.startsWith("https://literacy.example/clock_detail/?time="))

        // LoginWebViewActivity
        val login = Robolectric.buildActivity(LoginWebViewActivity::class.java,
            Intent(app, LoginWebViewActivity::class.java).putExtra("URL", "https://policy.example/p.html")).setup().get()
        // As with the notice page, the WebView is the first child of its container.
        val loginWeb = login.findViewById<ViewGroup>(R.id.webView_container).getChildAt(0) as WebView
        assertEquals("https://policy.example/p.html", loaded(loginWeb))
    }

    @Test
    fun activityPagePayLinkOpensThePayChoiceAndStaysUnpaid() {
        // login() caches a token and user info, so the page sees a logged-in user.
        login()
        val page = Robolectric.buildActivity(WebActivity::class.java,
            Intent(app, WebActivity::class.java).putExtra("url", "${server.baseUrl}media/year_card.html")
                .putExtra("tittlestr", "365天识字VIP卡0元免费学")).setup().get()
        // The WebView is read from WebViewManger.webView, not from the activity's layout.
        val web = WebViewManger.webView!!
        assertTrue(loaded(web)!!.startsWith("${server.baseUrl}media/year_card.html?time="))

        // the page's "toPay:android" link: a logged-in user gets the pay choice
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "toPay:android")
        waitFor("SelectPayDialog") { page.supportFragmentManager.fragments.any { it is SelectPayDialog } }
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<SelectPayDialog>().single()
        // Waits for the card list, so the pay row has data behind it when tapped.
        waitFor("the cards") { dialog.purchaseDataBeans != null }
        dialog.requireView().findViewById<View>(R.id.selectPayAlipayLin).performClick()
        waitFor("the year-card order") { server.orders.isNotEmpty() }
        // single() fails if the tap created no order or more than one.
        val order = server.orders.values.single()
        assertEquals("year_2", order["product_type"].asString)
        assertEquals("unpaid", order["state"].asString)
        // The real sleep gives any reply still on a network thread time to land; waitFor with a
        // true condition then idles the main looper once, so those callbacks run before membership
        // is checked.
        Thread.sleep(500)
        waitFor("idle") { true }
        assertFalse(server.user("13800000000")!!.member)
        // Comparing with == true lets a null userMember count as not a member.
        assertFalse(CacheUtil.userMember == true)
    }
}
