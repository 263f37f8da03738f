/*
 * Whatever status ColoseStudyDialog reports on cancel, the reViewLin image is hidden by setting it
 * to GONE.
 */
package com.cymezo.literacy.main

import android.view.View
import android.widget.ImageView
import com.cymezo.literacy.R
import com.cymezo.literacy.dialog.ColoseStudyDialog

class StudyCloseCallBack(private val activity: MainActivity) : ColoseStudyDialog.CallBack {
    override fun onCancel(status: Int) {
        activity.findViewById<ImageView>(R.id.reViewLin).visibility = View.GONE
    }
}
