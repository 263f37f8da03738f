/*
 * Holds a nullable icon URL and a nullable download URL.
 */
package com.cymezo.literacy.user.bean

class ProductBean (
        var iconUrl:String?,
        var downloadUrl:String?
)
