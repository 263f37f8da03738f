package com.cymezo.literacy.main.viewmodel

/**
 * Errors are swallowed, so a failed device post never reaches the user.
 */
private val postDeviceFailure: (Throwable) -> Unit = {

}
