/*
 * Sets the one-key login page theme from SYLoginUtil.getCConfig, built on the application context
 * rather than the given context, then opens the login page with the same callback.
 */
package com.cymezo.literacy.user.util

import android.content.Context
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.cymezo.literacy.App

class SYLogin {


    /**
     * 一键登录界面第三方自定义
     */
    fun goSYLogin(
        context: Context,
        callback: SYLoginUtil.CallBack? = null
    ) {
        OneKeyLoginManager.getInstance().setAuthThemeConfig(
            SYLoginUtil.getCConfig( App.instance as Context,callback),
            null
        )
        SYLoginUtil.openLoginActivity(null, callback)
    }

}
