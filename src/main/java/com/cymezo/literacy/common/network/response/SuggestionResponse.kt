/*
 * Exposes an optional SuggestionLabelsBean that callers can read but not assign.
 */
package com.cymezo.literacy.common.network.response

class SuggestionResponse : BaseResponse() {

    var data: SuggestionLabelsBean? = null
        private set
}
