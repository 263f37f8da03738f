/*
 * Callback that receives each recorded PCM buffer with its start and end offsets.
 */
package com.cymezo.literacy.study.util

/**
 * 收集字节数据
 */
interface RecordStreamListener {
    fun recordOfByte(data: ByteArray, begin: Int, end: Int)
}
