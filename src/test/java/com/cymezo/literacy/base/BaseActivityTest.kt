/*
 * Exercises BaseActivity through UserProtocolActivity, which JUnit builds afresh for each test
 * along with its test instance. One test posts to the ViewModel's loading LiveData and checks that
 * the dialog shows and then closes after the looper idles. The other checks that
 * verifyStoragePermissions asks for RECORD_AUDIO only when its flag is set and the permission is
 * missing.
 */
package com.cymezo.literacy.base

import android.Manifest
import android.os.Looper
import android.widget.TextView
import com.cymezo.literacy.R
import com.cymezo.literacy.user.UserProtocolActivity
import com.cymezo.literacy.user.viewmodel.UserSubWordViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** BaseActivity through a real subclass: its ViewModel, the loading dialog, the permission check. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    private val activity = Robolectric.buildActivity(UserProtocolActivity::class.java).setup().get()

    @Test fun viewModelDrivesTheLoadingDialog() {
        assertTrue(activity.mViewModel is UserSubWordViewModel)
        // postValue delivers only when the main looper runs, hence the idle() before the dialog is
        // read.
        activity.mViewModel.loadingChange.showDialog.postValue("稍等...")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("稍等...", dialog.findViewById<TextView>(R.id.titile_tv).text.toString())
        activity.mViewModel.dismissLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test fun recordPermissionIsAskedOnlyWhenMissing() {
        // With the flag false the call returns false and requests nothing.
        assertFalse(activity.verifyStoragePermissions(activity, false, 1))
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
        // With the flag true and the permission missing, it requests RECORD_AUDIO under
        // REQUEST_RECORD_AUDIO and still returns false.
        assertFalse(activity.verifyStoragePermissions(activity, true, 1))
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(BaseActivity.REQUEST_RECORD_AUDIO, asked.requestCode)
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Once the permission is granted the same call returns true.
        assertTrue(activity.verifyStoragePermissions(activity, true, 1))
    }
}
