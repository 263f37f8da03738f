/*
 * Handles confirming an update in VersionInfoDialog: the APK address is stored on the activity,
 * then the download starts at once if storage permission is held, or a NoticeDialog is shown
 * first.
 */
package com.cymezo.literacy.main

import com.cymezo.literacy.common.network.response.VersionDataBean
import com.cymezo.literacy.dialog.NoticeDialog
import com.cymezo.literacy.dialog.VersionInfoDialog

class VersionInfoCallBack(
    private val activity: MainActivity,
    private val versionDataBean: VersionDataBean
) : VersionInfoDialog.ReminderDialogCallBack {
    override fun onConfimCallBack() {
        activity.mApkUrl = versionDataBean.apk
        if (!activity.verifyStoragePermissions(activity, false)) {
            // NoticeDialogCallBack gets the same VersionDataBean, so it can start the download
            // once permission is granted.
            val noticeDialogCallBack = NoticeDialogCallBack(activity, versionDataBean)
            NoticeDialog(activity, noticeDialogCallBack).init()!!.showDialog()
        } else {
            activity.downloadApk(versionDataBean.apk)
        }
    }
}
