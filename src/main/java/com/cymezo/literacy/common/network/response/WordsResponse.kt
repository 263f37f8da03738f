/*
 * Wraps an optional DataBean as data, with its setter private to this class.
 */
package com.cymezo.literacy.common.network.response

//字词list
class WordsResponse : BaseResponse() {
    var data: DataBean? = null
        private set
}
