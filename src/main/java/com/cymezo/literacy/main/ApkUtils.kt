package com.cymezo.literacy.main

import android.content.Context
import android.content.pm.PackageManager

object ApkUtils {
    /**
     * true when the package is installed on this device.
     */
    fun isAppInstalled(packageName: String, context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
