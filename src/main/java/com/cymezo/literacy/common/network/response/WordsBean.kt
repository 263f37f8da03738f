package com.cymezo.literacy.common.network.response

import java.io.Serializable

/**
 * Open, so subclasses inherit these fields and remain Serializable.
 */
open class WordsBean : Serializable {
    var id = 0
    var is_learn = false
    var grade = ""
    var volume = ""
    var text = ""
    var state = 0
    var word = ""
    var useid = ""
    /** Audio of the character and of its word, when the app has them (not sent by the server). */
    var read_audio: ByteArray? = null
    var word_audio: ByteArray? = null
}
