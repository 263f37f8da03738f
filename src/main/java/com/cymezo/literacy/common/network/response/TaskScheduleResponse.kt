/*
 * Wraps an optional TaskScheduleBean as publicly assignable data of this response.
 */
package com.cymezo.literacy.common.network.response

class TaskScheduleResponse : BaseResponse() {
    var data: TaskScheduleBean? = null
}
