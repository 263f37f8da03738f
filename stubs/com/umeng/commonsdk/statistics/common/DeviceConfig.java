// Stand-in for Umeng's DeviceConfig (com.umeng.umsdk:common; the served jar fails bytecode verification
// under Robolectric's instrumentation). Reads what the platform gives an app without special permissions;
// the ids it can't read are empty.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceIdForGeneral(Context context) {
        return getAndroidId(context);
    }

    public static String getImei(Context context) { return ""; }

    public static String getImsi(Context context) { return ""; }

    public static String getOaid(Context context) { return ""; }

    public static String getMac(Context context) { return ""; }
}
