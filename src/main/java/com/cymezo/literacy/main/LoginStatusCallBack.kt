/*
 * Maps a SYLoginUtil status to a main-screen action: 1 shows the quick-login dialog, 3 posts a
 * one-key login, and other values do nothing.
 */
package com.cymezo.literacy.main

import com.cymezo.literacy.user.util.SYLoginUtil

class LoginStatusCallBack(private val activity: MainActivity) : SYLoginUtil.CallBack {
    override fun callBack(status: Int) {
        when (status) {
            1 -> {
                activity.quickLoginDialog()
            }
            3 -> {
                activity.mViewModel.postOneKeyLogin(1)
            }
        }
    }
}
