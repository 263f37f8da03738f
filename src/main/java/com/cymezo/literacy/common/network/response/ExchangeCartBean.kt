/*
 * Nullable string fields, left null when the answer lacks them.
 */
package com.cymezo.literacy.common.network.response

/**
 * A redeem code's card type, state and validity, as shown by ExchangeCartDialog.
 */
class ExchangeCartBean {
    var type: String? = null
    var state: String? = null
    var validity: String? = null
}
