/*
 * Parameterless action that does nothing except delegate to APKUtil.noWifi when invoked.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.user.util.APKUtil

object UserIdNoWifiAction : () -> Unit {
    override fun invoke() {
        APKUtil.noWifi()
    }
}
