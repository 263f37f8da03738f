/*
 * Carries an audio string, an integer state and the client's send time as a Long.
 */
package com.cymezo.literacy.common.network.response

class SendReciteWebsocketEntity {
    var audio: String = ""
    var state = 0
    var client_send_time:Long = 0
}
