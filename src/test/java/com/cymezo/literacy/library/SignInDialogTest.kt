/*
 * Drives the clock-in dialogs directly on a stand-alone host activity. SignInDialog is given a
 * TaskScheduleBean whose only clock date is today. The tests check the calendar header, the mark
 * on today's cell, paging between months, and the finished-task path into GetCertificateDialog. A
 * further test checks that closing MainSignInFailDialog clears the cached task's isShowFailDialog.
 * Before each test, setUp resets the server and creates a consented user. The expected header and
 * marks come from the real current date, which is read when the test instance is built.
 */
package com.cymezo.literacy.library

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.response.ScheduleResponse
import com.cymezo.literacy.common.network.response.TaskScheduleBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.library.LibraryTestSupport.consentedUser
import com.cymezo.literacy.library.LibraryTestSupport.server
import com.cymezo.literacy.library.LibraryTestSupport.waitFor
import com.cymezo.literacy.mysign.GetCertificateDialog
import com.cymezo.literacy.mysign.MainSignInFailDialog
import com.cymezo.literacy.mysign.SignInDialog
import com.cymezo.literacy.user.UserProtocolActivity
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * J19: the clock-in dialogs. Nothing in the app opens them and no endpoint feeds them, so they are
 * called here the way their code expects, with a cached task.
 */
@RunWith(RobolectricTestRunner::class)
class SignInDialogTest {
    private val today = Calendar.getInstance()
    private val year = today[Calendar.YEAR]
    /**
     * Calendar.MONTH counts from 0, so 1 is added to match the dialog's month header and the date
     * string built in task().
     */
    private val month = today[Calendar.MONTH] + 1
    private val day = today[Calendar.DAY_OF_MONTH]

    @Before
    fun setUp() {
        server.reset()
        consentedUser()
    }

    /**
     * UserProtocolActivity on about:blank serves only as a live activity to host the dialogs and
     * the popup.
     */
    private fun host() = Robolectric.buildActivity(UserProtocolActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), UserProtocolActivity::class.java).putExtra("URL", "about:blank")).setup().get()

    /**
     * learning_total is 3 per kept day, so task(21, 21) gives 63. clock_date pads month and day to
     * two digits, so month 3, day 5 gives -03-05.
     */
    private fun task(keep: Int, total: Int) = TaskScheduleBean().apply {
        keep_days = keep; task_days = total; name = "识字小达人"; learning_total = 3 * keep
        clock_date = arrayListOf("%d-%02d-%02d".format(year, month, day))
    }

    @Test
    fun calendarMarksTheClockedDayAndPagesMonths() {
        val dialog = SignInDialog(host(), task(1, 21)).init()
        dialog.showDialog()
        assertTrue(dialog.isShowing)
        assertEquals("21", dialog.findViewById<TextView>(R.id.taskDaysTv).text)
        assertEquals("1", dialog.findViewById<TextView>(R.id.signDayTv).text)
        assertEquals("${year}年${month}月", dialog.findViewById<TextView>(R.id.signYmTv).text)
        // clockDayArray starts at index 0 for day 1, so today's entry sits at day - 1, and 1 there
        // marks a clocked day.
        assertEquals(1, dialog.clockDayArray[day - 1])
        val grid = dialog.findViewById<RecyclerView>(R.id.signRecy)
        waitFor("the calendar") { grid.childCount > 0 }
        // Maps each visible child back through getChildAdapterPosition to its listData value, and
        // picks the cell whose value equals today's day number.
        val cell = (0 until grid.childCount).map { grid.getChildAt(it) }.first {
            dialog.signInAdapter!!.listData!![grid.getChildAdapterPosition(it)] == day
        }
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.dateSign).visibility)

        dialog.findViewById<View>(R.id.signPre).performClick()
        // Paging back from January gives December of the previous year.
        val prev = if (month == 1) "${year - 1}年12月" else "${year}年${month - 1}月"
        waitFor("the previous month") { dialog.findViewById<TextView>(R.id.signYmTv).text == prev }
        // Only today is clocked, so no day of the previous month is marked.
        assertTrue(dialog.clockDayArray.none { it == 1 })
        dialog.findViewById<View>(R.id.signNext).performClick()
        waitFor("back to this month") { dialog.findViewById<TextView>(R.id.signYmTv).text == "${year}年${month}月" }
        dialog.findViewById<View>(R.id.signCloseIv).performClick()
        waitFor("closed") { !dialog.isShowing }
    }

    @Test
    fun finishedTaskGivesTheCertificate() {
        // keep equals total, so the task counts as finished, and the dialog's button leads to the
        // certificate.
        val dialog = SignInDialog(host(), task(21, 21)).init()
        dialog.showDialog()
        assertEquals("恭喜", dialog.findViewById<TextView>(R.id.singTopTitleTv).text)
        dialog.findViewById<View>(R.id.signBnt).performClick()
        waitFor("the certificate") { ShadowDialog.getLatestDialog() is GetCertificateDialog }
        val certificate = ShadowDialog.getLatestDialog()
        assertEquals("识字小达人", certificate.findViewById<TextView>(R.id.getCertNameTv).text)
        // 63 is learning_total from task(21, 21), which is 3 × 21.
        assertTrue(certificate.findViewById<TextView>(R.id.getTitleTv).text.contains("63"))
    }

    @Test
    fun failedTaskDialogIsNotShownAgainOnceClosed() {
        // An empty ScheduleResponse is cached first, so getTask() is non-null for the assertion
        // after the close.
        CacheUtil.setTask(ScheduleResponse())
        val activity = host()
        // XPopup wraps the custom view in a dialog, and that dialog is what
        // ShadowDialog.getLatestDialog returns.
        XPopup.Builder(activity).asCustom(MainSignInFailDialog(activity)).show()
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<View>(R.id.signFailClose).performClick()
        waitFor("closed") { !popup.isShowing }
        assertFalse(CacheUtil.getTask()!!.isShowFailDialog)
    }
}
