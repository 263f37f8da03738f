/*
 * Splits a list into consecutive chunks of a fixed size, and the last chunk holds any remainder.
 */
package com.cymezo.literacy.common.util

object ListUtil {

    fun <T> averageAssignFixLength(
        source: List<T>?,
        splitItemNum: Int
    ): List<List<T>> {
        val result: MutableList<List<T>> = ArrayList()
        // A null or empty source, or a non-positive size, yields an empty result instead of
        // throwing.
        if (source.isNullOrEmpty() || splitItemNum <= 0) return result
        if (source.size <= splitItemNum) {
            // The source itself is added as the single chunk.
            result.add(source)
        } else {
            // This is ceiling division: 10 items with size 3 give 4 chunks.
            val splitNum: Int =
                if (source.size % splitItemNum == 0) source.size / splitItemNum else source.size / splitItemNum + 1
            for (i in 0 until splitNum) {
                result.add(
                    if (i < splitNum - 1) source.subList(i * splitItemNum, (i + 1) * splitItemNum) else source.subList(
                        i * splitItemNum,
                        source.size
                    ) /*表示把list第i*splitItemNum个元素到第(i+1)*splitItemNum个元素取出来*/
                )
            }
        }
        return result
    }

}
