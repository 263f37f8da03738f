/*
 * Subclasses add their payload fields. code stays 0 and msg null until the answer is parsed.
 */
package com.cymezo.literacy.common.network.response

/**
 * Envelope of every answer: code 200 ok, 401 session expired, 410/411 unknown user, 413 study out
 * of order, 416 membership needed; msg is the server's text for it.
 */
open class BaseResponse {
    var code: Int = 0
    var msg: String? = null
}
