/*
 * Wraps an optional ScheduleBean together with a close time, a date string and two flags that
 * default to true.
 */
package com.cymezo.literacy.common.network.response

class ScheduleResponse : BaseResponse() {
    var data: ScheduleBean? = null
    var colseTime: Long = 0
    var dateTime: String? = null
    var isShowTask = true
    var isShowFailDialog = true
}
