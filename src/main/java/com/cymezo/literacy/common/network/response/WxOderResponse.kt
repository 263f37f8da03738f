/*
 * Wraps an optional WxOrderDataBean as data that outside callers can only read.
 */
package com.cymezo.literacy.common.network.response

class WxOderResponse : BaseResponse() {
    var data: WxOrderDataBean? = null
        private set
}
