/*
 * Holds one ApiService built lazily from NetworkApi with Config.BASE_URL, created under a lock on
 * first access and reused afterwards.
 */
package com.cymezo.literacy.common.network

import com.cymezo.literacy.Config

class HttpRequestManger {
    companion object {

        val instance: HttpRequestManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpRequestManger()
        }

        /**
         * Renames the getter so it does not clash with getApiService below.
         */
        @get:JvmName("apiService")
        val apiService: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi.instance
                .getApi(ApiService::class.java, Config.BASE_URL)
        }

        fun getApiService(): ApiService = apiService
    }
}
