/*
 * Serializable pair of an expiry time as a Long and a learned count, both starting at zero.
 */
package com.cymezo.literacy.common.network.response

import java.io.Serializable

class ScheduleBean: Serializable {
        var expire_time = 0L//    到期时间
        var learned_num = 0
}
