/*
 * original and discount are separate PriceDataBean values. Colours and backgrounds are kept as
 * strings, and every field may be null.
 */
package com.cymezo.literacy.common.network.response

/**
 * One membership card of the buy page (see CacheUtil.DEFAULT_PURCHASE_DATA).
 */
class PurchaseDataBean {
    var id: Int? = null
    var name: String? = null
    var product_type: String? = null
    var description: String? = null
    var description_color: String? = null
    var default_background: String? = null
    var selected_background: String? = null
    var original: PriceDataBean? = null
    var discount: PriceDataBean? = null
}
