/*
 * Extends BaseResponse. title, description and page are nullable strings.
 */
package com.cymezo.literacy.common.network.response

/**
 * Share settings: the web page shared to WeChat with its title and description.
 */
class ShareResponse : BaseResponse() {
    var title: String? = null
    var description: String? = null
    var page: String? = null
}
