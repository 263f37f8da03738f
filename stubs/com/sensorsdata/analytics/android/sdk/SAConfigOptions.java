// Stand-in for Sensors Analytics' SAConfigOptions (the served SDK lacks setChannel): the settings
// SensorsDataAPI starts with.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    final String serverUrl;
    String channel;
    int autoTrackEventType;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public SAConfigOptions setAutoTrackEventType(int eventType) {
        this.autoTrackEventType = eventType;
        return this;
    }
}
