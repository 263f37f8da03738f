// Stand-in for Sensors Analytics' SensorsDataAutoTrackHelper (the served SDK lacks
// SAConfigOptions.setChannel): click tracking records nothing; loadUrl loads the page.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.webkit.WebView;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
