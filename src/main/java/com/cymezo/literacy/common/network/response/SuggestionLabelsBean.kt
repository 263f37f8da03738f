/*
 * Groups an optional list of label strings with optional free-text content.
 */
package com.cymezo.literacy.common.network.response

import java.util.ArrayList

class SuggestionLabelsBean {
    var labels: ArrayList<String>? = null
    var content: String? = null
}
