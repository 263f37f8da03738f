// Stand-in for the Shanyan one-key login SDK's "auth page opened" callback
// (com.chuanglan.shanyan_sdk, not on Maven Central).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
