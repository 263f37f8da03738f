/*
 * Base response carrying a nullable list of PurchaseDataBean entries.
 */
package com.cymezo.literacy.common.network.response

class PurchaseResponse : BaseResponse() {
    val data: ArrayList<PurchaseDataBean>? = null
}
