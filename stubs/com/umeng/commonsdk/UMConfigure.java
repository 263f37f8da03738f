// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common; the served jar fails bytecode verification
// under Robolectric's instrumentation). An analytics service: it keeps the keys it is given and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean log;

    public static void preInit(Context context, String appKey, String channel) {
        if (log) Log.d("UMConfigure", "preInit " + appKey + " " + channel);
    }

    /**
     * deviceType and pushSecret are ignored here.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (log) Log.d("UMConfigure", "init " + appKey + " " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        log = enabled;
    }
}
