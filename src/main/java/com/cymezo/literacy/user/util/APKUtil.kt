/*
 * Static helpers for an Android app: they track open activities, query device and app state
 * (network, installed packages, foreground status, screen and bar sizes, version and device
 * identifiers), and adjust system UI and the soft keyboard. Most helpers read global state through
 * Utils.getApp() or a passed Context and keep nothing between calls. The exceptions are the shared
 * activity list, the landscape flag read by getGuideWidth and the typeface cached in PxUtils. Some
 * helpers also write flags or schedule work on other objects: isNetworkConnected sets
 * MainManger.mainClick, and copyContentToClipboard posts to CouponsManger.timeHandler.
 */
package com.cymezo.literacy.user.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.cymezo.literacy.R
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.main.util.WechatShareManager
import com.cymezo.literacy.main.view.CouponsManger
import com.cymezo.literacy.main.view.MainManger
import com.cymezo.literacy.study.util.ExoPlayerHelperV2
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.umeng.commonsdk.statistics.common.DeviceConfig
import com.yw.ywlibrary.util.PxUtils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException

import org.json.JSONException
import org.json.JSONObject

/**
 * The class body holds the ShareToMarket callback, the companion's static helpers and one private
 * instance method; callers reach the companion members without creating an instance.
 */
@SuppressLint("HardwareIds")
class APKUtil {
    /**
     * Callback for chooseMarket, which calls onOtherMarketSuccess when a market app can handle the
     * intent and onFailed when none can; chooseMarket never calls onQQMarketSuccess.
     */
    interface ShareToMarket {
        /**
         * 选择QQ应用市场
         **/
        fun onQQMarketSuccess()


        /**
         * 选择其他markey
         */
        fun onOtherMarketSuccess()

        /**
         * Called when no installed activity resolves the market intent.
         */
        fun onFailed()
    }


