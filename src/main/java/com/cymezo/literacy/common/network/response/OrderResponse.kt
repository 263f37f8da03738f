package com.cymezo.literacy.common.network.response

/**
 *@ClassName:       class OrderResponse
 *@Description: 订单响应
 */
class OrderResponse :BaseResponse(){
    /**
     * Null when the response has no data.
     */
    val data: OrderDataBean? = null
}
