package com.cymezo.literacy.common.network.response

/**
 *@Package:          com.cymezo.literacy.common.network.response
 *@ClassName:       class ImageLinkRespone
 */
class ImageLinkRespone : BaseResponse(){
    /**
     * Null when the response has no data.
     */
    val data: ImageLinkDataBean? = null
}
