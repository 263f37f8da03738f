/*
 * Extends BaseResponse with a state, a task id and a list of CorrectBeen results, one per
 * paragraph.
 */
package com.cymezo.literacy.study.bean

import com.cymezo.literacy.common.network.response.BaseResponse
import java.util.ArrayList

class ReciteBean : BaseResponse() {
    var state: String? = null
    var task_id: String? = null
    var result: ArrayList<CorrectBeen>? = null
}
