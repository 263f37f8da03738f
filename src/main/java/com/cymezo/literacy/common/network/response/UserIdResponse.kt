/*
 * Wraps an optional UserIdBean, and only code inside the class can assign data.
 */
package com.cymezo.literacy.common.network.response

class UserIdResponse : BaseResponse() {

    var data: UserIdBean? = null
        private set
}
