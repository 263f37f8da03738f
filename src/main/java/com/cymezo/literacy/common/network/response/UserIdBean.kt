/*
 * Serializable holder of a nullable user_id string with a private setter.
 */
package com.cymezo.literacy.common.network.response

import java.io.Serializable

class UserIdBean : Serializable {

    var user_id: String? = null
        private set
}
