/*
 * Wraps an optional UserAvatarBean whose data setter is private to the class.
 */
package com.cymezo.literacy.common.network.response

class UserAvatarResponse : BaseResponse() {

    var data: UserAvatarBean? = null
        private set
}
