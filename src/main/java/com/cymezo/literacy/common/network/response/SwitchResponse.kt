/*
 * Holds two integer switches: parental_control starts at 0 and skipping_popup starts at 1.
 */
package com.cymezo.literacy.common.network.response

/**
 * 开关
 */
class SwitchResponse : BaseResponse() {
    /**
     * 家长模式
     */
    var parental_control = 0
    var skipping_popup = 1
}
