/*
 * Wraps an optional NickName as data, readable but not assignable from outside.
 */
package com.cymezo.literacy.common.network.response

class UserNicknameResponse : BaseResponse() {

    var data: NickName? = null
        private set
}
