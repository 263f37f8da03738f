/*
 * Base response carrying an optional QrcodeBean as its data.
 */
package com.cymezo.literacy.common.network.response

/**
 *@ClassName:       class QrcodeResponse
 */
class QrcodeResponse : BaseResponse() {
    var data: QrcodeBean? = null
}
