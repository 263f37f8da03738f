/*
 * Links a word and its id to an image; wordId defaults to 0 and pos to -1.
 */
package com.cymezo.literacy.common.network.response

/**
 *@Package:          com.cymezo.literacy.common.network.response
 *@ClassName:       class ImageLinkDataBean
 */
class ImageLinkDataBean {
    var word: String? = null
    var wordId: Int? = 0
    var new_word_image: String? = null
    var pos:Int? = -1
}
