/*
 * Handles a privileges response by its code: 200 caches it in CacheUtil, 401 resets data for
 * relogin.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.response.PrivilegesRespone
import com.cymezo.literacy.common.util.CacheUtil

object PrivilegesHandler:(PrivilegesRespone) -> Unit {
    override fun invoke(it: PrivilegesRespone) {
        // Any other code does nothing.
        if (200 == it.code) {
            CacheUtil.setPrivilege(it)
        } else if (401 == it.code) {
            CacheUtil.resetDataWhenRelogin()
        }
    }
}
