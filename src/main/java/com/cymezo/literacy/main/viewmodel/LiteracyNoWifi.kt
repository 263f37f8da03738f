/*
 * No-argument callback object whose invoke only calls APKUtil.noWifi.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.user.util.APKUtil

object LiteracyNoWifi: () -> Unit{
    override fun invoke() {
        APKUtil.noWifi()
    }
}
