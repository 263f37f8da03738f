/*
 * Error-level logging of a string under the default tag baselib, plus a short toast helper.
 */
package com.cymezo.baselib.ext

import android.util.Log
import com.blankj.utilcode.util.ToastUtils

fun String.loge(tag: String = "baselib") {
    Log.e(tag, this)
}

/**
 * Short toast; may be called from any thread.
 */
fun toast(msg: String?) {
    ToastUtils.showShort(msg)
}
