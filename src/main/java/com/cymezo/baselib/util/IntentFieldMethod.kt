/*
 * Looks up the hidden mExtras field of Intent and the mMap field and unparcel method of the bundle
 * class through reflection, and makes all three accessible once, when the object is first used.
 */
package com.cymezo.baselib.util

import android.content.Intent
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import java.lang.reflect.Field
import java.lang.reflect.Method

object IntentFieldMethod {

    lateinit var mExtras: Field
    lateinit var mMap: Field
    lateinit var unparcel: Method

    init {
        try {
            val field = Intent::class.java.getDeclaredField("mExtras")
            mExtras = field  //Intent mExtras 属性
            // BaseBundle exists only from API 21, so older releases take the same two members from
            // Bundle itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val field2 = BaseBundle::class.java.getDeclaredField("mMap") //BaseBundle mMap 属性
                mMap = field2
                val fun2 = BaseBundle::class.java.getDeclaredMethod("unparcel") //BaseBundle unparcel方法
                unparcel = fun2
            } else {
                val field2 = Bundle::class.java.getDeclaredField("mMap") //Bundle mMap 属性
                mMap = field2
                val fun2 = Bundle::class.java.getDeclaredMethod("unparcel") //Bundle unparcel方法
                unparcel = fun2

            }
            mExtras.isAccessible = true
            mMap.isAccessible = true
            unparcel.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
