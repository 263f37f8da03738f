/*
 * Wraps an optional VersionDataBean that outside code reads but cannot reassign.
 */
package com.cymezo.literacy.common.network.response

class VersionInfoResponse : BaseResponse() {
    var data: VersionDataBean? = null
        private set
}
