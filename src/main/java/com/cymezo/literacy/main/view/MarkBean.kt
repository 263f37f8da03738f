/*
 * Mutable holder pairing a position with an index, with data-class equality and copy.
 */
package com.cymezo.literacy.main.view

data class MarkBean(
    var position: Int,
    var index: Int
)
