/*
 * Reads and writes boolean flags in the private preferences file literacy_sp, opened through the
 * application context.
 */
package com.cymezo.literacy

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * Small SharedPreferences store for flags kept outside MMKV (e.g. the privacy consent "xx").
 */
object SpUtil {
    private val sp: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("literacy_sp", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean = false): Boolean = sp.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        // apply saves in the background, but the in-memory value, and so getBoolean, changes at
        // once.
        sp.edit().putBoolean(key, value).apply()
    }
}
