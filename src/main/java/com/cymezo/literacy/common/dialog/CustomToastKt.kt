/*
 * Shows a CustomToast through XPopup with no status or navigation bar and a transparent navigation
 * bar colour, then dismisses it after 2_000 ms.
 */
@file:JvmName("CustomToastKt")

package com.cymezo.literacy.common.dialog

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.XPopup

fun Context.toast(msg: String) {
    XPopup.Builder(this)
        .hasNavigationBar(false)
        .hasStatusBar(false)
        .navigationBarColor(Color.parseColor("#00000000"))
        .autoDismiss(true)
        .asCustom(
            CustomToast(this, msg)
        ).show().delayDismiss(2_000L)
}
