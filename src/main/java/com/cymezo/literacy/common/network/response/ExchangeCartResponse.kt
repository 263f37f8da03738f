/*
 * Base response carrying an optional ExchangeCartBean as its data.
 */
package com.cymezo.literacy.common.network.response

/**
 *@ClassName:       class ExchangeCartResponse
 */
class ExchangeCartResponse :BaseResponse(){
    val data : ExchangeCartBean? = null
}
