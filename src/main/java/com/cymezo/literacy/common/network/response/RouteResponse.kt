/*
 * Holds two integer settings, type and route, both starting at zero.
 */
package com.cymezo.literacy.common.network.response

//电话设备来电配置
class RouteResponse : BaseResponse(){
    var type
            = 0
    var route
            = 0
}
