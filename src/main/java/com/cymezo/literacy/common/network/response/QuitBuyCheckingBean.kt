/*
 * Holds a nullable is_feedback flag that starts out false.
 */
package com.cymezo.literacy.common.network.response

/**
 *@ClassName:       class QuitBuyCheckingBean
 */
class QuitBuyCheckingBean{
    var is_feedback: Boolean? = false
}
