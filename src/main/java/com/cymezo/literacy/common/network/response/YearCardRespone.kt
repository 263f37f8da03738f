/*
 * Wraps an optional YearCardBean as publicly assignable data that starts as null.
 */
package com.cymezo.literacy.common.network.response

/**
* 年卡bean
*/

class YearCardRespone:BaseResponse(){
    var data:YearCardBean?=null
}
