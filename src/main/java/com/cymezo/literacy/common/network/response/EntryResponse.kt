package com.cymezo.literacy.common.network.response

/**
 *@ClassName:       class EntryResponse
 *@Description: 入口响应
 */
class EntryResponse : BaseResponse() {
    /**
     * Null when the response has no data.
     */
    var data: EntryBean? = null
}
