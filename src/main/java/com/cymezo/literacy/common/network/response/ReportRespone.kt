/*
 * Extends BaseResponse, so code and msg come along. data holds ReportDataBean rows and may be
 * null.
 */
package com.cymezo.literacy.common.network.response

/**
 * Literacy report: learned count per grade, the date and the child's name. type is set by the
 * client to tell which request the answer belongs to.
 */
class ReportRespone : BaseResponse() {
    var data: ArrayList<ReportDataBean>? = null
    var date: String? = null
    var name: String? = null
    var type: Int? = null
}
