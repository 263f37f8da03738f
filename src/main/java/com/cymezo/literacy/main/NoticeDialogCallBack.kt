/*
 * Receives the outcome of the notice shown when storage permission is missing; status 1 checks
 * permission again and, once granted, downloads the APK named in the stored VersionDataBean.
 */
package com.cymezo.literacy.main

import com.cymezo.literacy.common.network.response.VersionDataBean
import com.cymezo.literacy.dialog.NoticeDialog

class NoticeDialogCallBack(
    private val activity: MainActivity,
    private val versionDataBean: VersionDataBean
) : NoticeDialog.CallBack {

    override fun onCancel(status: Int) {
        if (status == 1) {
            if (activity.verifyStoragePermissions(activity, true)) {
                activity.downloadApk(versionDataBean.apk)
            }
        }

    }
}
