/*
 * Serializable holder of an avatar string that outside code can only read.
 */
package com.cymezo.literacy.common.network.response

import java.io.Serializable

class UserAvatarBean : Serializable {

    var avatar: String? = null
        private set
}
