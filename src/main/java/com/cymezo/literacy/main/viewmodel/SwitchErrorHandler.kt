/*
 * Error callback for the switch request that silently ignores every failure.
 */
package com.cymezo.literacy.main.viewmodel

object SwitchErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
