/*
 * Serializable login result. Token, membership and expiry are read-only vals in Kotlin, while
 * disable_sms is a Java field with an explicit setter.
 */
package com.cymezo.literacy.common.network.response

import java.io.Serializable

class LoginBean : Serializable {
    var phone: String? = null
    var member_type: String? = null
    val is_member: Boolean = false
    val has_purchase: Boolean = false
    val token: String? = null
    var name: String? = null
    val expire_time:String? = null
    var is_skip:Boolean = false
    @JvmField var disable_sms = false

    fun setDisable_sms(value: Boolean) {
        disable_sms = value
    }
}
