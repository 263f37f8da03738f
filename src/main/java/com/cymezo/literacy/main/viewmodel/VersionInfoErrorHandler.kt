/*
 * Error callback for the version request that silently ignores every failure.
 */
package com.cymezo.literacy.main.viewmodel

object VersionInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}

}
