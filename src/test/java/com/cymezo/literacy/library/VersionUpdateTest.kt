/*
 * Opens UserLoginFragment in UserActivity and taps its version check, with the replacement server
 * deciding whether a newer release exists. With server.release raised, confirming the update
 * dialog must bring a 64-byte literacy.apk into the public Downloads folder. With the default
 * release, a toast reports that the app is current. setUp grants the storage permissions and
 * deletes any earlier apk, so the length check can only be met by this test's download.
 */
package com.cymezo.literacy.library

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.cymezo.literacy.R
import com.cymezo.literacy.library.LibraryTestSupport.consentedUser
import com.cymezo.literacy.library.LibraryTestSupport.server
import com.cymezo.literacy.library.LibraryTestSupport.waitFor
import com.cymezo.literacy.user.UserActivity
import com.cymezo.literacy.user.UserLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J14: version check from the account page; a newer version is downloaded from the server. */
@RunWith(RobolectricTestRunner::class)
class VersionUpdateTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Recomputed on each use; this is the file the download is expected to write.
     */
    private val apk get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "literacy.apk")

    @Before
    fun setUp() {
        server.reset()
        consentedUser()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        apk.delete()
    }

    private fun checkVersion(): UserActivity {
        val activity = Robolectric.buildActivity(UserActivity::class.java,
            Intent(app, UserActivity::class.java).putExtra("pos", 0).putExtra("showMune", true)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<UserLoginFragment>().single()
        fragment.requireView().findViewById<View>(R.id.versionCheckTv).performClick()
        return activity
    }

    @Test
    fun newerVersionIsDownloadedIntoTheDownloadFolder() {
        server.release = 100
        checkVersion()
        // The update dialog is recognised by its tv_confirm view, since another dialog may be the
        // latest one first.
        waitFor("the update dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotEquals("", dialog.findViewById<TextView>(R.id.toast_msg).text.toString())
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // Polling on the exact length of 64 ends only once the whole file is on disk.
        waitFor("literacy.apk from the server") { apk.length() == 64L }
    }

    @Test
    fun sameVersionIsTheLatest() {
        checkVersion()
        waitFor("the toast") { latestToastText() != null }
        // trim('\b') strips backspace characters around the toast text before the comparison.
        assertEquals("当前已是最新版本", latestToastText()!!.trim('\b'))
    }

    private fun latestToastText(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        // Falls back from the shadow's recorded text, to a TextView set as the toast's view, to
        // that view's android.R.id.message child; it gives null if none of these has text.
        return ShadowToast.getTextOfLatestToast() ?: (toast.view as? TextView)?.text?.toString()
            ?: toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }
}
