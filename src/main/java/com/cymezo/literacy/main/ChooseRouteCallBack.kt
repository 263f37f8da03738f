/*
 * Guards the route chooser behind a check: an XPopup with no status or navigation bar and a
 * transparent navigation bar hosts a VerificationDialog, whose result goes to
 * ChooseRouteVerificationCallBack.
 */
package com.cymezo.literacy.main

import android.graphics.Color
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.user.dialog.VerificationDialog
import com.lxj.xpopup.XPopup

class ChooseRouteCallBack(private val activity: MainActivity) : MainManger.CallBack {
    override fun onCallBack() {
        // isDestroyOnDismiss frees the popup when it closes, so each click builds a new dialog and
        // a new callback.
        XPopup.Builder(activity)
            .hasNavigationBar(false)
            .hasStatusBar(false)
            .navigationBarColor(Color.parseColor("#00000000"))
            .isDestroyOnDismiss(true)
            .hasNavigationBar(false)
            .hasStatusBar(false)
            .navigationBarColor(Color.parseColor("#00000000"))
            .asCustom(
                VerificationDialog(
                    activity,
                    ChooseRouteVerificationCallBack(activity)
                )
            ).show()
    }
}
