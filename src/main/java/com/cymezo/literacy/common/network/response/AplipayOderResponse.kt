/*
 * Base response carrying one nullable string as its data.
 */
package com.cymezo.literacy.common.network.response

class AplipayOderResponse :BaseResponse() {
    val data: String? = null
}
