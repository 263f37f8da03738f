// Stand-in for Sensors Analytics' SensorsDataAPI (the served SDK lacks SAConfigOptions.setChannel):
// takes the same calls and sends nothing; with logging on, events are written to the log.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class SensorsDataAPI {
    private static final String TAG = "SensorsDataAPI";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SAConfigOptions options;
    private String loginId;
    private int flushInterval = 15000;
    private boolean logEnabled;

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.options = options;
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    /**
     * Empty here, while the real SDK turns on automatic page-view events for fragments.
     */
    public void trackFragmentAppViewScreen() {
    }

    public int getFlushInterval() {
        return flushInterval;
    }

    public void setFlushInterval(int flushInterval) {
        this.flushInterval = flushInterval;
    }

    public void enableLog(boolean enable) {
        logEnabled = enable;
    }

    /**
     * The id is only kept for the log line in track().
     */
    public void login(String loginId) {
        this.loginId = loginId;
    }

    public void track(String eventName, JSONObject properties) {
        if (logEnabled) {
            Log.d(TAG, eventName + " " + properties + " user=" + loginId
                    + " channel=" + (options != null ? options.channel : null));
        }
    }
}
