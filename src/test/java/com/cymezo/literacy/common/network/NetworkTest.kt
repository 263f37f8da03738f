/*
 * Runs MainViewModel and the Retrofit service against the shared Backend, which is reset before
 * each test so none inherits users or words from another. await() turns the asynchronous LiveData
 * answers into plain values. The tests cover a new user's word list, a locked word refused with
 * HTTP_OPEN_VIP, and a stale session rewritten to HTTP_IS_LOGIN that clears the local ids.
 */
package com.cymezo.literacy.common.network

import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import com.cymezo.backend.Backend
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.main.viewmodel.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's ViewModels and NetworkApi against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    companion object {
        lateinit var server: Backend
        @BeforeClass @JvmStatic fun startServer() { server = Backend.shared() }
    }

    @Before fun clean() = server.reset()

    /** Runs the main looper until the request (on an IO thread) has posted its answer. */
    private fun <T> await(data: LiveData<T>): T {
        // Waits up to 10 s of wall-clock time, idling the looper and sleeping 10 ms so posts from
        // the IO thread land. It throws if the value is still null at the end.
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value ?: throw AssertionError("no answer")
    }

    @Test fun newUserGetsTheWordListIntoLiveData() {
        val vm = MainViewModel()
        vm.getUserIdNet()
        val words = await(vm.wordsBean)
        // These counts come from the server's starting data for a new user.
        assertEquals(40, words.words!!.size)
        assertEquals(10, words.free_words_num)
        assertEquals(0, words.has_learn_num)
        assertNotNull(server.user(CacheUtil.virtualUserId!!))
    }

    @Test fun lockedWordIsRefusedWith416AndTheHomeScreenIsReleased() {
        val vm = MainViewModel()
        vm.getUserIdNet()
        // The test expects word 11 to be locked for a new user.
        val word = await(vm.wordsBean).words!!.first { it.id == 11 }
        val loading = View(RuntimeEnvironment.getApplication())
        vm.studyLiteracy(word.word, word.id, loading)
        // isMainClick turns false as soon as the request starts, and the refusal later sets it
        // back to true.
        assertEquals(false, MainManger.isMainClick)
        val answer = await(vm.literacyData)
        assertEquals(HTTP_OPEN_VIP, answer.code)
        assertEquals(null, CacheUtil.getLiteracyBean())
        assertTrue(MainManger.isMainClick)
    }

    @Test fun expiredSessionIsRewrittenToCode401AndResetsLocalData() {
        CacheUtil.virtualUserId = "gone"
        CacheUtil.token = "stale"
        // The call is made directly, with credentials the server doesn't know.
        val answer = runBlocking { HttpRequestManger.apiService.skipping() }
        assertEquals(HTTP_IS_LOGIN, answer.code)
        assertEquals("身份信息已过期，请重新登录！", answer.msg)
        assertTrue(CacheUtil.token.isNullOrEmpty())
        assertTrue(CacheUtil.virtualUserId.isNullOrEmpty())
    }
}
