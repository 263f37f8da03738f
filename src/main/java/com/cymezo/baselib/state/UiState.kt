package com.cymezo.baselib.state

/**
 * A request's state for LiveData: status 1 loading, 2 failure, 3 network error, 5 data received.
 */
class UiState<T>(var status: Int = 0, var data: T? = null)
