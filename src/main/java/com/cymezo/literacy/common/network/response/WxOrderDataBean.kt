/*
 * Holds six nullable string fields, and only appid has a private setter, so callers can change the
 * other five but not appid.
 */
package com.cymezo.literacy.common.network.response

class WxOrderDataBean {

    var appid: String? = null
        private set
    var noncestr: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var sign: String? = null
    var timestamp: String? = null
}
