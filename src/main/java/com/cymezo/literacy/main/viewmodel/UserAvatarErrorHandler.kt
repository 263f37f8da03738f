/*
 * Error callback for the avatar request that silently ignores every failure.
 */
package com.cymezo.literacy.main.viewmodel

object UserAvatarErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}

}
