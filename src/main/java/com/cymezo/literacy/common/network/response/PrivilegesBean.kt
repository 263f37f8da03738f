/*
 * Both fields are nullable strings, null when absent from the answer.
 */
package com.cymezo.literacy.common.network.response

/**
 * One row of the login screens' privileges list: text and an optional tag image url.
 */
class PrivilegesBean {
    var description: String? = null
    var tag: String? = null
}
