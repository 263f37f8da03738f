/*
 * Throwable handler whose invoke is empty, discarding whatever error arrives.
 */
package com.cymezo.literacy.main.viewmodel

object ReviewErrorIgnore:(Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        // errors are ignored
    }
}
