/*
 * Base response whose data is a nullable array of PrivilegesBean.
 */
package com.cymezo.literacy.common.network.response

/**
 *@ClassName:       class PrivilegesRespone
 */
class PrivilegesRespone : BaseResponse(){
    var data: Array<PrivilegesBean>? = null
}
