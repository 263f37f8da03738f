package com.cymezo.literacy.common.network.response

class ActivityResponse : BaseResponse() {
    var data: ArrayList<ActivityBean>? = null
    /**
     * Zero when the response omits the field.
     */
    var isPlay: Int = 0
}
