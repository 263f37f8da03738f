/*
 * Tests FacebookActivity against the server through LibraryTestSupport. setUp resets the server
 * and creates a consented user, whose id must appear in the posted feedback. The first test shows
 * that an empty form sends nothing, then chooses label row 1, types a text and submits. It reads
 * back what the server stored and checks that the form is empty again. The second opens the
 * customer service dialog and checks its caption and the QR code URL.
 */
package com.cymezo.literacy.library

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cymezo.literacy.R
import com.cymezo.literacy.library.LibraryTestSupport.consentedUser
import com.cymezo.literacy.library.LibraryTestSupport.server
import com.cymezo.literacy.library.LibraryTestSupport.waitFor
import com.cymezo.literacy.user.FacebookActivity
import com.cymezo.literacy.user.dialog.CodeDialog
import com.cymezo.literacy.user.dialog.FaceBookSussDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J10: the feedback centre (反馈中心, MainActivity's FeedbackActivity). */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private lateinit var userId: String

    @Before
    fun setUp() {
        server.reset()
        userId = consentedUser()
    }

    @Test
    fun labelsAndTextArePostedAndAnEmptyFormIsRefused() {
        val activity = Robolectric.buildActivity(FacebookActivity::class.java).setup().get()
        val labels = activity.findViewById<RecyclerView>(R.id.faceBookRecy)
        // The four labels arrive from the server, so rows can't be touched before this.
        waitFor("labels from the server") { activity.faceBookListAdapter!!.itemCount == 4 }

        // nothing chosen, nothing written: the submit button does nothing
        activity.findViewById<View>(R.id.faceBookSumbitFra).performClick()
        activity.findViewById<View>(R.id.faceBookSumbit).performClick()
        Thread.sleep(300)
        waitFor("idle") { true }
        // isSimbut stays false while no label is chosen.
        assertFalse(activity.isSimbut)
        assertTrue(server.feedback.isEmpty())

        // choose a label, write a text, submit
        waitFor("label rows") { labels.findViewHolderForAdapterPosition(1) != null }
        val row = labels.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("内容有误", row.findViewById<TextView>(R.id.facebook_text).text)
        row.performClick()
        waitFor("label chosen") { activity.isSimbut }
        activity.findViewById<EditText>(R.id.faceBookFontEd).setText("字的读音不对")
        // The counter shows the six typed characters against a limit of 300.
        assertEquals("6/300", activity.findViewById<TextView>(R.id.faceBookFontCount).text)
        activity.findViewById<View>(R.id.faceBookSumbit).performClick()
        waitFor("the thanks dialog") { ShadowDialog.getLatestDialog() is FaceBookSussDialog }
        val sent = server.feedback.single()
        // The server stores the feedback as JSON, with the chosen labels as an array of one.
        assertEquals("suggestion", sent["kind"].asString)
        assertEquals(userId, sent["user_id"].asString)
        assertEquals("内容有误", sent["label"].asJsonArray.single().asString)
        assertEquals("字的读音不对", sent["content"].asString)
        // the form starts again empty
        assertEquals("", activity.findViewById<EditText>(R.id.faceBookFontEd).text.toString())
        assertFalse(activity.isSimbut)
    }

    @Test
    fun wechatCustomerServiceShowsTheQrCode() {
        val activity = Robolectric.buildActivity(FacebookActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.faceBookCustomer).performClick()
        waitFor("the QR code dialog") { ShadowDialog.getLatestDialog() is CodeDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("扫码添加客服微信", dialog.findViewById<TextView>(R.id.codeTv).text)
        // The QR code URL is built from the server's own baseUrl, which shows it came from the
        // server.
        assertEquals("${server.baseUrl}media/qrcode.png", activity.qrcodeBean!!.qr_code)
    }
}
