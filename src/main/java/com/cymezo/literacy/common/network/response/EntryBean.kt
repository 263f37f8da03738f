/*
 * Serializable entry model whose icon is a Java field that is also returned by getIcon().
 */
package com.cymezo.literacy.common.network.response

import java.io.Serializable

/**
 *@ClassName:       class EntryBean
 *@Description: 入口bean
 */
class EntryBean : Serializable {
    @JvmField var icon: String? = null
    var expire_time: Long? = null

    fun getIcon() = icon
}
