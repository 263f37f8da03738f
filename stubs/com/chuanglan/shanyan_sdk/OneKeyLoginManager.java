// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, not on Maven Central; the
// real one needs the carrier's network). One-key login is never available here: every call
// answers at once with UNAVAILABLE and a JSON result, so the app falls back to SMS-code login.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** The code every call reports (not a success code). */
    public static final int UNAVAILABLE = 1023;
    private static final String RESULT = "{\"innerCode\":" + UNAVAILABLE
            + ",\"innerDesc\":\"one-key login is not available on this device\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        // Answers synchronously, inside init, and never reads context or appId, unlike the real
        // SDK, which contacts the carrier's network and answers later.
        listener.getInitStatus(UNAVAILABLE, RESULT);
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(UNAVAILABLE, RESULT);
    }

    /** No auth page is shown, so there is nothing to theme. */
    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    /** The auth page does not open; the login listener is never called. */
    public void openLoginAuth(boolean finishAfterLogin, OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        openListener.getOpenLoginAuthStatus(UNAVAILABLE, RESULT);
    }
}
