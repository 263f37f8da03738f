/*
 * No-argument callback object that delegates to APKUtil.noWifi when invoked.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.user.util.APKUtil

object AcNoWifi:()->Unit{
    override fun invoke() {
        APKUtil.noWifi()
    }
}
