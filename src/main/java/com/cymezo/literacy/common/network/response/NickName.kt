/*
 * Serializable holder for a single read-only nickname string.
 */
package com.cymezo.literacy.common.network.response

import java.io.Serializable

/**
 *@ClassName:       class NickName
 */
class NickName : Serializable {
    val nickname: String? = null
}
