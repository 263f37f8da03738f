/*
 * Gives the library tests a common starting state and a way to wait. consentedUser fetches an
 * anonymous user id through the app's own API service and stores it in CacheUtil. login then logs
 * that cached id in by phone and caches the returned token and user info, so consentedUser must
 * run before login. waitFor drives Robolectric's main looper until a condition holds or a
 * wall-clock deadline passes.
 */
package com.cymezo.literacy.library

import android.os.Looper
import com.cymezo.backend.Backend
import com.cymezo.literacy.App
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.common.util.CacheUtil
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

/** Shared steps of the library tests: the replacement server, a consented user, waiting on the app. */
object LibraryTestSupport {
    /**
     * A getter, so each use goes through Backend.shared() and this object holds no instance of its
     * own.
     */
    val server: Backend get() = Backend.shared()

    /** What the home screen leaves behind: privacy consent given, SDKs set up, an anonymous user id. */
    fun consentedUser(): String {
        // Evaluated only to call Backend.shared() before the app makes its first request.
        server
        CacheUtil.setFirstLogin(false)
        App.instance.ininData()
        val id = runBlocking {
            // The !! on data and user_id below make the test fail at once if the reply lacks
            // either.
            HttpRequestManger.apiService.getUserId(mapOf("device" to "test::robolectric::phone", "origin" to "test"))
        }.data!!.user_id!!
        CacheUtil.virtualUserId = id
        return id
    }

    /** Logs the anonymous user in by SMS through the app's API, as the login screen does. */
    fun login(phone: String = "13800000000") {
        runBlocking { HttpRequestManger.apiService.getCaptcha(phone) }
        // The captcha field is filled from server.smsCode(phone), and user_id ties the login to
        // the anonymous id cached by consentedUser.
        val body = """{"phone":"$phone","captcha":"${server.smsCode(phone)}","user_id":"${CacheUtil.virtualUserId}"}"""
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val bean = runBlocking { HttpRequestManger.apiService.loginByMobile(body) }.data!!
        CacheUtil.token = bean.token
        CacheUtil.setUserInfo(bean)
    }

    /** Runs the main looper (network replies, click sounds, delayed posts) until cond holds. */
    fun waitFor(what: String, timeoutMs: Long = 15000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idles first, so work already queued runs before cond is checked; the deadline is
            // wall-clock time, so real sleeps count toward it as well as looper time.
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // The real sleep gives replies on other threads time to arrive; idleFor then moves the
            // main looper's clock on by 20 ms so delayed posts come due.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }
}
