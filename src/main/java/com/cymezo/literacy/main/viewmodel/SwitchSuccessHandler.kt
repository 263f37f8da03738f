/*
 * Success callback that passes every received switch response to CacheUtil.setSwitch for caching.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.common.network.response.SwitchResponse
import com.cymezo.literacy.common.util.CacheUtil

object SwitchSuccessHandler : (SwitchResponse) -> Unit {
    override fun invoke(it: SwitchResponse) {
        CacheUtil.setSwitch(it)
    }
}
