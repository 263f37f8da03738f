/*
 * Keeps app-wide version info and device-class lookups as singleton state. loadVersionInfo fills
 * versionCode and versionName from the package manager, while the other members read the App
 * instance's resources or manifest meta-data fresh on each call.
 */
package com.cymezo.literacy.common.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import com.cymezo.literacy.App

object Configs {
    var versionCode = 0
    var versionName: String? = null
    /**
     * Returns the stored versionCode, so a failed lookup returns the previous value, which is 0
     * until a lookup succeeds.
     */
    fun loadVersionInfo(context: Context):Int {
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (info != null) {
                versionCode = info.versionCode
                versionName = info.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    fun getPadName(): String {
            if(isTabletDevice()){
                return "pad"
            }else{
                return "phone"
            }
        }

    fun isTabletDevice(): Boolean {
        // Infix and binds tighter than >=, so the masked size bucket is compared, and both large
        // and xlarge screens count as tablets.
        return App.instance.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun getOrigin(): String {
        val packageManager: PackageManager = App.instance.packageManager
        val metaDataKey: String = "UMENG_CHANNEL"
        val appInfo: ApplicationInfo = packageManager
            .getApplicationInfo(App.instance.packageName, PackageManager.GET_META_DATA)
        // Returns "" when the manifest meta-data has no UMENG_CHANNEL entry.
        return appInfo.metaData.getString(metaDataKey) ?: ""
    }

    /**
     * The getter re-reads the manifest on every access, and JvmName keeps its JVM getter from
     * clashing with getOrigin().
     */
    val origin: String @JvmName("originValue") get() = getOrigin()

}
