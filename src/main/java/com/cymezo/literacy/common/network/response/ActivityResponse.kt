package com.cymezo.literacy.common.network.response

class ActivityResponse : BaseResponse() {
    var data: ArrayList<ActivityBean>? = null
    /**
     * Zero when the response omits the field.
     */
    var isPlay: Int = 0

    /** The same value as isPlay, under the name UserSubBuyViewModel writes. */
    var play: Int
        get() = isPlay
        @JvmName("setPlayValue") set(value) {
            isPlay = value
        }
}
