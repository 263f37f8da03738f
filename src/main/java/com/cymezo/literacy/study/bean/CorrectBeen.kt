/*
 * Holds a paragraph number, defaulting to -1, with its correct and incorrect index lists;
 * serializable whole.
 */
package com.cymezo.literacy.study.bean

import java.io.Serializable
import java.util.ArrayList

class CorrectBeen : Serializable {
    var paragraph: Int? = -1
    var correct_index: ArrayList<Int>? = null
    var incorrect_index: ArrayList<Int>? = null
}
