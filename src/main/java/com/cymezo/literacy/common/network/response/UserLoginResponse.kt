/*
 * Wraps an optional LoginBean as data that callers outside the class can only read.
 */
package com.cymezo.literacy.common.network.response

class UserLoginResponse : BaseResponse() {

    var data: LoginBean? = null
        private set
}
