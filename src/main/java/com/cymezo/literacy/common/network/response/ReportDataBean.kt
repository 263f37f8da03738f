/*
 * Report model with a grade, a learned count that defaults to 0, and a range.
 */
package com.cymezo.literacy.common.network.response

/**
 *@Package:          com.cymezo.literacy.common.network.response
 *@ClassName:       class ReportDataBean
 */
class ReportDataBean {
    var grade: String? = null
    var learn_num: Int? = 0
    var range: String? = null
}
