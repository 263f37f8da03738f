/*
 * Word-list payload with learning counts; the defaults are 10 free words, 1580 total and 1580
 * unlearned.
 */
package com.cymezo.literacy.common.network.response

class DataBean {
    var flag:Int = 0
    var free_words_num = 10
    var total_words_num = 1580
    var unlearned_num = 1580
    var has_learn_num:Int = 0
    var words: ArrayList<WordsBean>? = null
}