    companion object {
        /**
         * Defaults to true and is read only by getGuideWidth here, so callers must reset it when
         * the orientation changes.
         */
        var isOrientationLandscape = true
        /**
         * Shared, process-wide list of activities kept by addActivitys and removeActivitys; it is
         * declared nullable, and fishActivitys uses !! on it, so assigning null makes that method
         * throw.
         */
        var activitys: ArrayList<Activity>? = arrayListOf()
        /**
         * Inside the companion object, this is the companion, so TAG is the companion's class
         * name, ending in "$Companion".
         */
        var TAG = this.javaClass.name


        fun addActivitys(activity: Activity) {
            activitys?.add(activity)
        }

        fun removeActivitys(activity: Activity) {
            activitys?.remove(activity)
        }


        /**
         * Finishes every tracked activity whose toString contains "TestActivity", but only when
         * the passed activity's toString contains it too; for any other activity nothing is
         * finished.
         */
        fun fishActivitys(activity: Activity) {
            Log.e("APKUtil", activity.toString())
            // Iterates over a copy because removing from activitys inside forEach over the same
            // list would throw ConcurrentModificationException.
            val activitys2 = ArrayList<Activity>()
            activitys2.addAll(activitys!!)
            if (activity.toString().contains("TestActivity")) {
                activitys2.forEach {
                    if (it.toString().contains("TestActivity")) {
                        it.finish()
                        activitys!!.remove(it)
                    }
                }
            }
        }


        /**
         * 上传神策数据
         *
         * @param type 模块
         * @param name 页面描述
         */
        fun trackSensorsDataAPI(type: String, name: String) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("type", type)
                jsonObject.put("name", name)
                // Sends one event named "BURIED_POINT_CLICK" to the Sensors Data analytics SDK,
                // with the module and page description as its two properties.
                SensorsDataAPI.sharedInstance().track("BURIED_POINT_CLICK", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }


        /**
         * 通过反射的方式获取当前通知栏权限是否打开
         */

        private fun isNotificationEnabled(context: Context): Boolean {
            val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val appInfo = context.applicationInfo
            val pkg = context.applicationContext.packageName
            val uid = appInfo.uid
            var appOpsClass: Class<*>? = null
            try {
                // Reaches checkOpNoThrow and the OP_POST_NOTIFICATION constant by reflection; any
                // of the caught reflection failures falls through to false, as does a mode other
                // than MODE_ALLOWED.
                appOpsClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsClass!!.getMethod(
                    "checkOpNoThrow", Integer.TYPE, Integer.TYPE, String::class.java
                )
                val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
                // The field is static, so the receiver argument passed to get is ignored.
                val value = opPostNotificationValue.get(Int::class.java) as Int
                val a = checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) as Int == AppOpsManager.MODE_ALLOWED
                if(a){
                    return true
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            return false
        }


        /**
         * 判断是否安装app
         *
         * @param context Context
         * @return true 已安装, false 未安装
         */
        //    获取已经安装的应用包名
        fun isInstallAPP(context: Context, status: Int): Boolean {
            var isInstall = false
            var PackageName = ""
            // Status 1 to 4 each select a fixed package name, and any other status falls back to
            // the same package as status 1, so an unknown code never yields false for lack of a
            // name.
            when (status) {
                1 -> {
                    // 微信
                    PackageName = "com.tencent.mm"
                }
                2 -> {
                    // 微博
                    PackageName = "com.sina.weibo"
                }
                3 -> {
                    // 支付宝
                    PackageName = "com.eg.android.AlipayGphone"
                }
                4 -> {
                    // QQ
                    PackageName = "com.tencent.mobileqq"
                }
                else->{
                    PackageName="com.tencent.mm"

                }
            }

            // Lists every installed package visible to this app and scans it linearly for an exact
            // package-name match.
            val packageInfos: List<PackageInfo> = context.packageManager.getInstalledPackages(0)
            // 判断系统中是否存在指定应用的包名
            for (index in packageInfos.indices) {
                if (packageInfos[index].packageName == PackageName) {
                    isInstall = true
                    break
                }
            }
            return isInstall
        }

        /**
         * 判断是否安装应用市场软件
         *
         * @param context     上下文
         * @param apkMarket   目标软件包名
         * @return 是否安装
         */
        private fun isQQMarketInstall(context: Context, apkMarket: String?): Boolean {
            // Collects all installed package names and keeps those equal to apkMarket; a null
            // apkMarket matches nothing, so the result is false.
            val packageInfo = context.packageManager.getInstalledPackages(0)
            val listPackageName: MutableList<String> = ArrayList()
            for (i in packageInfo.indices) {
                listPackageName.add(packageInfo[i].packageName)
            }
            val markerPackage = listPackageName.filter { item -> item == apkMarket }
            if (!markerPackage.isNullOrEmpty()) {
                return true
            }
            return false
        }

        fun chooseMarket(context: Context, listener: ShareToMarket?, packageName: String) {
            //market://details?id=apk包名
            val uri = Uri.parse("market://details?id=$packageName") //pass package name of app
            val i = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets the intent start from a non-Activity context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // resolveActivity returns null when no app handles the URI, which routes to onFailed
            // instead of letting startActivity throw.
            if (i.resolveActivity(context.packageManager) != null) {
                // The listener is notified before the chooser starts, not after the user picks a
                // store.
                listener?.onOtherMarketSuccess()
                //使用chooser，由用户来选择跳转的app市场
                val chooser = Intent.createChooser(i, "请选择要查看的市场软件")
                context.startActivity(chooser)
            } else {
                listener?.onFailed()
            }
        }

        // 显示虚拟键盘
        fun showInput(et: EditText, activity: Activity) {
            // The view is focused first because the input method attaches to the focused view
            // before showSoftInput can show the keyboard.
            et.requestFocus()
            val imm = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(et, InputMethodManager.SHOW_FORCED)
        }

        /**
         * 判断App是否在前台
         *
         * @param context 上下文
         * @return true 前台, false 后台
         */
        fun isAppOnForeground(context: Context): Boolean {
            val packageName = context.packageName
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Checks whether the app's main process is currently at foreground importance.
            val processes = activityManager.runningAppProcesses ?: return false
            for (process in processes) {
                // Only the process named exactly after the package counts, so secondary processes
                // with a ":suffix" name never make this true.
                if (process.processName == packageName &&
                    process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true
                }
            }
            return false
        }

        // 隐藏虚拟键盘
        fun hideInput(activity: Activity) {
            val imm = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // peekDecorView returns the existing decor view without creating one, and its window
            // token identifies the window whose keyboard is hidden.
            val v = activity.window.peekDecorView()
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }

        fun hideInput(quitBuyFontEd: EditText) {
            val imm =
                quitBuyFontEd.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly; clearing
            // focus afterwards stops the field from asking for it again.
            imm.hideSoftInputFromWindow(
                quitBuyFontEd.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
            quitBuyFontEd.clearFocus()
        }

        fun isTabletDevice(context: Context): Boolean {
            // Masks out the size bits of screenLayout; for example SCREENLAYOUT_SIZE_XLARGE (4)
            // and LARGE (3) pass, while NORMAL (2) does not.
            return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        fun getNavigationBarHeight(): Int {
            val result = 0
            // Returns the system navigation_bar_height dimension in pixels only when hasNavBar
            // says a bar exists and the resource id is found; otherwise 0.
            if (hasNavBar(Utils.getApp())) {
                val res = Utils.getApp().resources
                val resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android")
                return if (resourceId > 0) {
                    res.getDimensionPixelSize(resourceId)
                } else result
            }

            return result
        }

        fun getGuideWidth():Int{
            // Uses the status bar height, not the navigation bar height, minus 5 pixels, and only
            // while isOrientationLandscape is set and a navigation bar exists; for example a 72 px
            // status bar gives 67.
            if(isOrientationLandscape&&hasNavBar(Utils.getApp())){
                return getStatusBarHeight()-5
            }else{
                return 0
            }
        }



        fun showNavBar(activity: Activity) {

            // API 12 to 18 take the first branch and API 19 and up the second; API 11 and below
            // change nothing.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                val v = activity.window.decorView
                v.systemUiVisibility = View.VISIBLE
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                val decorView = activity.window.decorView

                if (Build.VERSION.SDK_INT >= 21) {
                    // Window.setNavigationBarColor exists only from API 21, hence the nested check
                    // inside the API 19 branch.
                    activity.window.navigationBarColor = Color.parseColor("#ffffffff")
                }
                // Replaces all previous visibility flags with these two, so flags such as
                // HIDE_NAVIGATION set earlier by hilddenNarBar are cleared and the navigation bar
                // comes back.
                val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_FULLSCREEN
                decorView.systemUiVisibility = uiOptions
            }
        }


        /**
         * 隐藏虚拟按键，并且全屏
         */
        fun hilddenNarBar(activity: Activity) {
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                val v = activity.window.decorView
                v.systemUiVisibility = View.GONE
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                val decorView = activity.window.decorView
                // IMMERSIVE_STICKY keeps both bars hidden after the user swipes them in briefly,
                // instead of clearing the hide flags.
                val uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                decorView.systemUiVisibility = uiOptions
            }
        }

        fun hasNavBar(context: Context): Boolean {
            val res = context.resources
            // Reads the framework's config_showNavigationBar boolean; an id of 0 means the
            // resource is absent and the menu-key fallback is used.
            val resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android")
            return if (resourceId != 0) {
                val hasNav = res.getBoolean(resourceId)
                // check override flag
                val navBarOverride = getNavBarOverride()
                // The system property overrides the resource: "1" forces no navigation bar, "0"
                // forces one, and null or any other value keeps the resource value.
                if ("1" == navBarOverride) false else if ("0" == navBarOverride) true else hasNav
            } else { // fallback
                // A device without a permanent hardware menu key is assumed to show an on-screen
                // navigation bar.
                !ViewConfiguration.get(context).hasPermanentMenuKey()
            }
        }


        @SuppressLint("PrivateApi")
        private fun getNavBarOverride(): String? {
            var navBarOverride: String? = null
            if (Build.VERSION.SDK_INT >= 19) {
                try {
                    // SystemProperties is a hidden framework class, so it is reached by
                    // reflection; any Throwable leaves the result null, which hasNavBar treats as
                    // no override.
                    val c = Class.forName("android.os.SystemProperties")
                    val m = c.getDeclaredMethod("get", String::class.java)
                    m.isAccessible = true
                    navBarOverride = m.invoke(null, "qemu.hw.mainkeys") as String?
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

            }
            return navBarOverride
        }

        /**
         * 全屏沉浸式状态栏
         *
         * @param view
         */
        fun fullScreenImmersive(view: View) {
            if (Build.VERSION.SDK_INT >= 19) {
                // Combines layout flags that let content draw under the bars with hide flags for
                // both bars, and IMMERSIVE_STICKY so they stay hidden after a swipe.
                val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or  View.SYSTEM_UI_FLAG_FULLSCREEN
                view.systemUiVisibility = uiOptions
            }
        }


        /**
         * 检查网络是否请求, 有网络, 返回true
         *
         * @param context     Context
         * @return true, 是连接的状态
         */
        fun isNetworkConnected(context: Context?): Boolean {
            if (context != null) {
                val mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val mNetworkInfo = mConnectivityManager.activeNetworkInfo
                // Returns whether the active network is available; a null context or no active
                // network returns false.
                if (mNetworkInfo != null) {
                    return mNetworkInfo.isAvailable
                }
            }
            // Reached only for a null context or no active network, and sets MainManger.mainClick
            // as a side effect; a network that exists but is unavailable returns false above
            // without setting it.
            MainManger.mainClick=true
            return false
        }


        fun getCurActivity(): String {
            val am = Utils.getApp()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Asks for the single top task and reads its top activity, returning the
            // ComponentName's string form; an empty task list makes info[0] throw.
            val info = am.getRunningTasks(1)
            val cn = info[0].topActivity
            val sName = cn.toString()
            Log.e(TAG, "当前activity是---->$sName")
            return sName
        }


        fun noWifi(): Boolean {
            return if (!isNetworkConnected(Utils.getApp())) {//无网络
                // Plays the no-network sound as a side effect whenever it returns true.
                ExoPlayerHelperV2.playRawSound(R.raw.no_wifi)
                true
            } else {
                false
            }
        }


        fun getStatusBarHeight(): Int {
            var result = 0
            // Looks up the framework status_bar_height dimension by name and returns 0 when it is
            // missing.
            val resourceId = Utils.getApp().resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = Utils.getApp().resources.getDimensionPixelSize(resourceId)
            }
            return result
        }


        /**
         * 获取用户的设备信息
         */
        fun getDeviceInfo(context: Context?): Array<String?> {
            // Slot 0 holds the general device id and slot 1 the MAC; both stay null for a null
            // context or if either lookup throws.
            val devIDShort = arrayOfNulls<String>(2)
            try {
                if (context != null) {
                    devIDShort[0] = DeviceConfig.getDeviceIdForGeneral(context)
                    devIDShort[1] = DeviceConfig.getMac(context)
                    Log.e(TAG, "deviceId1:" + devIDShort[0])
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return devIDShort
        }


        /*app,设备信息*/
        fun getAppInfo(): String {
            val tempcontext: Context = Utils.getApp()
            val sb = StringBuilder()
            // Builds the JSON by string concatenation, putting each value between quotes as it is;
            // a null or empty identifier becomes "", and ipAddress is always empty.
            sb.append("{\"androidId\":\"").append(if (TextUtils.isEmpty(DeviceConfig.getAndroidId(tempcontext))) "" else DeviceConfig.getAndroidId(tempcontext)).append("\",")
                .append("\"imei\":\"").append(if (TextUtils.isEmpty(DeviceConfig.getImei(tempcontext))) "" else DeviceConfig.getImei(tempcontext)).append("\",")
                .append("\"imsi\":\"").append(if (TextUtils.isEmpty(DeviceConfig.getImsi(tempcontext))) "" else DeviceConfig.getImsi(tempcontext)).append("\",")
                .append("\"oaid\":\"").append(if (TextUtils.isEmpty(DeviceConfig.getOaid(tempcontext))) "" else DeviceConfig.getOaid(tempcontext)).append("\",")
                .append("\"mac\":\"").append(if (TextUtils.isEmpty(DeviceConfig.getMac(tempcontext))) "" else DeviceConfig.getMac(tempcontext)).append("\",")
                .append("\"user_id\":\"").append(CacheUtil.getVirtualUserId()).append("\",")
                .append("\"ipAddress\":\"\"")
                .append("}")

            var deviceInfo = sb.toString()
            Log.d(TAG, "deviceInfo:$deviceInfo");
            return deviceInfo
        }


        fun getDeviceId(): String {
            val tempcontext: Context = Utils.getApp()
            var deviceId = ""
            // Utils.getApp() is declared non-null here, so this check always passes; an exception
            // from the lookup leaves the empty string.
            if (tempcontext != null) {
                try {
                    deviceId = DeviceConfig.getDeviceIdForGeneral(tempcontext)
                    Log.e(TAG, "deviceId2:$deviceId")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return deviceId
        }


        /**
         * 获取设备的像素
         *
         * @return
         */
        fun getDpi(): String {
            var dpi: String
            val displayMetrics = Utils.getApp().getResources().getDisplayMetrics()
            // Returns the pixel resolution as width x height rather than a density, for example
            // "1080x2340".
            dpi = displayMetrics.widthPixels.toString() + "x" + displayMetrics.heightPixels;
            Log.e(TAG, "dpi:$dpi")
            return dpi
        }

        /**
         * 获取系统版本
         *
         * @return
         */
        fun getSystemVersion(): String {
            // This is the user-visible release string such as "10", not the API level.
            val system_version = Build.VERSION.RELEASE
            Log.e(TAG, "VERSION:$system_version")
            return system_version;
        }

        /**
         * 复制内容到剪切板
         */
        fun copyContentToClipboard(content: String?, context: Context, type: Int = 0) {
            //获取剪贴板管理器：
            val cm = context
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("Label", content)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)

            // Only type 1 takes the opening path, and only when the check reports the target app
            // as available; otherwise a plain success toast is shown.
            if (type == 1) {
                if (!WechatShareManager.isWeixinAvilible(context)) {
                    ToastUtils.showShort("复制成功！")
                } else {
                    ToastUtils.showShort("复制微信号成功,正在打开微信  \n请在微信中添加朋友粘贴添加好友")
                    // Waits 1200 ms so the toast is visible before the target app opens; if
                    // CouponsManger.timeHandler is null the safe call skips the launch silently.
                    CouponsManger.timeHandler?.postDelayed({
                        val intent = Intent()
                        // Launches the target app's launcher activity by explicit component, with
                        // NEW_TASK so a non-Activity context can start it.
                        val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.component = cmp
                        context.startActivity(intent)
                    }, 1200)
                }
            } else {
                ToastUtils.showShort("复制成功！")
            }
        }

        /**
         * 应用版本号
         * @return 版本号
         */
        fun getVersionCode(): String {
            val mPackageManager: PackageManager = Utils.getApp().packageManager
            return try {
                val mPackageInfo: PackageInfo = mPackageManager.getPackageInfo(
                    Utils.getApp().packageName,
                    0
                )
                Log.e(TAG, "versionCode:${mPackageInfo.versionCode}")
                // Returns the code as a string, or "0" when the package lookup fails.
                mPackageInfo.versionCode.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                "0"
            }
        }

        /**
         * 应用版本名
         * @return 当前应用的版本名
         */
        fun getVersionName(): String? {
            var versionName: String? = null
            try {
                // Null is returned when the lookup fails or the package has no versionName.
                val mPackageInfo = Utils.getApp().packageManager.getPackageInfo(Utils.getApp().packageName, 0)
                versionName = mPackageInfo?.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            Log.e(TAG, "versionName:$versionName")
            return versionName
        }


        fun parseJson(): String {
            val stringBuilder = StringBuilder()
            var bufferedReader: BufferedReader? = null
            try {
                val inputStream = Utils.getApp().assets
                // Reads assets/words.json line by line and joins lines with no separator, which
                // leaves valid JSON intact; on IOException the text read so far, possibly empty,
                // is returned.
                bufferedReader = BufferedReader(InputStreamReader(inputStream.open("words.json")))

                var line: String?
                while (true) {
                    line = bufferedReader.readLine()
                    if (line == null) break
                    stringBuilder.append(line)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    // Closes the reader in finally so it is released on both the normal and the
                    // failure path; a null reader means open failed.
                    bufferedReader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            Log.e("APKUtil", "json " + stringBuilder.toString())
            return stringBuilder.toString()
        }


        /**
         * 加载字体
         */
        fun getmTypeface(context: Context) {
            // Loads the bundled bold font only once into the shared PxUtils.mTypeface; below API
            // 26 it stays null and later calls check again.
            if(PxUtils.mTypeface==null){
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        PxUtils.mTypeface = context.resources.getFont(R.font.bold)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun chinaToUnicode(str:String):String{
            var result=""
            for (i in 0 until str.length){
                var chr1=str[i]
                if(chr1.code >=19968&&chr1.code <=171941){// 从 \u4e00 起的字符转为 \\u 编码
                    result+="\\u" + Integer.toHexString(chr1.code);
                }else{
                    result+=str[i]
                }

            }
            return result
        }
    }

    private fun goToSet(context: Context) {
        // No NEW_TASK flag is added, so the context passed in should be an Activity.
        val intent = Intent(Settings.ACTION_SETTINGS)
        context.startActivity(intent)
    }

}
