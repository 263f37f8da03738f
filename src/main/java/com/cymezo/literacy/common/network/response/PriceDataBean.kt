/*
 * Price model with an integer price plus default and selected price strings.
 */
package com.cymezo.literacy.common.network.response

/**
 *@ClassName:       class PriceDataBean
 */
class PriceDataBean{
    var price:Int = 0
    var default_price:String?=null
    var selected_price:String?=null
}
