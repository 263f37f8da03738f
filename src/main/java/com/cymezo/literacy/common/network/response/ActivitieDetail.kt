/*
 * Plain holder filled from a server answer. Every field is nullable and starts null.
 */
package com.cymezo.literacy.common.network.response

/**
 * One card an activity applies to: id matches PurchaseDataBean.id, icon is the card's badge,
 * shop the buy-button image.
 */
class ActivitieDetail {
    var id: Int? = null
    var name: String? = null
    var icon: String? = null
    var shop: String? = null
}
