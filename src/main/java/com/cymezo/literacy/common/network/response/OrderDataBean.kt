/*
 * Holds only an order id string, null until set.
 */
package com.cymezo.literacy.common.network.response

class OrderDataBean {
    var order_id: String? = null
}
