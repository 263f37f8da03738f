/*
 * Base response that adds an is_popup flag, false by default.
 */
package com.cymezo.literacy.common.network.response

/**
 *@ClassName:       class PrivacyRespone
 */
class PrivacyRespone:BaseResponse() {
    var is_popup: Boolean = false
}
