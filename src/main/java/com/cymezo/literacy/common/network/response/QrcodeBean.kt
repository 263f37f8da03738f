/*
 * Two nullable strings, a description and the image url, both null until filled.
 */
package com.cymezo.literacy.common.network.response

/**
 * The customer-service QR code: qr_code is the image url.
 */
class QrcodeBean {
    var description: String? = null
    var qr_code: String? = null
}
