package com.cymezo.literacy.common.network.response

/**
 *@Package:          com.cymezo.literacy.common.network.response
 *@ClassName:       class ReViewWordResponse
 */
class ReViewWordResponse : BaseResponse(){
    /**
     * Null when the response has no list.
     */
    val data:ArrayList<ReViewWordDataBean>? = null
}
