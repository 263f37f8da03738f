/*
 * Holds the word list of one road as a data holder.
 */
package com.cymezo.literacy.main

import com.cymezo.literacy.common.network.response.WordsBean

class RoadBean(
        var wordsBean: List<WordsBean>
)
