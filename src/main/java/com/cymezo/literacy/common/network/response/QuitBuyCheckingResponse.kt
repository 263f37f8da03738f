/*
 * Base response that wraps an optional QuitBuyCheckingBean.
 */
package com.cymezo.literacy.common.network.response

class QuitBuyCheckingResponse : BaseResponse() {
    val data: QuitBuyCheckingBean? = null

}
