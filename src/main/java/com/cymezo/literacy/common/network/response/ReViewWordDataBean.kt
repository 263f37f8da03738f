/*
 * Serializable review-word model. The text and media fields default to empty strings rather than
 * null, the word lists stay null until set, and combine_words is read-only.
 */
package com.cymezo.literacy.common.network.response

import java.io.Serializable

/**
 *@Package:          com.cymezo.literacy.common.network.response
 *@ClassName:       class ReViewWordDataBean
 */
class ReViewWordDataBean : Serializable{
     var word: String = ""
     var word_image: String = ""
     var new_word_image:String = ""
     var word_audio: String = ""
     var word_video: String = ""
     var new_combine_words: ArrayList<String>? = null
     val combine_words: ArrayList<String>? = null
     var similar_words: ArrayList<String>? = null

}
